/*
 * Stand-in for the pixel-filter library's gamma filter (see PixelFilter).
 */
package com.imaging.filters.core;

import com.image.filter.core.PixelFilter;

/**
 * Gamma, 0..5 with 1 neutral: v = 255 * (v / 255)^(1 / gamma). A gamma of 0 (the bar's minimum)
 * is taken as a very small gamma, which darkens every channel below 255 to 0.
 */
public class GammaParams extends PixelFilter {
    private float gamma = 1.0f;

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }

    @Override
    protected int filterChannel(int value) {
        return toChannel((float) Math.pow(value / 255.0, 1.0 / Math.max(gamma, 0.001f)));
    }
}
