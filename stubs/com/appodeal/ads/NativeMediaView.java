/*
 * Stand-in for the ad-mediation SDK's native media view.
 */
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The slot of a native ad's image or video.
 */
public class NativeMediaView extends RelativeLayout {
    public NativeMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
