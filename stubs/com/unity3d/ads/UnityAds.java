/*
 * Stand-in for the Unity Ads SDK's static entry point. It serves no real ads: once initialized
 * with a game id, a load of a named placement makes it ready on the main thread; a show opens it
 * as a full-screen dialog: it starts, a tap is a click, and its Close button finishes it completed.
 * Events go to the listener given at initialize. No server.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import standin.StandInAds;

/**
 * Loads and shows full-screen ads by placement id.
 */
public final class UnityAds {
    private static final Set<String> ready = new HashSet<>();
    private static String gameId;
    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    /**
     * How a shown ad ended.
     */
    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    /**
     * Why a placement did not load.
     */
    public enum UnityAdsLoadError {
        INITIALIZE_FAILED, INVALID_ARGUMENT
    }

    /**
     * Initializes with the game; an empty game id leaves the SDK uninitialized.
     */
    public static void initialize(String game, IUnityAdsListener unityAdsListener) {
        gameId = game;
        listener = unityAdsListener;
    }

    public static void load(final String placementId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (gameId == null || gameId.isEmpty()) {
                    listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "not initialized");
                } else if (placementId == null || placementId.isEmpty()) {
                    listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "no placement id");
                } else {
                    ready.add(placementId);
                    listener.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        if (!ready.remove(placementId)) {
            return;
        }
        listener.onUnityAdsStart(placementId);
        StandInAds.showFullscreen(activity, "Unity ad " + placementId, Color.rgb(90, 60, 160), new Runnable() {
            @Override
            public void run() {
                listener.onUnityAdsClick(placementId);
            }
        }, new Runnable() {
            @Override
            public void run() {
                // Closing counts as completed here, while the SDK reports SKIPPED for an ad closed
                // before its end.
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
