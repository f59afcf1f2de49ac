package com.appodeal.ads.adapters.unityads;

import com.appodeal.ads.LoadingError;
import com.unity3d.ads.UnityAds;

/**
 * Hears the Unity Ads events of one placement, as {@link UnityadsNetwork} hands them on.
 */
public abstract class UnityAdsEventListener {

    /**
     * Package-private so that UnityadsNetwork can match each SDK event to this listener by
     * placement.
     */
    final String placementId;

    protected UnityAdsEventListener(String placementId) {
        this.placementId = placementId;
    }

    public abstract void onLoaded();

    public abstract void onLoadFailed(LoadingError loadingError);

    public abstract void onShowFailed();

    /**
     * Start and click do nothing by default. Subclasses override only the events they need.
     */
    public void onUnityAdsStart(String placementId) {
    }

    /**
     * An ad that ended in an error failed to show.
     */
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // Only ERROR counts here. Any other finish state is left to an override.
        if (finishState == UnityAds.FinishState.ERROR) {
            onShowFailed();
        }
    }

    public void onUnityAdsClick(String placementId) {
    }
}
