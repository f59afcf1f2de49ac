/*
 * Stand-in for the pixel-filter library's posterize filter (see PixelFilter).
 */
package com.imaging.filters.core;

import com.image.filter.core.PixelFilter;

/**
 * Posterize to a number of levels per channel. The pixel maths is still to be written: for now
 * the pixels pass unchanged.
 */
public class PosterizeParams extends PixelFilter {
    private int levels;

    public void setLevels(int levels) {
        this.levels = levels;
    }

    @Override
    protected int filterPixel(int argb) {
        return argb;
    }
}
