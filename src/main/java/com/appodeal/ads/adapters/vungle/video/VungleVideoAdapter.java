/*
 * Loads and plays a Vungle video ad for one placement, with the same flow as the rewarded adapter
 * but typed for video callbacks. loadVideo keeps the placement id, mute flag and listener in
 * fields that showVideo relies on, so show must follow load on the same instance. Vungle.canPlayAd
 * decides each branch. A playable ad is reported loaded without calling loadAd, and a missing one
 * at show time yields onAdShowFailed.
 */
package com.appodeal.ads.adapters.vungle.video;

import android.app.Activity;

import com.appodeal.ads.adapters.vungle.VungleAdListener;
import com.appodeal.ads.adapters.vungle.VungleNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

public class VungleVideoAdapter extends UnifiedVideo {

    private String placementId;
    private Boolean muted;
    private VungleAdListener<UnifiedVideoCallback> adListener;

    @Override
    public void load(Activity activity, UnifiedAdParams params, Object networkData, UnifiedAdCallback callback) throws Exception {
        loadVideo(activity, (UnifiedVideoParams) params, (VungleNetwork.VungleNetworkData) networkData, (UnifiedVideoCallback) callback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        // The cast requires the framework to pass a UnifiedVideoCallback, and showVideo does not
        // use the activity.
        showVideo(activity, (UnifiedVideoCallback) callback);
    }

    public void loadVideo(Activity activity, UnifiedVideoParams params, VungleNetwork.VungleNetworkData networkData, UnifiedVideoCallback callback) throws Exception {
        placementId = networkData.placementId;
        muted = networkData.muted;
        // The listener is kept so that playAd later reports playback events to the callback passed
        // at load.
        adListener = new VungleAdListener<>(callback, placementId);
        if (Vungle.canPlayAd(placementId)) {
            callback.onAdLoaded();
        } else {
            Vungle.loadAd(placementId, adListener);
        }
    }

    public void showVideo(Activity activity, UnifiedVideoCallback callback) {
        if (Vungle.canPlayAd(placementId)) {
            AdConfig adConfig = new AdConfig();
            // Muting is applied only when the network data set the flag; otherwise AdConfig keeps
            // its default.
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
