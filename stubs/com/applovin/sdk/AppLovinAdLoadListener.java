/*
 * Stand-in for the AppLovin SDK's load listener.
 */
package com.applovin.sdk;

/**
 * The outcome of a load.
 */
public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    /**
     * @param errorCode 204 when there is no ad
     */
    void failedToReceiveAd(int errorCode);
}
