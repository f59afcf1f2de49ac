/*
 * Stand-in for the ad-mediation SDK's MRAID adapter API: its Banner base (see UnifiedMraidViewAd).
 */
package com.appodeal.ads.unified.mraid;

import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;

/**
 * An MRAID adapter of the Banner type.
 * @param <N> the network's params
 */
public abstract class UnifiedMraidBanner<N> extends UnifiedMraidViewAd<UnifiedBannerParams, UnifiedBannerCallback, N> {
    @Override
    void handView(UnifiedBannerCallback callback, MraidView view, UnifiedMraidNetworkParams mraidParams) {
        callback.onAdLoaded(view, mraidParams.width, mraidParams.height);
    }
}
