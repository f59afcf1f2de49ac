/*
 * Stand-in for the Facebook Audience Network SDK: the heights of a banner view.
 */
package com.facebook.ads;

/**
 * The height of an {@link AdView} in dp; it takes the width it is given.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
