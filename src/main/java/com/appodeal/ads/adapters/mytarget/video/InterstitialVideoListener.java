/*
 * Relays myTarget interstitial events to the unified video callback one for one. Load, no ad,
 * display, click, dismiss and video completion each map to a single callback method, and a no-ad
 * result logs its reason before failing the load.
 */
package com.appodeal.ads.adapters.mytarget.video;

import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.my.target.ads.InterstitialAd;

class InterstitialVideoListener implements InterstitialAd.InterstitialAdListener {

    private final UnifiedVideoCallback callback;

    InterstitialVideoListener(UnifiedVideoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoad(InterstitialAd interstitialAd) {
        callback.onAdLoaded();
    }

    @Override
    public void onNoAd(String reason, InterstitialAd interstitialAd) {
        callback.printError(reason, null);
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
        // The ad is marked as finished when the video completes, which is separate from the
        // dismiss that closes it.
        callback.onAdFinished();
    }
}
