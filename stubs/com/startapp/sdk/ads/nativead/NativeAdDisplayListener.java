/*
 * Stand-in for the StartApp SDK's native display listener.
 */
package com.startapp.sdk.ads.nativead;

/**
 * Events of a native ad's views.
 */
public interface NativeAdDisplayListener {
    void adHidden(NativeAdInterface ad);

    void adDisplayed(NativeAdInterface ad);

    void adClicked(NativeAdInterface ad);

    void adNotDisplayed(NativeAdInterface ad);
}
