/*
 * Stand-in for the ad-mediation SDK's adapter API: what the host tells an adapter about a request.
 */
package com.appodeal.ads.unified;

/**
 * Request data common to every ad type.
 */
public interface UnifiedAdParams {
    /**
     * @return the id of the placement the ad is for, a number
     */
    String obtainPlacementId();

    /**
     * @return the id of the user segment, a number
     */
    String obtainSegmentId();
}
