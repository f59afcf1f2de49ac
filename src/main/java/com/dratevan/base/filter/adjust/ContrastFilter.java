/*
 * Builds contrast and brightness parameters from two seek bars held by the SeekBarFilter base.
 * Each bar runs 0..200 and starts at 100, and toFloat divides by 100, so bar positions map to
 * 0.0..2.0 with 1.0 at the start. Previews read the live bars, while editor rendering uses a fixed
 * 1.5 for both values.
 */
package com.dratevan.base.filter.adjust;

import com.imaging.filters.core.ContrastParams;
import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.filter.SeekBarFilter;

public class ContrastFilter extends SeekBarFilter<ContrastParams> {

    public ContrastFilter() {
        // Two bars: index 0 drives contrast and index 1 drives brightness.
        super(2);
    }

    @Override
    protected int getInitialProgress(int index) {
        return 100;
    }

    @Override
    protected int getMax(int index) {
        return 200;
    }

    public ContrastParams createParams(EditorActivity host) {
        ContrastParams params = new ContrastParams();
        // For example, progress 150 becomes 1.5.
        params.setContrast(toFloat(seekBars[0].getProgress()));
        params.setBrightness(toFloat(seekBars[1].getProgress()));
        return params;
    }

    public ContrastParams defaultParams(EditorActivity host) {
        ContrastParams params = new ContrastParams();
        // Fixed at 150, which gives 1.5 whatever the bars show.
        params.setContrast(toFloat(150));
        params.setBrightness(toFloat(150));
        return params;
    }

    private float toFloat(int value) {
        return value / 100f;
    }

    @Override
    public String getName() {
        return "contrast";
    }

    @Override
    public ContrastParams createPreview(EditorActivity host) {
        return createParams(host);
    }

    @Override
    public ContrastParams createForEditor(EditorActivity host) {
        return defaultParams(host);
    }

}
