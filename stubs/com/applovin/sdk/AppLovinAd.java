/*
 * Stand-in for the AppLovin SDK's loaded ad.
 */
package com.applovin.sdk;

/**
 * A loaded ad.
 */
public interface AppLovinAd {
    AppLovinAdSize getSize();
}
