/*
 * Stand-in for the MeldeZo ad SDK: a rewarded video load.
 */
package com.meldezo.sdk;

public class RewardedVideoAd extends FullScreenAd {
    public RewardedVideoAd() {
        super(true);
    }
}
