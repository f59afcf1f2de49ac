/*
 * Stand-in for the myTarget SDK's media view of a native ad: a plain dark frame.
 */
package com.my.target.nativeads.views;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Where a native ad's image or video plays.
 */
public class MediaAdView extends FrameLayout {
    public MediaAdView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }
}
