/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

/**
 * Request data of a rewarded video.
 */
public interface UnifiedRewardedParams extends UnifiedFullscreenAdParams {
}
