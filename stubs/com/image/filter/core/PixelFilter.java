/*
 * Stand-in for the pixel-filter library's base class, which no registry serves. A filter takes
 * row-major ARGB pixels and returns a new array of the same size; the input stays as it was.
 */
package com.image.filter.core;

/**
 * A filter over ARGB pixels.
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
     * @return the filtered pixel; alpha is kept
     */
    protected abstract int filterPixel(int argb);
}
