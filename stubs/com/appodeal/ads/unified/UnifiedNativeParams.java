/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

import com.appodeal.ads.Native;

/**
 * Request data of native ads.
 */
public interface UnifiedNativeParams extends UnifiedAdParams {
    int getAdCountToLoad();

    Native.NativeAdType getNativeAdType();

    Native.MediaAssetType getMediaAssetType();
}
