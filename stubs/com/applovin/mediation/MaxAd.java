// Stand-in for the AppLovin MAX ad service, which is not served here: no ad is ever loaded.
package com.applovin.mediation;

public interface MaxAd {
}
