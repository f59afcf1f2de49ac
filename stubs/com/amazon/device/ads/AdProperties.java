/*
 * Stand-in for the Amazon Mobile Ads SDK's properties of a loaded ad: the stand-in reports none.
 */
package com.amazon.device.ads;

/**
 * What a loaded ad is.
 */
public class AdProperties {
}
