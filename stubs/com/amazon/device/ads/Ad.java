/*
 * Stand-in for the Amazon Mobile Ads SDK's ad type.
 */
package com.amazon.device.ads;

/**
 * An ad: a banner layout or an interstitial.
 */
public interface Ad {
}
