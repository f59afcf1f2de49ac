/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

/**
 * An adapter of a banner.
 * @param <N> the network's params
 */
public abstract class UnifiedBanner<N> extends UnifiedViewAd<UnifiedBannerParams, UnifiedBannerCallback, N> {
    /**
     * Asks for a new banner when the screen turns; the host here keeps the banner it has.
     */
    public void setRefreshOnRotate(boolean refreshOnRotate) {
    }
}
