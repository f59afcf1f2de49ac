/*
 * Builds a gamma parameter from one seek bar. Its progress runs 0..500 and starts at 100, and it
 * is divided by 100, giving 0.0..5.0 with 1.0 at the start. Previews take the live bar, while
 * editor rendering uses a fixed 3.0.
 */
package com.dratevan.base.filter.adjust;

import com.imaging.filters.core.GammaParams;
import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.filter.SeekBarFilter;

public class GammaFilter extends SeekBarFilter<GammaParams> {

    public GammaFilter() {
        super(1);
    }

    @Override
    protected int getInitialProgress(int index) {
        return 100;
    }

    @Override
    protected int getMax(int index) {
        return 500;
    }

    public GammaParams createParams(EditorActivity host) {
        GammaParams params = new GammaParams();
        // Nothing clamps the value, so progress 0 passes through as gamma 0.0.
        params.setGamma(toFloat(seekBars[0].getProgress()));
        return params;
    }

    public GammaParams defaultParams(EditorActivity host) {
        GammaParams params = new GammaParams();
        // 300 / 100 = 3.0, independent of the bar position.
        params.setGamma(toFloat(300));
        return params;
    }

    private float toFloat(int value) {
        return value / 100f;
    }

    @Override
    public String getName() {
        return "gamma";
    }

    @Override
    public GammaParams createPreview(EditorActivity host) {
        return createParams(host);
    }

    @Override
    public GammaParams createForEditor(EditorActivity host) {
        return defaultParams(host);
    }

}
