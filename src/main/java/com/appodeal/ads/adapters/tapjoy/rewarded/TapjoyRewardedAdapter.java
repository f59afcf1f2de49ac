/*
 * Loads and shows Tapjoy rewarded content behind the Appodeal rewarded interface. loadPlacement
 * builds a TapjoyAdListener around the callback and gets a placement by name with that listener.
 * It also sets the listener as the video listener, stores the placement on the network params and
 * requests content. showContent plays the placement once its content is ready, and onDestroy
 * detaches the video listener and drops the placement.
 */
package com.appodeal.ads.adapters.tapjoy.rewarded;

import android.app.Activity;

import com.appodeal.ads.adapters.tapjoy.TapjoyAdListener;
import com.appodeal.ads.adapters.tapjoy.TapjoyNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

public class TapjoyRewardedAdapter extends UnifiedRewarded {

    TJPlacement placement;

    @Override
    public void load(Activity activity, UnifiedAdParams unifiedAdParams, Object tapjoyParams, UnifiedAdCallback callback) throws Exception {
        loadPlacement(activity, (UnifiedRewardedParams) unifiedAdParams, (TapjoyNetwork.TapjoyNetworkParams) tapjoyParams, (UnifiedRewardedCallback) callback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        showContent(activity, (UnifiedRewardedCallback) callback);
    }

    public void loadPlacement(Activity activity, UnifiedRewardedParams unifiedAdParams, TapjoyNetwork.TapjoyNetworkParams tapjoyParams, UnifiedRewardedCallback callback) throws Exception {
        TapjoyAdListener<UnifiedRewardedCallback> adListener = new TapjoyAdListener<>(callback);
        placement = Tapjoy.getLimitedPlacement(tapjoyParams.placementName, adListener);
        placement.setVideoListener(adListener);
        // The placement is handed to the network params object as well as kept in this adapter's
        // field.
        tapjoyParams.setPlacement(placement);
        placement.requestContent();
    }

    public void showContent(Activity activity, UnifiedRewardedCallback callback) {
        if (placement != null && placement.isContentReady()) {
            // Tapjoy is given the activity passed to show just before showContent is called.
            Tapjoy.setActivity(activity);
            placement.showContent();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        // The null check makes onDestroy a no-op when called twice or before any load.
        if (placement != null) {
            placement.setVideoListener(null);
            placement = null;
        }
    }

}
