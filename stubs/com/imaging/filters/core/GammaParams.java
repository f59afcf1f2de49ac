/*
 * Stand-in for the pixel-filter library's gamma filter (see PixelFilter).
 */
package com.imaging.filters.core;

import com.image.filter.core.PixelFilter;

/**
 * Gamma, 0..5 with 1 neutral. The pixel maths is still to be written: for now the pixels pass
 * unchanged.
 */
public class GammaParams extends PixelFilter {
    private float gamma = 1.0f;

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }

    @Override
    protected int filterPixel(int argb) {
        return argb;
    }
}
