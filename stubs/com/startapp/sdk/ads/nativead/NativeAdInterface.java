/*
 * Stand-in for the StartApp SDK's native ad type.
 */
package com.startapp.sdk.ads.nativead;

/**
 * A native ad.
 */
public interface NativeAdInterface {
}
