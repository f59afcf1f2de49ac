/*
 * Forwards Unity Ads events for one placement to a video callback. Flags ensure that load and
 * start are each reported once, and that finish and click events only count after the ad has
 * started.
 */
package com.appodeal.ads.adapters.unityads.video;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.unityads.UnityAdsEventListener;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.unity3d.ads.UnityAds;

class UnityVideoListener extends UnityAdsEventListener {

    private UnifiedVideoCallback callback;
    /**
     * loaded is set by the first onLoaded and gates onShowFailed; shown is set by the first start
     * and gates finish and click handling.
     */
    boolean loaded, shown;

    UnityVideoListener(String placementId, UnifiedVideoCallback callback) {
        super(placementId);
        this.callback = callback;
    }

    @Override
    public void onLoaded() {
        if (!loaded) {
            loaded = true;
            callback.onAdLoaded();
        }
    }

    @Override
    public void onLoadFailed(LoadingError loadingError) {
        // onAdLoadFailed runs even when loadingError is null; only the logging is skipped.
        if (loadingError != null) {
            callback.printError(loadingError.toString(), loadingError.getCode());
        }
        callback.onAdLoadFailed(loadingError);
    }

    @Override
    public void onShowFailed() {
        // A show failure is forwarded only after a load was reported.
        if (loaded) {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        // The base class sees the start before the callback does.
        super.onUnityAdsStart(placementId);

        if (!shown) {
            shown = true;
            callback.onAdShown();
        }
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        super.onUnityAdsFinish(placementId, finishState);

        if (!shown) {
            return;
        }

        // Only COMPLETED calls onAdFinished before the close; for example, SKIPPED only closes.
        if (finishState == UnityAds.FinishState.COMPLETED) {
            callback.onAdFinished();
        }

        callback.onAdClosed();
    }

    @Override
    public void onUnityAdsClick(String placementId) {
        if (!shown) {
            return;
        }

        callback.onAdClicked();
    }
}
