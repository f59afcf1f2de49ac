/*
 * Stand-in for the StartApp SDK's banner.
 */
package com.startapp.sdk.ads.banner;

import android.app.Activity;

import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;
import com.startapp.sdk.adsbase.model.AdPreferences;

/**
 * A banner of a given size.
 */
public class Banner extends BannerStandard {

    public Banner(Activity activity, AdPreferences preferences, BannerListener listener) {
        super(activity);
        this.preferences = preferences;
        this.listener = listener;
    }

    /**
     * Loads an ad of the size, in dp.
     */
    public void loadAd(int width, int height) {
        load(width, height);
    }
}
