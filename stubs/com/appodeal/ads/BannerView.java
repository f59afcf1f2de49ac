/*
 * Stand-in for the ad-mediation SDK's banner view: the app's slot for banners.
 */
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view a banner is shown in; {@link Appodeal} finds it by the id given to
 * {@link Appodeal#setBannerViewId(int)}.
 */
public class BannerView extends FrameLayout {
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
