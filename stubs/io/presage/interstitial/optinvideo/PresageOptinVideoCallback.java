/*
 * Stand-in for the Ogury (Presage) SDK: events of an opt-in video.
 */
package io.presage.interstitial.optinvideo;

import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.PresageInterstitialCallback;

/**
 * Events of a {@link PresageOptinVideo}.
 */
public interface PresageOptinVideoCallback extends PresageInterstitialCallback {
    void onAdRewarded(RewardItem rewardItem);
}
