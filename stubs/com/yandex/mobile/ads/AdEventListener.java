/*
 * Stand-in for the Yandex Mobile Ads SDK: events of a banner view.
 */
package com.yandex.mobile.ads;

/**
 * Events of an {@link AdView}.
 */
public interface AdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdRequestError error);

    /**
     * A tap on the ad took the user out of the app.
     */
    void onAdLeftApplication();
}
