/*
 * Stand-in for the AppLovin SDK's loading spinner: a platform ProgressBar, centred, of the
 * given size.
 */
package com.applovin.impl.adview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner that stays hidden until {@link #show()}.
 */
public class LoadingSpinnerView extends FrameLayout {
    private final ProgressBar spinner;

    public LoadingSpinnerView(Context context, int sizeDp, int styleAttr) {
        super(context);
        spinner = new ProgressBar(context, null, styleAttr);
        int size = Math.round(sizeDp * context.getResources().getDisplayMetrics().density);
        addView(spinner, new LayoutParams(size, size, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void setColor(int color) {
        spinner.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
