/*
 * Turns Amazon interstitial listener events into unified interstitial callback calls: load
 * success, load failure with logging, and dismissal as close. Expand and collapse are ignored.
 */
package com.appodeal.ads.adapters.amazon.interstitial;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.appodeal.ads.adapters.amazon.AmazonAdsNetwork;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;

class AmazonInterstitialListener implements AdListener {

    private final UnifiedInterstitialCallback callback;

    AmazonInterstitialListener(UnifiedInterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(Ad ad, AdProperties adProperties) {
        callback.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(Ad ad, AdError error) {
        // The message and code are logged only when an error is present. The failure itself is
        // always reported through mapError.
        if (error != null) {
            callback.printError(error.getMessage(), error.getCode());
        }
        callback.onAdLoadFailed(AmazonAdsNetwork.mapError(error));
    }

    @Override
    public void onAdExpanded(Ad ad) {
        //ignore
    }

    @Override
    public void onAdCollapsed(Ad ad) {
        //ignore
    }

    @Override
    public void onAdDismissed(Ad ad) {
        // Dismissal is the only event here that maps to onAdClosed.
        callback.onAdClosed();
    }
}
