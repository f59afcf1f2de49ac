/*
 * Loads an Amazon interstitial and shows it on request, reporting to the unified interstitial
 * callback. load creates the ad, attaches an AmazonInterstitialListener for load and dismiss
 * events, and starts the request. show depends on the ad that load stored, and onDestroy drops
 * that reference.
 */
package com.appodeal.ads.adapters.amazon.interstitial;

import android.app.Activity;

import com.amazon.device.ads.InterstitialAd;
import com.appodeal.ads.adapters.amazon.AmazonAdsNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;

public class AmazonInterstitial extends UnifiedInterstitial<AmazonAdsNetwork.AmazonNetworkParams> {

    private InterstitialAd interstitialAd;

    @Override
    public void load(Activity activity,
                     UnifiedInterstitialParams unifiedAdParams,
                     AmazonAdsNetwork.AmazonNetworkParams amazonNetworkParams,
                     UnifiedInterstitialCallback unifiedInterstitialCallback) throws Exception {
        interstitialAd = new InterstitialAd(activity);
        final AmazonInterstitialListener amazonInterstitialListener = new AmazonInterstitialListener(unifiedInterstitialCallback);
        interstitialAd.setListener(amazonInterstitialListener);
        // Video ads are switched off through the targeting options before the request starts, so
        // the option applies to this load.
        amazonNetworkParams.adTargetingOptions.setAdvancedOption("enableVideoAds", "false");
        interstitialAd.loadAd(amazonNetworkParams.adTargetingOptions);
    }

    @Override
    public void show(Activity activity, UnifiedInterstitialCallback callback) {
        // Shown is reported only when the ad exists, reports ready, and showAd returns true.
        // Because the checks short-circuit, showAd is never called on a null or unready ad. Any
        // other case, including show before load, reports a show failure.
        if (interstitialAd != null && interstitialAd.isReady() && interstitialAd.showAd()) {
            callback.onAdShown();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        interstitialAd = null;
    }
}
