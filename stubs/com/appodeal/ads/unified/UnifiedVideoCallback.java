/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

/**
 * Events of a skippable video.
 */
public interface UnifiedVideoCallback extends UnifiedFullscreenAdCallback {
}
