/*
 * Loads and shows Tapjoy video content behind the Appodeal video interface. load and show cast
 * their arguments and hand off to loadPlacement and showContent. One TapjoyAdListener wrapping the
 * callback serves as both placement listener and video listener, and the placement is kept in a
 * field and on the network params. Content is requested at load and shown only once isContentReady
 * returns true.
 */
package com.appodeal.ads.adapters.tapjoy.video;

import android.app.Activity;

import com.appodeal.ads.adapters.tapjoy.TapjoyAdListener;
import com.appodeal.ads.adapters.tapjoy.TapjoyNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

public class TapjoyVideoAdapter extends UnifiedVideo {

    TJPlacement placement;

    @Override
    public void load(Activity activity, UnifiedAdParams unifiedAdParams, Object tapjoyParams, UnifiedAdCallback callback) throws Exception {
        loadPlacement(activity, (UnifiedVideoParams) unifiedAdParams, (TapjoyNetwork.TapjoyNetworkParams) tapjoyParams, (UnifiedVideoCallback) callback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        showContent(activity, (UnifiedVideoCallback) callback);
    }

    public void loadPlacement(Activity activity, UnifiedVideoParams unifiedAdParams, TapjoyNetwork.TapjoyNetworkParams tapjoyParams, UnifiedVideoCallback callback) throws Exception {
        TapjoyAdListener<UnifiedVideoCallback> adListener = new TapjoyAdListener<>(callback);
        placement = Tapjoy.getLimitedPlacement(tapjoyParams.placementName, adListener);
        placement.setVideoListener(adListener);
        tapjoyParams.setPlacement(placement);
        // Content is requested only after both listeners are attached and the placement is stored.
        placement.requestContent();
    }

    public void showContent(Activity activity, UnifiedVideoCallback callback) {
        // A missing placement, before load or after onDestroy, or content that is not ready yet
        // gives onAdShowFailed.
        if (placement != null && placement.isContentReady()) {
            Tapjoy.setActivity(activity);
            placement.showContent();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (placement != null) {
            // Detaching the video listener stops the placement from calling into this adapter's
            // listener for video events.
            placement.setVideoListener(null);
            placement = null;
        }
    }

}
