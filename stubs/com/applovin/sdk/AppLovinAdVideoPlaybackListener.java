/*
 * Stand-in for the AppLovin SDK's video playback listener.
 */
package com.applovin.sdk;

/**
 * An ad's video starts and ends.
 */
public interface AppLovinAdVideoPlaybackListener {
    void videoPlaybackBegan(AppLovinAd ad);

    void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
