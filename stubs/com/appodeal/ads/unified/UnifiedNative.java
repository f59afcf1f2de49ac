/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

/**
 * An adapter of native ads.
 * @param <N> the network's params
 */
public abstract class UnifiedNative<N> extends UnifiedAd<UnifiedNativeParams, UnifiedNativeCallback, N> {
}
