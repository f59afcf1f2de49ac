/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

/**
 * An adapter of a skippable video.
 * @param <N> the network's params
 */
public abstract class UnifiedVideo<N> extends UnifiedFullscreenAd<UnifiedVideoParams, UnifiedVideoCallback, N> {
}
