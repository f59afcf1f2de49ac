/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

/**
 * Request data of an MREC (300x250).
 */
public interface UnifiedMrecParams extends UnifiedViewAdParams {
}
