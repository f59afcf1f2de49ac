/*
 * Stand-in for the AppLovin SDK's display listener.
 */
package com.applovin.sdk;

/**
 * A full-screen ad is shown and hidden.
 */
public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
