/*
 * Wraps a Facebook Audience Network rewarded video so the unified fullscreen pipeline can load,
 * show and destroy it. load and show cast their generic arguments to rewarded types and delegate
 * to loadAd and showAd. loadAd stores the RewardedVideoAd in a field and starts the request with a
 * static listener. That listener forwards load results, clicks, the impression as shown, video
 * completion as finished, and close as closed to the load callback. showAd needs that field to
 * hold a loaded, valid ad. onDestroy detaches the listener and releases it.
 */
package com.appodeal.ads.adapters.facebook.rewarded;

import android.app.Activity;

import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public class RewardedAdapter extends UnifiedRewarded {

    /**
     * Set by loadAd and cleared by onDestroy; showAd checks it for null before use.
     */
    private RewardedVideoAd rewardedAd;

    @Override
    public void load(Activity activity, UnifiedAdParams unifiedAdParams, Object networkParams, UnifiedAdCallback unifiedAdCallback) throws Exception {
        loadAd(activity, (UnifiedRewardedParams) unifiedAdParams, (FacebookNetwork.FacebookAdParams) networkParams, (UnifiedRewardedCallback) unifiedAdCallback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback unifiedFullscreenAdCallback) {
        showAd(activity, (UnifiedRewardedCallback) unifiedFullscreenAdCallback);
    }

    public void loadAd(Activity activityRef, UnifiedRewardedParams unifiedRewardParams, FacebookNetwork.FacebookAdParams params, UnifiedRewardedCallback callback) throws Exception {
        // The listener keeps the callback passed here, so completion and close events reach the
        // load callback, not the one given to show.
        rewardedAd = new RewardedVideoAd(activityRef, params.placementId);
        rewardedAd.loadAd(rewardedAd.buildLoadAdConfig()
                .withAdListener(new RewardedListener(callback))
                .build());
    }

    public void showAd(Activity activity, UnifiedRewardedCallback callback) {
        // Showing needs an existing, fully loaded ad that the SDK has not invalidated. In any
        // other state, such as before loadAd or after onDestroy, onAdShowFailed is reported
        // instead.
        if (rewardedAd != null && rewardedAd.isAdLoaded() && !rewardedAd.isAdInvalidated()) {
            rewardedAd.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (rewardedAd != null) {
            // The listener is detached before destroy, so the ad stops referencing the callback.
            rewardedAd.setAdListener(null);
            rewardedAd.destroy();
            rewardedAd = null;
        }
    }

    /**
     * Static, so it keeps only the callback and no reference to the adapter.
     */
    private static final class RewardedListener implements RewardedVideoAdListener {
        private final UnifiedRewardedCallback callback;

        private RewardedListener(UnifiedRewardedCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            callback.onAdLoaded();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // The failed ad is destroyed first; logging needs a non-null error, while
            // onAdLoadFailed is called either way.
            if (ad != null) {
                ad.destroy();
            }
            if (adError != null) {
                callback.printError(adError.getErrorMessage(), adError.getErrorCode());
            }
            callback.onAdLoadFailed(FacebookNetwork.convertError(adError));
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            callback.onAdShown();
        }

        @Override
        public void onRewardedVideoCompleted() {
            // Completion of the video is what reports the ad as finished to the callback.
            callback.onAdFinished();
        }

        @Override
        public void onRewardedVideoClosed() {
            // Unlike the interstitial dismissal, the close is forwarded without destroying the ad
            // here; onDestroy releases it.
            callback.onAdClosed();
        }

        @Override
        public void onAdClicked(Ad ad) {
            callback.onAdClicked();
        }
    }
}
