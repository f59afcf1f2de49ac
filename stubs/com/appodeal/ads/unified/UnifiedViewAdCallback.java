/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

/**
 * Events of an ad that the host places in a view.
 */
public interface UnifiedViewAdCallback extends UnifiedAdCallback {
}
