/*
 * Stand-in for the Amazon Mobile Ads SDK's banner sizes.
 */
package com.amazon.device.ads;

/**
 * A banner's size in dp, and whether the SDK may scale it to the screen.
 */
public class AdSize {
    public static final AdSize SIZE_320x50 = new AdSize(320, 50, true);
    public static final AdSize SIZE_728x90 = new AdSize(728, 90, true);
    public static final AdSize SIZE_300x250 = new AdSize(300, 250, true);

    final int width;
    final int height;
    final boolean scalable;

    private AdSize(int width, int height, boolean scalable) {
        this.width = width;
        this.height = height;
        this.scalable = scalable;
    }

    /**
     * @return this size at a fixed scale
     */
    public AdSize disableScaling() {
        return new AdSize(width, height, false);
    }
}
