/*
 * Forwards Unity Ads events for one placement to a rewarded callback. Two flags ensure that load
 * and start are each reported once, and that finish and click events are ignored until the ad has
 * started.
 */
package com.appodeal.ads.adapters.unityads.rewarded;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.unityads.UnityAdsEventListener;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.unity3d.ads.UnityAds;

class UnityRewardedListener extends UnityAdsEventListener {

    private UnifiedRewardedCallback callback;

    /**
     * loaded is set by the first onLoaded and gates onShowFailed; shown is set by the first start
     * and gates finish and click handling.
     */
    boolean loaded, shown;

    UnityRewardedListener(String placementId, UnifiedRewardedCallback callback) {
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
        // The error is logged only when one is present, but onAdLoadFailed is called even when
        // loadingError is null.
        if (loadingError != null) {
            callback.printError(loadingError.toString(), loadingError.getCode());
        }
        callback.onAdLoadFailed(loadingError);
    }

    @Override
    public void onShowFailed() {
        // A show failure is dropped if no load was ever reported.
        if (loaded) {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        // The base class receives the event before the start is reported.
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

        // Only COMPLETED reports onAdFinished; for example, SKIPPED goes straight to onAdClosed.
        if (finishState == UnityAds.FinishState.COMPLETED) {
            callback.onAdFinished();
        }

        callback.onAdClosed();
    }

    @Override
    public void onUnityAdsClick(String placementId) {
        // Clicks that arrive before a start are dropped.
        if (!shown) {
            return;
        }

        callback.onAdClicked();
    }
}
