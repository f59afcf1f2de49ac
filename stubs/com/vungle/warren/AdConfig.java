/*
 * Stand-in for the Vungle SDK's per-play settings.
 */
package com.vungle.warren;

/**
 * Settings of one play of an ad.
 */
public class AdConfig {
    boolean muted;
    int orientation;

    /** Sets whether the ad plays muted. */
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /** Sets the ad's orientation. */
    public void setAdOrientation(int orientation) {
        this.orientation = orientation;
    }
}
