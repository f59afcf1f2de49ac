/*
 * Stand-in for the Smaato SDK's banner sizes.
 */
package com.smaato.sdk.banner.ad;

/**
 * The size of a banner's ad.
 */
public enum BannerAdSize {
    XX_LARGE_320x50(320, 50), MEDIUM_RECTANGLE_300x250(300, 250), LEADERBOARD_728x90(728, 90);

    public final AdDimension adDimension;

    BannerAdSize(int width, int height) {
        adDimension = new AdDimension(width, height);
    }
}
