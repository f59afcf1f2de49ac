/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

/**
 * An adapter of an interstitial.
 * @param <N> the network's params
 */
public abstract class UnifiedInterstitial<N> extends UnifiedFullscreenAd<UnifiedInterstitialParams, UnifiedInterstitialCallback, N> {
}
