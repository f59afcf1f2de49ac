/*
 * Turns AdColony interstitial and reward callbacks for one zone into FullScreenAdListener events.
 * A filled request hands the interstitial to its AdColonyFullScreenAd before reporting the load.
 * Opening sets a flag, so that a later successful reward (routed in by zone) reports completion
 * and makes the close report as rewarded.
 */
package com.meldezo.adcolony;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAdListener;

final class AdColonyAdListener extends AdColonyInterstitialListener implements AdColonyRewardListener {
    private String zoneId;
    private AdColonyFullScreenAd fullScreenAd;
    private FullScreenAdListener listener;
    /**
     * Set on open, so any reward that arrives before the ad opened is ignored.
     */
    private boolean opened;
    private boolean rewarded;

    AdColonyAdListener(String zoneId, AdColonyFullScreenAd fullScreenAd, FullScreenAdListener listener) {
        this.zoneId = zoneId;
        this.fullScreenAd = fullScreenAd;
        this.listener = listener;
    }

    public void onRequestFilled(AdColonyInterstitial ad) {
        this.fullScreenAd.setInterstitial(ad);
        this.listener.onFullScreenAdLoaded(this.fullScreenAd);
    }

    public void onRequestNotFilled(AdColonyZone zone) {
        this.listener.onFullScreenAdFailedToLoad(AdError.NoFill);
    }

    public void onOpened(AdColonyInterstitial ad) {
        this.opened = true;
        this.listener.onFullScreenAdShown();
    }

    public void onClicked(AdColonyInterstitial ad) {
        this.listener.onFullScreenAdClicked();
    }

    public void onClosed(AdColonyInterstitial ad) {
        this.listener.onFullScreenAdClosed(this.rewarded);
    }

    public void onExpiring(AdColonyInterstitial ad) {
        this.listener.onFullScreenAdExpired();
    }

    public void onReward(AdColonyReward reward) {
        // A null reward counts as a success. For example, a reward that comes before onOpened does
        // nothing, and onClosed then reports false.
        if ((reward == null || reward.success()) && this.opened) {
            this.rewarded = true;
            this.listener.onFullScreenAdCompleted();
        }
    }

    String getZoneId() {
        return this.zoneId;
    }
}
