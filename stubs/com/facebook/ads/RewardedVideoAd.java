/*
 * Stand-in for the Facebook Audience Network SDK's rewarded video (see FullScreenAd): closing it
 * completes the video.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * A rewarded video of one placement.
 */
public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    void onShown(RewardedVideoAdListener listener) {
        listener.onLoggingImpression(this);
    }

    @Override
    void onClosed(RewardedVideoAdListener listener) {
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
