/*
 * Stand-in for the ad-mediation SDK's native ad settings.
 */
package com.appodeal.ads;

/**
 * Kinds of native ad and of their media.
 */
public final class Native {
    private Native() {
    }

    public enum NativeAdType {
        NoVideo, Video, Auto
    }

    public enum MediaAssetType {
        ALL, ICON, IMAGE
    }
}
