/*
 * Stand-in for the ad-mediation SDK's rewarded video callbacks (the app-facing interface).
 */
package com.appodeal.ads;

/**
 * Rewarded video events, as the app receives them.
 */
public interface RewardedVideoCallbacks {
    void onRewardedVideoLoaded(boolean isPrecache);

    void onRewardedVideoFailedToLoad();

    void onRewardedVideoShown();

    void onRewardedVideoShowFailed();

    void onRewardedVideoFinished(double amount, String name);

    void onRewardedVideoClosed(boolean finished);

    void onRewardedVideoExpired();

    void onRewardedVideoClicked();
}
