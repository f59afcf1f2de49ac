/*
 * Stand-in for the pixel-filter library's contrast and brightness filter (see PixelFilter).
 */
package com.imaging.filters.core;

import com.image.filter.core.PixelFilter;

/**
 * Contrast and brightness, each 0..2 with 1 neutral. The pixel maths is still to be written: for
 * now the pixels pass unchanged.
 */
public class ContrastParams extends PixelFilter {
    private float contrast = 1.0f;
    private float brightness = 1.0f;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected int filterPixel(int argb) {
        return argb;
    }
}
