/*
 * Stand-in for the Google Mobile Ads SDK: the reward that a rewarded ad gives.
 */
package com.google.android.gms.ads.rewarded;

/**
 * A reward earned.
 */
public interface RewardItem {
}
