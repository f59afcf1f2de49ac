/*
 * Stand-in for the IronSource SDK's demand-only API (see standin.StandInAds): one listener per ad
 * type gets the events of every instance; a loaded instance is ready until it is shown, in the
 * activity given at init. Closing a rewarded video earns its reward.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.util.HashSet;
import java.util.Set;
import java.util.function.IntConsumer;

import standin.StandInAds;

/**
 * Static entry point of the SDK.
 */
public final class IronSource {
    private static final int COLOR = Color.rgb(80, 40, 130);

    private static Activity activity;
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedVideoListener;
    private static final Set<String> readyInterstitials = new HashSet<>();
    private static final Set<String> readyRewardedVideos = new HashSet<>();

    private IronSource() {
    }

    /**
     * @param activity the activity that the ads are shown in
     */
    public static void initISDemandOnly(Activity activity, String appKey) {
        // The app key is ignored here; IronSource uses it to start its SDK.
        IronSource.activity = activity;
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return readyInterstitials.contains(instanceId);
    }

    public static void loadISDemandOnlyInterstitial(final String instanceId) {
        load(readyInterstitials, instanceId, () -> interstitialListener.onInterstitialAdReady(instanceId),
                code -> interstitialListener.onInterstitialAdLoadFailed(instanceId, error(code)));
    }

    public static void showISDemandOnlyInterstitial(final String instanceId) {
        final ISDemandOnlyInterstitialListener listener = interstitialListener;
        if (show(readyInterstitials, instanceId, () -> listener.onInterstitialAdClicked(instanceId),
                () -> listener.onInterstitialAdClosed(instanceId))) {
            listener.onInterstitialAdOpened(instanceId);
        } else {
            listener.onInterstitialAdShowFailed(instanceId, error(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW));
        }
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return readyRewardedVideos.contains(instanceId);
    }

    public static void loadISDemandOnlyRewardedVideo(final String instanceId) {
        load(readyRewardedVideos, instanceId, () -> rewardedVideoListener.onRewardedVideoAdLoadSuccess(instanceId),
                code -> rewardedVideoListener.onRewardedVideoAdLoadFailed(instanceId, error(code)));
    }

    public static void showISDemandOnlyRewardedVideo(final String instanceId) {
        final ISDemandOnlyRewardedVideoListener listener = rewardedVideoListener;
        if (show(readyRewardedVideos, instanceId, () -> listener.onRewardedVideoAdClicked(instanceId), () -> {
            // Every close earns the reward here; IronSource rewards only a completed video.
            listener.onRewardedVideoAdRewarded(instanceId);
            listener.onRewardedVideoAdClosed(instanceId);
        })) {
            listener.onRewardedVideoAdOpened(instanceId);
        } else {
            listener.onRewardedVideoAdShowFailed(instanceId, error(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW));
        }
    }

    private static void load(final Set<String> ready, final String instanceId, final Runnable onReady,
            final IntConsumer onFailed) {
        StandInAds.answer(instanceId, () -> {
            ready.add(instanceId);
            onReady.run();
        }, onFailed);
    }

    /**
     * @return false when the instance has no ad ready
     */
    private static boolean show(Set<String> ready, String instanceId, Runnable onClick, Runnable onClose) {
        if (!ready.remove(instanceId)) {
            return false;
        }
        StandInAds.showFullscreen(activity, "IronSource ad " + instanceId, COLOR, onClick, onClose);
        return true;
    }

    private static IronSourceError error(int code) {
        return new IronSourceError(code, "IronSource error " + code);
    }
}
