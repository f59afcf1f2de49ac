/*
 * Maps AppLovin load, display, click and video playback callbacks for one full-screen ad onto
 * FullScreenAdListener. A received ad is stored on its AppLovinFullScreenAd before the load is
 * reported. The last playback result decides whether the close is reported as rewarded. Reward
 * validation, quota, playback-start and decline callbacks are accepted but do nothing.
 */
package com.meldezo.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAdListener;

import java.util.Map;

class AppLovinAdListener implements AppLovinAdClickListener, AppLovinAdDisplayListener, AppLovinAdLoadListener, AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener {
    private AppLovinFullScreenAd owner;
    private FullScreenAdListener listener;
    /**
     * Holds the fullyWatched flag from the latest videoPlaybackEnded. It stays false if playback
     * never ends, so an ad closed mid-video reports false.
     */
    private boolean videoFullyWatched;

    AppLovinAdListener(AppLovinFullScreenAd owner, FullScreenAdListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public void adClicked(AppLovinAd appLovinAd) {
        this.listener.onFullScreenAdClicked();
    }

    public void adDisplayed(AppLovinAd appLovinAd) {
        this.listener.onFullScreenAdShown();
    }

    public void adHidden(AppLovinAd appLovinAd) {
        this.listener.onFullScreenAdClosed(this.videoFullyWatched);
    }

    public void adReceived(AppLovinAd appLovinAd) {
        owner.ad = appLovinAd;
        listener.onFullScreenAdLoaded(owner);
    }

    public void failedToReceiveAd(int errorCode) {
        // Every load failure code is reported as no fill.
        this.listener.onFullScreenAdFailedToLoad(AdError.NoFill);
    }

    public void validationRequestFailed(AppLovinAd appLovinAd, int errorCode) {
    }

    public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> response) {
    }

    public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> response) {
    }

    public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> response) {
    }

    public void videoPlaybackBegan(AppLovinAd appLovinAd) {
    }

    public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
        this.videoFullyWatched = fullyWatched;
        // Completion fires only after a full watch. A partial view still sets the flag, to false.
        if (fullyWatched) {
            this.listener.onFullScreenAdCompleted();
        }
    }

    public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
    }
}
