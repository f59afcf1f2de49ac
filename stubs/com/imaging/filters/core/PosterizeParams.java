/*
 * Stand-in for the pixel-filter library's posterize filter (see PixelFilter).
 */
package com.imaging.filters.core;

import com.image.filter.core.PixelFilter;

/**
 * Posterize to a number of levels per channel, spread evenly over 0..255: 2 levels give 0 and 255.
 * One level or none (the bar starts at 1) leaves the pixels as they are.
 */
public class PosterizeParams extends PixelFilter {
    private int levels;

    public void setLevels(int levels) {
        this.levels = levels;
    }

    @Override
    protected int filterChannel(int value) {
        if (levels <= 1) {
            return value;
        }
        int steps = levels - 1;
        return toChannel(Math.round(value / 255f * steps) / (float) steps);
    }
}
