/*
 * Stand-in for the Google Mobile Ads SDK's rewarded ad (see standin.StandInAds): closing it earns
 * the reward.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import standin.StandInAds;

/**
 * A rewarded ad of one ad unit.
 */
public class RewardedAd {
    /** The code of a show without a loaded ad. */
    private static final int ERROR_CODE_NOT_READY = 1;

    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        StandInAds.answer(adUnitId, () -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        }, callback::onRewardedAdFailedToLoad);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, final RewardedAdCallback callback) {
        if (!loaded) {
            callback.onRewardedAdFailedToShow(ERROR_CODE_NOT_READY);
            return;
        }
        loaded = false;
        StandInAds.showFullscreen(activity, "AdMob ad " + adUnitId, InterstitialAd.COLOR, () -> {
        }, () -> {
            // Every close earns the reward here; the SDK rewards only a watched ad.
            callback.onUserEarnedReward(new RewardItem() {
            });
            callback.onRewardedAdClosed();
        });
        callback.onRewardedAdOpened();
    }
}
