/*
 * Stand-in for the ad-mediation SDK's VAST adapter API: its Video base (see UnifiedVastFullscreenAd).
 */
package com.appodeal.ads.unified.vast;

import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;

/**
 * A VAST adapter of the Video type.
 * @param <N> the network's params
 */
public abstract class UnifiedVastVideo<N> extends UnifiedVastFullscreenAd<UnifiedVideoParams, UnifiedVideoCallback, N> {
}
