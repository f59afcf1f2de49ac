/*
 * Stand-in for the pixel-filter library's RGB filter (see PixelFilter).
 */
package com.imaging.filters.core;

import com.image.filter.core.PixelFilter;

/**
 * Red, green and blue shifts, each -1..1 with 0 neutral. The pixel maths is still to be written:
 * for now the pixels pass unchanged.
 */
public class RgbParams extends PixelFilter {
    private float red, green, blue;

    public void setRed(float red) {
        this.red = red;
    }

    public void setGreen(float green) {
        this.green = green;
    }

    public void setBlue(float blue) {
        this.blue = blue;
    }

    @Override
    protected int filterPixel(int argb) {
        return argb;
    }
}
