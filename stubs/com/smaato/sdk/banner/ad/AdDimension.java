/*
 * Stand-in for the Smaato SDK's banner dimensions.
 */
package com.smaato.sdk.banner.ad;

/**
 * A banner's size, in dp.
 */
public class AdDimension {
    private final int width;
    private final int height;

    AdDimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
