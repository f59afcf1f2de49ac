/*
 * Stand-in for the Google Mobile Ads SDK: the outcome of a rewarded ad's load.
 */
package com.google.android.gms.ads.rewarded;

/**
 * Load events of a {@link RewardedAd}.
 */
public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    /**
     * @param errorCode one of the AdRequest ERROR_CODE_ values
     */
    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
