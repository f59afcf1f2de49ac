/*
 * Stand-in for the StartApp SDK's request preferences. No server: a request answers on the main
 * thread; one with an ad tag fills, one without finds no ad.
 */
package com.startapp.sdk.adsbase.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * What a request asks for.
 */
public class AdPreferences {
    /** The error message of a request that found no ad. */
    public static final String NO_AD = "No ad for this ad tag";

    private String adTag;

    public AdPreferences setAdTag(String adTag) {
        this.adTag = adTag;
        return this;
    }

    /**
     * Runs onFill, or onNoAd when there is no ad tag, on the main thread.
     */
    public void answer(Runnable onFill, Runnable onNoAd) {
        // Without an ad tag this stub finds no ad, though the SDK needs no tag.
        new Handler(Looper.getMainLooper()).post(TextUtils.isEmpty(adTag) ? onNoAd : onFill);
    }
}
