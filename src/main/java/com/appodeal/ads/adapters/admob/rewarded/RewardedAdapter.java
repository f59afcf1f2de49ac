/*
 * Loads and shows an AdMob rewarded ad through the unified rewarded contract. load and show cast
 * their generic arguments and delegate to loadAd and showAd. The ad uses two callback objects. A
 * load listener, set up in loadAd, reports load success or failure. A show listener, made fresh on
 * each showAd, reports opened, closed, reward earned and show failure. All three references are
 * held in fields and cleared together by onDestroy.
 */
package com.appodeal.ads.adapters.admob.rewarded;

import android.app.Activity;

import com.appodeal.ads.adapters.admob.AdmobNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdapter extends UnifiedRewarded {

    private RewardedAd rewardedAd;

    /**
     * The listeners live in fields next to the ad, and onDestroy clears them with it.
     */
    private RewardedLoadListener loadListener;
    private RewardedAdListener rewardedListener;

    @Override
    public void load(Activity activity, UnifiedAdParams adParams, Object params, UnifiedAdCallback callback) throws Exception {
        loadAd(activity, (UnifiedRewardedParams) adParams, (AdmobNetwork.AdmobParams) params, (UnifiedRewardedCallback) callback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        showAd(activity, (UnifiedRewardedCallback) callback);
    }

    public void loadAd(Activity activity, UnifiedRewardedParams params,
                       AdmobNetwork.AdmobParams admobParams, UnifiedRewardedCallback callback) throws Exception {
        // Unlike the interstitial, the unit id goes into the constructor rather than a setter.
        rewardedAd = new RewardedAd(activity, admobParams.adUnitId);
        loadListener = new RewardedLoadListener(callback);
        rewardedAd.loadAd(admobParams.adRequest, loadListener);
    }

    public void showAd(Activity activity, UnifiedRewardedCallback callback) {
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            // The show listener wraps the callback given at show time, which need not be the one
            // given at load.
            rewardedListener = new RewardedAdListener(callback);
            rewardedAd.show(activity, rewardedListener);
        } else {
            // Any show before a finished load, or after onDestroy, fails at once without calling
            // the SDK.
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (rewardedAd != null) {
            // Only the references are dropped; no SDK teardown call is made here.
            rewardedAd = null;
            loadListener = null;
            rewardedListener = null;
        }
    }

    static final class RewardedAdListener extends RewardedAdCallback {

        private UnifiedRewardedCallback callback;

        RewardedAdListener(UnifiedRewardedCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onRewardedAdOpened() {
            callback.onAdShown();
        }

        @Override
        public void onRewardedAdClosed() {
            callback.onAdClosed();
        }

        @Override
        public void onUserEarnedReward(RewardItem reward) {
            // Earning the reward is reported as the ad being finished.
            callback.onAdFinished();
        }

        @Override
        public void onRewardedAdFailedToShow(int errorCode) {
            // This covers failures inside the SDK after isLoaded passed; the error code is not
            // passed on.
            callback.onAdShowFailed();
        }
    }

    static final class RewardedLoadListener extends RewardedAdLoadCallback {

        private UnifiedRewardedCallback callback;

        RewardedLoadListener(UnifiedRewardedCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onRewardedAdLoaded() {
            callback.onAdLoaded();
        }

        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            // Logs only the numeric code, with no message, and then maps it to a unified load
            // error.
            callback.printError(null, errorCode);
            callback.onAdLoadFailed(AdmobNetwork.toLoadError(errorCode));
        }
    }
}
