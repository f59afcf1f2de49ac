/*
 * Stand-in for the Chartboost SDK's static entry point. It serves no real ads: once a session is
 * started with an app id and signature, a cache of a location fills on the main thread; without
 * one it fails. A show plays the cached ad at once, without a screen: it is displayed, a rewarded
 * video completes, and it is dismissed. Events go to the delegate. No server.
 */
package com.chartboost.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Caches and shows interstitials and rewarded videos by location.
 */
public final class Chartboost {
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();
    private static boolean started;
    private static ChartboostDelegate delegate;

    private Chartboost() {
    }

    /**
     * Starts the session; an empty app id or signature leaves it unstarted.
     */
    public static void startWithAppId(String appId, String appSignature) {
        // Chartboost's own call also takes a context; here, only a non-empty id and signature
        // decide whether later caches succeed.
        started = appId != null && !appId.isEmpty() && appSignature != null && !appSignature.isEmpty();
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static void cacheInterstitial(String location) {
        cache(interstitials, location);
    }

    public static void showInterstitial(String location) {
        show(interstitials, location, false);
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void cacheRewardedVideo(String location) {
        cache(rewardedVideos, location);
    }

    public static void showRewardedVideo(String location) {
        show(rewardedVideos, location, true);
    }

    private static void cache(final Set<String> cached, final String location) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    cached.add(location);
                    delegate.didCacheAd(location);
                } else {
                    delegate.didFailToLoadAd(location, CBImpressionError.SESSION_NOT_STARTED);
                }
            }
        });
    }

    private static void show(Set<String> cached, String location, boolean rewarded) {
        if (cached.remove(location)) {
            delegate.didDisplayAd(location);
            if (rewarded) {
                delegate.didCompleteRewardedVideo(location);
            }
            delegate.didDismissAd(location);
        }
    }
}
