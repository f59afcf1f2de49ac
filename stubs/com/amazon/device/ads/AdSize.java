/*
 * Stand-in for the Amazon Mobile Ads SDK's banner sizes.
 */
package com.amazon.device.ads;

/**
 * A banner's size in dp.
 */
public class AdSize {
    public static final AdSize SIZE_320x50 = new AdSize(320, 50);
    public static final AdSize SIZE_728x90 = new AdSize(728, 90);
    public static final AdSize SIZE_300x250 = new AdSize(300, 250);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * @return this size at a fixed scale: the stand-in never scales a banner
     */
    public AdSize disableScaling() {
        return this;
    }
}
