/*
 * Stand-in for the ad-mediation SDK's VAST adapter API: its Rewarded base (see UnifiedVastFullscreenAd).
 */
package com.appodeal.ads.unified.vast;

import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;

/**
 * A VAST adapter of the Rewarded type.
 * @param <N> the network's params
 */
public abstract class UnifiedVastRewarded<N> extends UnifiedVastFullscreenAd<UnifiedRewardedParams, UnifiedRewardedCallback, N> {
}
