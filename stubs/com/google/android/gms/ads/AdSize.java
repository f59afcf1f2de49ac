/*
 * Stand-in for the Google Mobile Ads SDK: the sizes of a banner view.
 */
package com.google.android.gms.ads;

/**
 * A banner size; the smart banner takes the screen's width.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(50);
    public static final AdSize LEADERBOARD = new AdSize(90);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(250);
    /**
     * Always 50 dp here; the SDK picks the height by screen size.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
