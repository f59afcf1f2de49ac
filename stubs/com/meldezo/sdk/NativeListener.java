/*
 * Stand-in for the MeldeZo ad SDK: events of a {@link NativeAd}.
 */
package com.meldezo.sdk;

public interface NativeListener {
    void onNativeLoaded(NativeAdObject nativeAdObject);

    void onNativeFailedToLoad(AdError error);

    void onNativeClicked();

    void onNativeExpired();
}
