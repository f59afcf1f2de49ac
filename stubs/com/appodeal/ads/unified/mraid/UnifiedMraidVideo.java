/*
 * Stand-in for the ad-mediation SDK's MRAID adapter API: its Video base (see UnifiedMraidFullscreenAd).
 */
package com.appodeal.ads.unified.mraid;

import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;

/**
 * An MRAID adapter of the Video type.
 * @param <N> the network's params
 */
public abstract class UnifiedMraidVideo<N> extends UnifiedMraidFullscreenAd<UnifiedVideoParams, UnifiedVideoCallback, N> {
    public UnifiedMraidVideo() {
        super(true);
    }
}
