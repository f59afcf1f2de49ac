/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

/**
 * Events of a rewarded video.
 */
public interface UnifiedRewardedCallback extends UnifiedFullscreenAdCallback {
}
