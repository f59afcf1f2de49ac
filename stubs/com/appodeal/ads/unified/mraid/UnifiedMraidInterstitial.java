/*
 * Stand-in for the ad-mediation SDK's MRAID adapter API: its Interstitial base (see UnifiedMraidFullscreenAd).
 */
package com.appodeal.ads.unified.mraid;

import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;

/**
 * An MRAID adapter of the Interstitial type.
 * @param <N> the network's params
 */
public abstract class UnifiedMraidInterstitial<N> extends UnifiedMraidFullscreenAd<UnifiedInterstitialParams, UnifiedInterstitialCallback, N> {
    public UnifiedMraidInterstitial() {
        super(false);
    }
}
