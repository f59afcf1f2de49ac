/*
 * Stand-in for the ad-mediation SDK's MRAID adapter API: its Rewarded base (see UnifiedMraidFullscreenAd).
 */
package com.appodeal.ads.unified.mraid;

import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;

/**
 * An MRAID adapter of the Rewarded type.
 * @param <N> the network's params
 */
public abstract class UnifiedMraidRewarded<N> extends UnifiedMraidFullscreenAd<UnifiedRewardedParams, UnifiedRewardedCallback, N> {
    public UnifiedMraidRewarded() {
        super(true);
    }
}
