/*
 * Stand-in for the pixel-filter library's contrast and brightness filter (see PixelFilter).
 */
package com.imaging.filters.core;

import com.image.filter.core.PixelFilter;

/**
 * Contrast and brightness, each 0..2 with 1 neutral: per channel f = v / 255, f *= brightness,
 * f = (f - 0.5) * contrast + 0.5, clamped to 0..1.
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
    protected int filterChannel(int value) {
        return toChannel((value / 255f * brightness - 0.5f) * contrast + 0.5f);
    }
}
