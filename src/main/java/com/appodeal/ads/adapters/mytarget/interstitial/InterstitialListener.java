/*
 * Forwards each myTarget interstitial event one-to-one to the unified interstitial callback it was
 * built with, covering load, no-fill, display, click, dismiss and video completion.
 */
package com.appodeal.ads.adapters.mytarget.interstitial;

import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.my.target.ads.InterstitialAd;

class InterstitialListener implements InterstitialAd.InterstitialAdListener {

    private final UnifiedInterstitialCallback callback;

    InterstitialListener(UnifiedInterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoad(InterstitialAd interstitialAd) {
        callback.onAdLoaded();
    }

    @Override
    public void onNoAd(String error, InterstitialAd interstitialAd) {
        // The SDK's error text is only logged. The failure itself is reported with a null error
        // rather than a specific loading error.
        callback.printError(error, null);
        callback.onAdLoadFailed(null);
    }

    @Override
    public void onDisplay(InterstitialAd interstitialAd) {
        callback.onAdShown();
    }

    @Override
    public void onClick(InterstitialAd interstitialAd) {
        callback.onAdClicked();
    }

    @Override
    public void onDismiss(InterstitialAd interstitialAd) {
        callback.onAdClosed();
    }

    @Override
    public void onVideoCompleted(InterstitialAd interstitialAd) {
        // Completion of the ad's video is reported as finished.
        callback.onAdFinished();

    }
}
