/*
 * Forwards each myTarget interstitial event to the rewarded callback it holds, so a rewarded
 * placement reuses the interstitial SDK's listener.
 */
package com.appodeal.ads.adapters.mytarget.rewarded;

import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.my.target.ads.InterstitialAd;

class RewardedListener implements InterstitialAd.InterstitialAdListener {

    private UnifiedRewardedCallback callback;

    RewardedListener(UnifiedRewardedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoad(InterstitialAd interstitialAd) {
        callback.onAdLoaded();
    }

    @Override
    public void onNoAd(String error, InterstitialAd interstitialAd) {
        // The error text is only logged. The failure itself carries a null error.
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
        // The end of the ad's video is the only event reported as finished, and no reward value is
        // passed with it.
        callback.onAdFinished();
    }
}
