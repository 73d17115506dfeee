// Stand-in for the AppLovin MAX ad service, which is not served here: no ad is ever loaded.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
