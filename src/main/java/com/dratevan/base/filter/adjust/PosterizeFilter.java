/*
 * Builds a posterize level count straight from one seek bar, with no scaling: progress runs 0..16
 * and starts at 1. Previews use the live bar, while editor rendering uses a fixed 10 levels.
 */
package com.dratevan.base.filter.adjust;

import com.imaging.filters.core.PosterizeParams;
import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.filter.SeekBarFilter;

public class PosterizeFilter extends SeekBarFilter<PosterizeParams> {

    public PosterizeFilter() {
        super(1);
    }

    @Override
    protected int getInitialProgress(int index) {
        return 1;
    }

    @Override
    protected int getMax(int index) {
        return 16;
    }

    public PosterizeParams createParams(EditorActivity host) {
        PosterizeParams params = new PosterizeParams();
        // Raw progress becomes the level count, so the bar's 0 position passes 0 levels through
        // unchanged.
        params.setLevels(seekBars[0].getProgress());
        return params;
    }

    public PosterizeParams defaultParams(EditorActivity host) {
        PosterizeParams params = new PosterizeParams();
        // Fixed at 10, inside the bar's 0..16 range.
        params.setLevels(10);
        return params;
    }

    @Override
    public String getName() {
        return "posterize";
    }

    @Override
    public PosterizeParams createPreview(EditorActivity host) {
        return createParams(host);
    }

    @Override
    public PosterizeParams createForEditor(EditorActivity host) {
        return defaultParams(host);
    }

}
