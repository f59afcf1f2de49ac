/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

import android.app.Activity;

/**
 * An adapter whose ad covers the screen when the host shows it.
 */
public abstract class UnifiedFullscreenAd<P extends UnifiedFullscreenAdParams, C extends UnifiedFullscreenAdCallback, N>
        extends UnifiedAd<P, C, N> {

    public abstract void show(Activity activity, C callback);
}
