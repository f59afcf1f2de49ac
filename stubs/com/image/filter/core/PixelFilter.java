/*
 * Stand-in for the pixel-filter library's base class, which no registry serves. A filter takes
 * row-major ARGB pixels and returns a new array of the same size; the input stays as it was.
 */
package com.image.filter.core;

/**
 * A filter over ARGB pixels. Alpha is kept, so transparent pixels stay transparent.
 */
public abstract class PixelFilter {
    /**
     * @return the filtered pixels, a new array
     */
    public int[] apply(int[] argb, int width, int height) {
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            out[i] = filterPixel(argb[i]);
        }
        return out;
    }

    /**
     * The same as {@link #apply}.
     */
    public int[] renderPixels(int[] argb, int width, int height) {
        return apply(argb, width, height);
    }

    /**
     * @return the filtered pixel: each colour channel through {@link #filterChannel}, alpha kept
     */
    protected int filterPixel(int argb) {
        return (argb & 0xFF000000)
                | filterChannel((argb >> 16) & 0xFF) << 16
                | filterChannel((argb >> 8) & 0xFF) << 8
                | filterChannel(argb & 0xFF);
    }

    /**
     * @return the filtered value 0..255 of one colour channel 0..255
     */
    protected int filterChannel(int value) {
        return value;
    }

    /**
     * @return the fraction 0..1 as a channel value 0..255, clamped and rounded
     */
    protected static int toChannel(float fraction) {
        return Math.round(Math.max(0f, Math.min(1f, fraction)) * 255f);
    }
}
