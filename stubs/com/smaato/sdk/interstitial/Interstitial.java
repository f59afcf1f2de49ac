/*
 * Stand-in for the Smaato SDK's interstitial loader: a load of an ad space answers on the main
 * thread (see AdLoadError).
 */
package com.smaato.sdk.interstitial;

import android.os.Handler;
import android.os.Looper;

import com.smaato.sdk.core.AdLoadError;

/**
 * Loads interstitials.
 */
public final class Interstitial {
    private Interstitial() {
    }

    /**
     * The mediation details go with requests to the server; there is none here.
     */
    public static void setMediationNetworkName(String name) {
    }

    public static void setMediationNetworkSDKVersion(String version) {
    }

    public static void setMediationAdapterVersion(String version) {
    }

    public static void loadAd(final String adSpaceId, final EventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdLoadError error = AdLoadError.forAdSpace(adSpaceId);
                if (error != null) {
                    listener.onAdFailedToLoad(error);
                } else {
                    listener.onAdLoaded(new InterstitialAd(listener));
                }
            }
        });
    }
}
