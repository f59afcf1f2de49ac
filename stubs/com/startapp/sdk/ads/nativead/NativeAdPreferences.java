/*
 * Stand-in for the StartApp SDK's native request preferences.
 */
package com.startapp.sdk.ads.nativead;

import com.startapp.sdk.adsbase.model.AdPreferences;

/**
 * What a native request asks for. Images are handed on as URLs here; bitmaps and image sizes
 * change nothing.
 */
public class NativeAdPreferences extends AdPreferences {
    private int adsNumber = 1;

    /**
     * Ignored here; the SDK downloads the images as bitmaps when this is set.
     */
    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    int getAdsNumber() {
        return adsNumber;
    }

    public NativeAdPreferences setPrimaryImageSize(int size) {
        return this;
    }

    public NativeAdPreferences setSecondaryImageSize(int size) {
        return this;
    }
}
