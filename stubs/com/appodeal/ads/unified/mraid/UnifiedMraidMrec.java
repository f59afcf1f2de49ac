/*
 * Stand-in for the ad-mediation SDK's MRAID adapter API: its Mrec base (see UnifiedMraidViewAd).
 */
package com.appodeal.ads.unified.mraid;

import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;

/**
 * An MRAID adapter of the Mrec type.
 * @param <N> the network's params
 */
public abstract class UnifiedMraidMrec<N> extends UnifiedMraidViewAd<UnifiedMrecParams, UnifiedMrecCallback, N> {
    @Override
    void handView(UnifiedMrecCallback callback, MraidView view, UnifiedMraidNetworkParams mraidParams) {
        callback.onAdLoaded(view);
    }
}
