/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

/**
 * An adapter of a rewarded video.
 * @param <N> the network's params
 */
public abstract class UnifiedRewarded<N> extends UnifiedFullscreenAd<UnifiedRewardedParams, UnifiedRewardedCallback, N> {
}
