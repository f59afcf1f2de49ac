/*
 * Stand-in for the pixel-filter library's RGB filter (see PixelFilter).
 */
package com.imaging.filters.core;

import com.image.filter.core.PixelFilter;

/**
 * Red, green and blue shifts, each -1..1 with 0 neutral: a channel is multiplied by 1 + shift and
 * clamped, so -1 clears it and 1 doubles it.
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
        return (argb & 0xFF000000)
                | scale(argb >> 16, red) << 16
                | scale(argb >> 8, green) << 8
                | scale(argb, blue);
    }

    private static int scale(int channel, float shift) {
        return toChannel((channel & 0xFF) / 255f * (1 + shift));
    }
}
