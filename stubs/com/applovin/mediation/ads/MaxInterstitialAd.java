// Stand-in for the AppLovin MAX ad service, which is not served here: its loads always fail, as
// with no ad to serve, so it is never ready and there is nothing to show.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoadFailed(adUnitId, MaxError.NO_FILL);
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
