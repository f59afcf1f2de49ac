/*
 * Builds red, green and blue values from three seek bars through one shared helper. Each bar runs
 * 0..200 and starts at 100. toFloat centres progress so that 100 becomes 0.0. Previews read the
 * live bars, while editor rendering uses 150 per channel, which is 0.5 each.
 */
package com.dratevan.base.filter.adjust;

import com.imaging.filters.core.RgbParams;
import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.filter.SeekBarFilter;

public class RgbFilter extends SeekBarFilter<RgbParams> {

    public RgbFilter() {
        super(3);
    }

    @Override
    protected int getInitialProgress(int index) {
        return 100;
    }

    @Override
    protected int getMax(int index) {
        return 200;
    }

    public RgbParams createParams(EditorActivity host) {
        // Bar order fixes channel order: 0 is red, 1 is green, 2 is blue.
        return buildParams(seekBars[0].getProgress(), seekBars[1].getProgress(), seekBars[2].getProgress());
    }


    public RgbParams defaultParams(EditorActivity host) {
        return buildParams(150,150,150);
    }

    /**
     * Expects at least three values in red, green, blue order; fewer values throw
     * ArrayIndexOutOfBoundsException.
     */
    private RgbParams buildParams(int... values) {
        RgbParams params = new RgbParams();
        params.setRed(toFloat(values[0]));
        params.setGreen(toFloat(values[1]));
        params.setBlue(toFloat(values[2]));
        return params;
    }


    // Maps progress 0..200 onto -1..1, with 100 as neutral
    private float toFloat(int value) {
        // For example, 150 gives 0.5, 0 gives -1.0 and 200 gives 1.0.
        return (value - 100) / 100f;
    }

    @Override
    public String getName() {
        return "rgb";
    }

    @Override
    public RgbParams createPreview(EditorActivity host) {
        return createParams(host);
    }

    @Override
    public RgbParams createForEditor(EditorActivity host) {
        return defaultParams(host);
    }

}
