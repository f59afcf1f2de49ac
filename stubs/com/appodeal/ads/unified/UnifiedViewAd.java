/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

/**
 * An adapter whose ad is a view that the host places in the app's layout.
 */
public abstract class UnifiedViewAd<P extends UnifiedViewAdParams, C extends UnifiedViewAdCallback, N>
        extends UnifiedAd<P, C, N> {
}
