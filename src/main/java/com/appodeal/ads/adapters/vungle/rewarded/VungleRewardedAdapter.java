/*
 * Loads and plays a Vungle rewarded ad for one placement. loadRewarded stores the placement id,
 * mute flag and a listener in fields, and showRewarded reads them back, so load must run before
 * show on the same instance. Both steps ask Vungle.canPlayAd first. At load a playable ad is
 * reported at once, and at show an unplayable one is reported as a show failure.
 */
package com.appodeal.ads.adapters.vungle.rewarded;

import android.app.Activity;

import com.appodeal.ads.adapters.vungle.VungleAdListener;
import com.appodeal.ads.adapters.vungle.VungleNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

public class VungleRewardedAdapter extends UnifiedRewarded {

    private String placementId;
    private Boolean muted;
    private VungleAdListener<UnifiedRewardedCallback> adListener;

    @Override
    public void load(Activity activity, UnifiedAdParams params, Object networkData, UnifiedAdCallback callback) throws Exception {
        loadRewarded(activity, (UnifiedRewardedParams) params, ((VungleNetwork.VungleNetworkData) networkData), (UnifiedRewardedCallback) callback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        showRewarded(activity, (UnifiedRewardedCallback) callback);
    }

    public void loadRewarded(Activity activity, UnifiedRewardedParams params, VungleNetwork.VungleNetworkData networkData, UnifiedRewardedCallback callback) throws Exception {
        placementId = networkData.placementId;
        muted = networkData.muted;
        // One listener is built per load and reused by playAd, so load and play events go to the
        // same callback.
        adListener = new VungleAdListener<>(callback, placementId);
        // When Vungle already has a playable ad for this placement, no new load is started.
        if (Vungle.canPlayAd(placementId)) {
            callback.onAdLoaded();
        } else {
            Vungle.loadAd(placementId, adListener);
        }
    }

    public void showRewarded(Activity activity, UnifiedRewardedCallback callback) {
        if (Vungle.canPlayAd(placementId)) {
            AdConfig adConfig = new AdConfig();
            // A null mute flag leaves the AdConfig default in place.
            if (muted != null) {
                adConfig.setMuted(muted.booleanValue());
            }
            adConfig.setAdOrientation(2);
            Vungle.playAd(placementId, adConfig, adListener);
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {

    }
}
