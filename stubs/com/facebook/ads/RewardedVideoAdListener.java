/*
 * Stand-in for the Facebook Audience Network SDK: events of a rewarded video.
 */
package com.facebook.ads;

/**
 * Events of a {@link RewardedVideoAd}.
 */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
