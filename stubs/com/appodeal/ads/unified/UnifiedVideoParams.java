/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

/**
 * Request data of a skippable video.
 */
public interface UnifiedVideoParams extends UnifiedFullscreenAdParams {
}
