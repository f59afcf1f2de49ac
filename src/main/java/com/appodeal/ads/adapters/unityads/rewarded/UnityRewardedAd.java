/*
 * Rewarded ad on Unity Ads that relies on the listener registry in UnityadsNetwork. loadAd only
 * stores the placement params and registers a UnityRewardedListener under this object, and load
 * results reach the callback through that listener. showAd checks that the stored placement is
 * ready, counts one show or one failed show, and then either shows the ad or reports the failure.
 * onDestroy removes the listener, so the expected order is load, show, destroy.
 */
package com.appodeal.ads.adapters.unityads.rewarded;

import android.app.Activity;

import com.appodeal.ads.adapters.unityads.UnityAdapter;
import com.appodeal.ads.adapters.unityads.UnityadsNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.unity3d.ads.UnityAds;

public class UnityRewardedAd extends UnifiedRewarded implements UnityAdapter {

    /**
     * Set in loadAd; while it is null, showAd reports a failed show.
     */
    private UnityadsNetwork.UnityadsParams params;

    @Override
    public void load(Activity activity,
                     UnifiedAdParams adParams,
                     Object networkParams,
                     UnifiedAdCallback callback) throws Exception {
        loadAd(
                activity,
                (UnifiedRewardedParams) adParams,
                (UnityadsNetwork.UnityadsParams) networkParams,
                (UnifiedRewardedCallback) callback);
    }

    public void loadAd(Activity activity,
                       UnifiedRewardedParams adParams,
                       UnityadsNetwork.UnityadsParams params,
                       UnifiedRewardedCallback callback) throws Exception {
        this.params = params;
        // Registered under this instance, which is the same key that unregisterListener uses in
        // onDestroy.
        UnityadsNetwork.registerListener(this, new UnityRewardedListener(params.placementId, callback));
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        showAd(activity, (UnifiedRewardedCallback) callback);
    }

    public void showAd(Activity activity, UnifiedRewardedCallback callback) {
        // Both checks are needed: params is null if show comes before load, and isReady is false
        // until the placement has loaded.
        if (params != null && UnityAds.isReady(params.placementId)) {
            // Each attempt adds exactly one to either the show count or the failed-show count.
            UnityadsNetwork.trackShow(activity, 1);
            UnityAds.show(activity, params.placementId);
        } else {
            UnityadsNetwork.trackShowFailed(activity, 1);
            // A failure here goes straight to the callback and does not pass through the listener.
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        UnityadsNetwork.unregisterListener(this);
    }

    @Override
    public String getZoneId() {
        return "rewardedVideoZone";
    }
}
