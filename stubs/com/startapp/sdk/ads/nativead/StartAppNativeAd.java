/*
 * Stand-in for the StartApp SDK's native loader: a filled load gives as many ads as asked for.
 */
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

/**
 * Loads native ads.
 */
public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    /**
     * @return whether the request was sent
     */
    public boolean loadAd(final NativeAdPreferences preferences, final AdEventListener listener) {
        preferences.answer(new Runnable() {
            @Override
            public void run() {
                nativeAds.clear();
                for (int i = 1; i <= preferences.getAdsNumber(); i++) {
                    nativeAds.add(new NativeAdDetails("StartApp ad " + i));
                }
                listener.onReceiveAd(StartAppNativeAd.this);
            }
        }, noAd(listener));
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
