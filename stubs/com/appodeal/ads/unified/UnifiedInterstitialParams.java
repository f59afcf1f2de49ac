/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

/**
 * Request data of an interstitial.
 */
public interface UnifiedInterstitialParams extends UnifiedFullscreenAdParams {
}
