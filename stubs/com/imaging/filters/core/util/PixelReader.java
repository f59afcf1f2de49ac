/*
 * Stand-in for the pixel-filter library's bitmap reader (see com.image.filter.core.PixelFilter).
 */
package com.imaging.filters.core.util;

import android.graphics.Bitmap;

/**
 * Reads a bitmap's pixels.
 */
public final class PixelReader {
    private PixelReader() {
    }

    /**
     * @return the bitmap's row-major ARGB pixels
     */
    public static int[] readPixels(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }
}
