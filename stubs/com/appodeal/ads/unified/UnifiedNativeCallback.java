/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

/**
 * Events of native ads; one load may report several ads.
 */
public interface UnifiedNativeCallback extends UnifiedAdCallback {
    void onAdLoaded(UnifiedNativeAd ad);

    /**
     * @param adId {@link UnifiedNativeAd#getAdId()} of the clicked ad
     * @param clickInfo what the network tells about the click, or null
     */
    void onAdClicked(int adId, Object clickInfo);
}
