/*
 * Stand-in for the StartApp SDK's base of its ads.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

import standin.StandInAds;

/**
 * An ad; after a failed load it holds the reason.
 */
public class Ad {
    protected String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @return what tells the listener that the load found no ad
     */
    protected Runnable noAd(final AdEventListener listener) {
        return new Runnable() {
            @Override
            public void run() {
                errorMessage = AdPreferences.NO_AD;
                listener.onFailedToReceiveAd(Ad.this);
            }
        };
    }

    /**
     * @return the content of a shown ad: a plain coloured placeholder
     */
    public static TextView placeholder(Context context) {
        return StandInAds.placeholder(context, "StartApp ad", Color.rgb(20, 60, 140));
    }
}
