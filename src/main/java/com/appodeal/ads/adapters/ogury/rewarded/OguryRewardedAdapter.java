/*
 * Loads and shows an Ogury opt-in video as a unified rewarded ad. loadAd rejects an empty asset
 * key before creating anything; otherwise it builds a PresageOptinVideo with that key, attaches an
 * OptinVideoCallback and loads. showAd shows the video only when it reports itself loaded. The
 * nested callback turns Ogury events into unified callback calls, mapping no-fill cases and error
 * codes to loading errors.
 */
package com.appodeal.ads.adapters.ogury.rewarded;

import android.app.Activity;
import android.text.TextUtils;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.ogury.OguryNetwork;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;

import io.presage.common.AdConfig;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

public class OguryRewardedAdapter extends UnifiedRewarded<OguryNetwork.OguryAdParams> {
    /**
     * Null until a load passes the asset key check, and null again after onDestroy.
     */
    private PresageOptinVideo optinVideo;

    @Override
    public void load(Activity activity, UnifiedRewardedParams rewardedParams, OguryNetwork.OguryAdParams oguryParams, UnifiedRewardedCallback callback) throws Exception {
        loadAd(activity, rewardedParams, oguryParams, callback);
    }

    @Override
    public void show(Activity activity, UnifiedRewardedCallback callback) {
        showAd(activity, callback);
    }

    public void loadAd(Activity activity, UnifiedRewardedParams rewardedParams, OguryNetwork.OguryAdParams oguryParams, UnifiedRewardedCallback callback) throws Exception {
        // An empty or null key fails the load at once, so nothing is created or loaded for this
        // request.
        if (TextUtils.isEmpty(oguryParams.assetKey)) {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            return;
        }
        optinVideo = new PresageOptinVideo(activity, new AdConfig(oguryParams.assetKey));
        optinVideo.setOptinVideoCallback(new OptinVideoCallback(callback));
        optinVideo.load();
    }

    public void showAd(Activity activity, UnifiedRewardedCallback callback) {
        // Checking isLoaded as well prevents a show while loading is still under way or after it
        // failed.
        if (optinVideo != null && optinVideo.isLoaded()) {
            optinVideo.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        // Only drops the reference; after this, showAd fails because the field is null.
        optinVideo = null;
    }

    /**
     * Declared static, so it holds only the unified callback and no reference to the adapter.
     */
    final static class OptinVideoCallback implements PresageOptinVideoCallback {
        private final UnifiedRewardedCallback callback;

        OptinVideoCallback(UnifiedRewardedCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdNotAvailable() {
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdAvailable() {
        }

        @Override
        public void onAdLoaded() {
            callback.onAdLoaded();
        }

        @Override
        public void onAdNotLoaded() {
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdDisplayed() {
            callback.onAdShown();
        }

        @Override
        public void onAdClosed() {
            callback.onAdClosed();
        }

        @Override
        public void onAdRewarded(RewardItem rewardItem) {
            callback.onAdFinished();
        }

        @Override
        public void onAdError(int code) {
            // Every code is logged with its message before it is routed; any code other than 4
            // becomes a load failure through mapLoadingError.
            callback.printError(OguryNetwork.getErrorMessage(code), code);
            // code 4 is reported as an expired ad
            if (code == 4) callback.onAdExpired();
            else callback.onAdLoadFailed(OguryNetwork.mapLoadingError(code));
        }
    }
}
