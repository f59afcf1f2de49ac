/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

import android.view.View;

/**
 * Events of an MREC.
 */
public interface UnifiedMrecCallback extends UnifiedViewAdCallback {
    void onAdLoaded(View view);
}
