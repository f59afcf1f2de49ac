/*
 * Stand-in for the AdColony SDK's interstitial: a show plays the ad at once, without a screen: it
 * opens, rewards the reward listener and closes. An ad plays once; after that, or once destroyed,
 * it is expired.
 */
package com.adcolony.sdk;

/**
 * A filled ad of one zone.
 */
public class AdColonyInterstitial {
    private final String zoneId;
    private AdColonyInterstitialListener listener;
    private boolean expired;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public AdColonyInterstitialListener getListener() {
        return listener;
    }

    public void setListener(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public String getZoneID() {
        return zoneId;
    }

    public boolean isExpired() {
        return expired;
    }

    /**
     * @return false when the ad is expired
     */
    public boolean show() {
        if (expired) {
            return false;
        }
        // Opened, reward and closed all fire inside this call, unlike the SDK.
        expired = true;
        if (listener != null) {
            listener.onOpened(this);
        }
        if (AdColony.getRewardListener() != null) {
            AdColony.getRewardListener().onReward(new AdColonyReward(zoneId, true));
        }
        if (listener != null) {
            listener.onClosed(this);
        }
        return true;
    }

    public boolean destroy() {
        expired = true;
        listener = null;
        return true;
    }
}
