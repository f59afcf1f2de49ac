/*
 * Stand-in for the Ogury (Presage) SDK's opt-in (rewarded) video: an interstitial whose close,
 * the video watched to its end, gives the reward.
 */
package io.presage.interstitial.optinvideo;

import android.content.Context;

import io.presage.common.AdConfig;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

/**
 * A rewarded video of an asset key.
 */
public class PresageOptinVideo extends PresageInterstitial {

    public PresageOptinVideo(Context context, AdConfig adConfig) {
        super(context, adConfig);
    }

    public void setOptinVideoCallback(PresageOptinVideoCallback callback) {
        setInterstitialCallback(callback);
    }

    @Override
    protected void onClosed(PresageInterstitialCallback shownTo) {
        ((PresageOptinVideoCallback) shownTo).onAdRewarded(new RewardItem());
        super.onClosed(shownTo);
    }
}
