/*
 * Video ad on Unity Ads that uses the listener registry in UnityadsNetwork in the same way as the
 * rewarded ad. loadAd stores the placement params and registers a UnityVideoListener under this
 * object, so load results arrive through that listener. showAd counts one show or one failed show
 * and then either shows the placement or reports the failure. onDestroy unregisters the listener.
 */
package com.appodeal.ads.adapters.unityads.video;

import android.app.Activity;

import com.appodeal.ads.adapters.unityads.UnityAdapter;
import com.appodeal.ads.adapters.unityads.UnityadsNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.unity3d.ads.UnityAds;

public class UnityVideoAd extends UnifiedVideo implements UnityAdapter {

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
                (UnifiedVideoParams) adParams,
                (UnityadsNetwork.UnityadsParams) networkParams,
                (UnifiedVideoCallback) callback);
    }

    public void loadAd(Activity activity,
                       UnifiedVideoParams adParams,
                       UnityadsNetwork.UnityadsParams params,
                       UnifiedVideoCallback callback) throws Exception {
        this.params = params;
        // Registered under this instance so that onDestroy can remove the same entry.
        UnityadsNetwork.registerListener(this, new UnityVideoListener(params.placementId, callback));
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        showAd(activity, (UnifiedVideoCallback) callback);
    }

    public void showAd(Activity activity, UnifiedVideoCallback callback) {
        // The show fails if load was never called or the placement is not ready yet.
        if (params != null && UnityAds.isReady(params.placementId)) {
            // The show is counted before UnityAds.show is called for the stored placement.
            UnityadsNetwork.trackShow(activity, 1);
            UnityAds.show(activity, params.placementId);
        } else {
            UnityadsNetwork.trackShowFailed(activity, 1);
            // This failure is reported directly and does not pass through the listener.
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        UnityadsNetwork.unregisterListener(this);
    }

    @Override
    public String getZoneId() {
        return "defaultVideoAndPictureZone";
    }
}
