/*
 * Stand-in for the AppLovin SDK's click listener.
 */
package com.applovin.sdk;

/**
 * A click on an ad.
 */
public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
