/*
 * Stand-in for the AppLovin SDK's entry point: one SDK object per process, which the ad views
 * load through. No server.
 */
package com.applovin.sdk;

/**
 * The AppLovin SDK.
 */
public class AppLovinSdk {
    private static AppLovinSdk instance;

    private AppLovinSdk() {
    }

    /**
     * This stub takes no Context, unlike the AppLovin SDK's getInstance, which takes one.
     */
    public static synchronized AppLovinSdk getInstance() {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /**
     * @return the service that loads ads by ad token (the MeldeZo SDK's AppLovin demand)
     */
    public AppLovinAdService getAdService() {
        return new AppLovinAdService();
    }
}
