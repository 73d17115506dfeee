/*
 * Builds AppLovin MAX ads whose ad unit IDs come from string resources: a banner view that is
 * sized, added to a caller's LinearLayout and loaded at once, and one interstitial kept in a
 * static field. The interstitial listener reloads the same instance after it is hidden or fails to
 * display, while a failed load sets the field to null. Callers must therefore check the field for
 * null before showing it, and call createInterstitialAd again to get a new instance.
 */
package com.welrotra.pchickengame.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.welrotra.pchickengame.R;

// Call showBannerAd() to show banner ads

// Both banner and interstitial ads included
// ad unit IDs come from string resources

public class Ads {
    // Tag for log output
    private static final String TAG = "AdsTag";
    /**
     * Shared by every caller and replaced on each createInterstitialAd call; it is null before the
     * first call and after a failed load.
     */
    public static MaxInterstitialAd interstitialAd;


    public static void showBannerAd(Context context, LinearLayout linearLayout) {

        final MaxAdView maxAdView = new MaxAdView(context.getString(R.string.applovinBanner), context);
        maxAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.d(TAG, "onAdLoaded: banner loaded");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.d(TAG, "onAdLoadFailed: banner failed to load, error = " + error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }
        });
        // Height is the _45sdp dimension converted to pixels, and width fills the parent layout.
        final int heightPx = context.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._45sdp);
        final LinearLayout.LayoutParams layoutParams= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
        maxAdView.setLayoutParams(layoutParams);
        linearLayout.addView(maxAdView);

        // The listener is set before loading starts, so the load result callbacks are logged.
        maxAdView.loadAd();



    }

    public static void createInterstitialAd(Context context) {
        // The context is cast to Activity, so passing any other kind of Context throws a
        // ClassCastException.
        interstitialAd = new MaxInterstitialAd(context.getString(R.string.applovinInter), (Activity) context);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.d(TAG, "onAdLoaded: applovin inter loaded");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Once the shown ad is dismissed, the next one is preloaded into the same
                // instance.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.d(TAG, "onAdLoadFailed: applovin inter failed, code = " + error.getCode() + "Message = " + error.getMessage());
                // Nothing here retries a failed load, so a new interstitial needs another
                // createInterstitialAd call.
                interstitialAd = null;
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A display failure keeps the instance and loads it again instead of clearing it.
                interstitialAd.loadAd();
            }
        });
        interstitialAd.loadAd();
    }


}
