/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

/**
 * An adapter of an MREC (300x250).
 * @param <N> the network's params
 */
public abstract class UnifiedMrec<N> extends UnifiedViewAd<UnifiedMrecParams, UnifiedMrecCallback, N> {
}
