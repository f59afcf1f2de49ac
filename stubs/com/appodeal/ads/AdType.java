/*
 * Stand-in for the ad-mediation SDK's ad types.
 */
package com.appodeal.ads;

/**
 * The kinds of ad that the mediation loads and shows.
 */
public enum AdType {
    Interstitial, Video, Rewarded, Banner, Mrec, Native
}
