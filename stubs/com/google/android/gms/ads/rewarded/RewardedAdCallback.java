/*
 * Stand-in for the Google Mobile Ads SDK: events of a shown rewarded ad.
 */
package com.google.android.gms.ads.rewarded;

/**
 * Show events of a {@link RewardedAd}.
 */
public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    /**
     * Abstract in the SDK; optional here.
     */
    public void onUserEarnedReward(RewardItem reward) {
    }

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
