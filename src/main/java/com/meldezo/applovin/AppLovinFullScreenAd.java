/*
 * Base for AppLovin full-screen ads. load requests the next ad for the token through a new
 * AppLovinAdListener, which stores the received ad in the package-visible ad field for subclasses
 * to use.
 */
package com.meldezo.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;
import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.FullScreenAdObject;

abstract class AppLovinFullScreenAd extends FullScreenAdObject {
    AppLovinAd ad;
    AppLovinAdListener adListener;
    AppLovinSdk sdk;
    private String adToken;
    protected FullScreenAdListener listener;

    AppLovinFullScreenAd(String adToken, AppLovinSdk sdk, FullScreenAdListener listener) {
        this.adToken = adToken;
        this.sdk = sdk;
        this.listener = listener;
    }

    public void load() {
        // Each load replaces adListener with a new one.
        this.sdk.getAdService().loadNextAdForAdToken(this.adToken, this.adListener = new AppLovinAdListener(this, this.listener));
    }

    public void destroy() {
    }
}
