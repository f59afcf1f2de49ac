/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

/**
 * Request data of a full-screen ad.
 */
public interface UnifiedFullscreenAdParams extends UnifiedAdParams {
}
