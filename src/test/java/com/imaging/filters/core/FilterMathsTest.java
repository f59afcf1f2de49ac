package com.imaging.filters.core;

import com.image.filter.core.PixelFilter;

import org.junit.Test;

import static org.junit.Assert.*;

/** The edges of the pixel filters' maths: neutral settings, the ends of each bar, alpha. */
public class FilterMathsTest {
    private static final int[] PIXELS = {0xFF000000, 0xFFFFFFFF, 0xFF806040, 0x80806040, 0};

    private static int[] apply(PixelFilter filter) {
        return filter.apply(PIXELS.clone(), PIXELS.length, 1);
    }

    private static ContrastParams contrast(float contrast, float brightness) {
        ContrastParams f = new ContrastParams();
        f.setContrast(contrast);
        f.setBrightness(brightness);
        return f;
    }

    private static GammaParams gamma(float gamma) {
        GammaParams f = new GammaParams();
        f.setGamma(gamma);
        return f;
    }

    private static PosterizeParams posterize(int levels) {
        PosterizeParams f = new PosterizeParams();
        f.setLevels(levels);
        return f;
    }

    private static RgbParams rgb(float red, float green, float blue) {
        RgbParams f = new RgbParams();
        f.setRed(red);
        f.setGreen(green);
        f.setBlue(blue);
        return f;
    }

    @Test
    public void neutralSettingsAndPosterizeBelowTwoLevelsKeepThePixels() {
        for (PixelFilter f : new PixelFilter[]{contrast(1, 1), gamma(1), posterize(0), posterize(1), rgb(0, 0, 0)}) {
            assertArrayEquals(f.getClass().getSimpleName(), PIXELS, apply(f));
        }
    }

    @Test
    public void barEndsClampEachChannelAndKeepAlpha() {
        int[] pixel = {0x80806040};
        // contrast 0 is flat grey; brightness 0 with contrast 2 goes below black
        assertArrayEquals(new int[]{0x80808080}, contrast(0, 1).apply(pixel, 1, 1));
        assertArrayEquals(new int[]{0x80000000}, contrast(2, 0).apply(pixel, 1, 1));
        // red cleared, green kept, blue doubled; a doubled 0x80 stops at 0xFF
        assertArrayEquals(new int[]{0x80006080}, rgb(-1, 0, 1).apply(pixel, 1, 1));
        assertArrayEquals(new int[]{0x80FFC080}, rgb(1, 1, 1).apply(pixel, 1, 1));
        // 16 levels are the multiples of 17; 2 levels are black and white
        assertArrayEquals(new int[]{0x80886644}, posterize(16).apply(pixel, 1, 1));
        assertArrayEquals(new int[]{0x80FF0000}, posterize(2).apply(pixel, 1, 1));
        // gamma 5 lifts, and gamma 0 (the bar's start) leaves only full channels lit
        assertArrayEquals(new int[]{0x80DED2C1}, gamma(5).apply(pixel, 1, 1));
        assertArrayEquals(new int[]{0xFF000000, 0xFFFFFFFF, 0xFF000000, 0x80000000, 0}, apply(gamma(0)));
    }

    @Test
    public void inputStaysAndRenderPixelsIsApply() {
        int[] input = PIXELS.clone();
        PixelFilter f = contrast(1.5f, 1.5f);
        int[] out = f.apply(input, input.length, 1);
        assertArrayEquals(PIXELS, input);
        assertNotSame(input, out);
        assertArrayEquals(out, f.renderPixels(input, input.length, 1));
    }
}
