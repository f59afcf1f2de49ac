/*
 * Stand-in for the ad-mediation SDK's MRAID adapter API: what its full-screen bases share. The load
 * fetches the markup unless the params already hold it, then hands it to loadMraid; show renders it
 * full screen in a MraidView.
 */
package com.appodeal.ads.unified.mraid;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;

/**
 * An MRAID adapter of a full-screen type.
 * @param <N> the network's params
 */
public abstract class UnifiedMraidFullscreenAd<P extends UnifiedFullscreenAdParams,
        C extends UnifiedFullscreenAdCallback, N> extends UnifiedFullscreenAd<P, C, N> implements MraidSource<P, C> {
    private final boolean finishes;
    private UnifiedMraidNetworkParams loadedParams;

    /**
     * @param finishes whether the ad type reports a finished ad
     */
    UnifiedMraidFullscreenAd(boolean finishes) {
        this.finishes = finishes;
    }

    @Override
    public void load(Activity activity, P adParams, N networkParams, C callback) {
        loadOrRequest(activity, adParams, networkParams, callback);
    }

    /**
     * The markup is there: the ad is loaded, and rendered when shown.
     */
    @Override
    public void loadMraid(Context context, P adParams, UnifiedMraidNetworkParams mraidParams, C callback) {
        loadedParams = mraidParams;
        callback.onAdLoaded();
    }

    /**
     * Renders the loaded markup full screen.
     */
    @Override
    public void show(Activity activity, C callback) {
        MraidView.show(activity, loadedParams, callback, finishes);
    }

    @Override
    public void onDestroy() {
        loadedParams = null;
    }
}
