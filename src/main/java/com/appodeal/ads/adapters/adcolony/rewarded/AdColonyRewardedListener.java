package com.appodeal.ads.adapters.adcolony.rewarded;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.appodeal.ads.adapters.adcolony.AdColonyFullscreenListener;
import com.appodeal.ads.unified.UnifiedRewardedCallback;

/**
 * Hands the filled interstitial to the rewarded adapter, its events to the rewarded callback, and
 * a successful reward of its zone as the finished event.
 */
class AdColonyRewardedListener extends AdColonyFullscreenListener<UnifiedRewardedCallback> implements AdColonyRewardListener {

    private final AdColonyRewarded adapter;

    AdColonyRewardedListener(UnifiedRewardedCallback callback, AdColonyRewarded adapter) {
        super(callback);
        this.adapter = adapter;
    }

    @Override
    protected void keep(AdColonyInterstitial ad) {
        adapter.interstitial = ad;
    }

    @Override
    public void onReward(AdColonyReward reward) {
        // Only a successful reward for the zone of the kept interstitial finishes the ad. A reward
        // before any fill, or one for another zone, is dropped.
        if (reward.success() && adapter.interstitial != null
                && reward.getZoneID().equals(adapter.interstitial.getZoneID())) {
            callback.onAdFinished();
        }
    }
}
