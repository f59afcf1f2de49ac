/*
 * Stand-in for the Vungle SDK's per-play settings (obfuscated setters, as the adapters call them).
 */
package com.vungle.warren;

/**
 * Settings of one play of an ad.
 */
public class AdConfig {
    boolean muted;
    int orientation;

    /** Sets whether the ad plays muted. */
    public void lpT3(boolean muted) {
        this.muted = muted;
    }

    /** Sets the ad's orientation. */
    public void lpT3(int orientation) {
        this.orientation = orientation;
    }
}
