/*
 * Stand-in for the ad-mediation SDK's adapter API: the base of every adapter. The host creates
 * an adapter per load through the network's AdNetwork, calls load, then the hooks as the ad
 * goes on, and onDestroy when it is done with it.
 */
package com.appodeal.ads.unified;

import android.app.Activity;

import com.appodeal.ads.LoadingError;

/**
 * An adapter of one network for one ad type.
 * @param <P> the host's request data
 * @param <C> the host's callback
 * @param <N> the network's params, built by its AdNetwork from the ad unit
 */
public abstract class UnifiedAd<P extends UnifiedAdParams, C extends UnifiedAdCallback, N> {

    /**
     * Starts loading; the outcome goes to the callback.
     */
    public abstract void load(Activity activity, P adParams, N networkParams, C callback) throws Exception;

    public abstract void onDestroy();

    /**
     * The ad has loaded.
     */
    public void onLoaded() {
    }

    /**
     * The ad failed to load or to show.
     */
    public void onError(LoadingError error) {
    }

    /**
     * The ad is shown.
     */
    public void onShow() {
    }

    /**
     * The ad is shown and counts as seen.
     */
    public void onImpression() {
    }
}
