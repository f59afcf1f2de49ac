/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

/**
 * Events of an interstitial.
 */
public interface UnifiedInterstitialCallback extends UnifiedFullscreenAdCallback {
}
