/*
 * Stand-in for the Unity Ads SDK's listener.
 */
package com.unity3d.ads;

/**
 * Hears the events of every placement.
 */
public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);

    void onUnityAdsClick(String placementId);
}
