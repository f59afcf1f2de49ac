/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

import android.view.View;

/**
 * Events of a banner.
 */
public interface UnifiedBannerCallback extends UnifiedViewAdCallback {
    /**
     * @param width width in dp, or -1 when the view fills the width it gets
     * @param height height in dp
     */
    void onAdLoaded(View view, int width, int height);
}
