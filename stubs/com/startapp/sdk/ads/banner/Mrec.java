/*
 * Stand-in for the StartApp SDK's MREC.
 */
package com.startapp.sdk.ads.banner;

import android.app.Activity;

import com.startapp.sdk.adsbase.model.AdPreferences;

/**
 * A 300x250 banner.
 */
public class Mrec extends Banner {

    public Mrec(Activity activity, AdPreferences preferences, BannerListener listener) {
        super(activity, preferences, listener);
    }

    public void loadAd() {
        loadAd(300, 250);
    }
}
