/*
 * Stand-in for the AdColony SDK's reward listener.
 */
package com.adcolony.sdk;

/**
 * Hears the reward of each played ad.
 */
public interface AdColonyRewardListener {
    void onReward(AdColonyReward reward);
}
