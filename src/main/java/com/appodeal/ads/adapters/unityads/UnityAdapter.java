package com.appodeal.ads.adapters.unityads;

/**
 * A Unity Ads adapter, the key of its listener in {@link UnityadsNetwork}.
 */
public interface UnityAdapter {
    /**
     * @return the Unity zone that the adapter serves
     */
    String getZoneId();
}
