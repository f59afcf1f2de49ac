/*
 * Stand-in for the AppLovin SDK's reward listener.
 */
package com.applovin.sdk;

import java.util.Map;

/**
 * The server's answer on the reward of a rewarded ad.
 */
public interface AppLovinAdRewardListener {
    void userRewardVerified(AppLovinAd ad, Map<String, String> response);

    void userOverQuota(AppLovinAd ad, Map<String, String> response);

    void userRewardRejected(AppLovinAd ad, Map<String, String> response);

    void validationRequestFailed(AppLovinAd ad, int errorCode);

    void userDeclinedToViewAd(AppLovinAd ad);
}
