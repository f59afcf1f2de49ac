/*
 * Stand-in for the app-facing entry point of the ad-mediation SDK. For now it keeps the callbacks,
 * the banner view id and the initialized ad types, and show/hide switch the visibility of the
 * activity's banner view; it loads no ads.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/**
 * Static entry point of the ad SDK.
 */
public final class Appodeal {
    private static final String TAG = "Appodeal";
    /** Ad type flag of the banner shown in the app's {@link BannerView}. */
    private static final int BANNER_VIEW = 64;

    private static volatile InterstitialCallbacks interstitialCallbacks;
    private static volatile RewardedVideoCallbacks rewardedVideoCallbacks;
    private static volatile int bannerViewId = View.NO_ID;
    private static volatile int initializedTypes;
    private static volatile boolean bannerShown;

    private Appodeal() {
    }

    public static String getVersion() {
        return "0.0-stand-in";
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    /**
     * Nothing here asks for location, so there is nothing to turn off.
     */
    public static void disableLocationPermissionCheck() {
    }

    /**
     * No ads are requested here, so the flag has nothing to go to.
     */
    public static void setChildDirectedTreatment(boolean childDirected) {
    }

    /**
     * No ads are requested here, so the flag has nothing to go to.
     */
    public static void setTesting(boolean testing) {
    }

    /**
     * @param id id of the {@link BannerView} that banners are shown in
     */
    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    /**
     * Records the requested ad types.
     * @param adTypes ad type flags, e.g. 64 for the banner view
     */
    public static void initialize(Activity activity, String appKey, int adTypes, boolean hasConsent) {
        initializedTypes |= adTypes;
        Log.i(TAG, "initialized types=" + adTypes + " consent=" + hasConsent);
    }

    /**
     * Shows the banner view of the activity when the banner flag is given and initialized.
     */
    public static void show(Activity activity, int adTypes) {
        if ((adTypes & initializedTypes & BANNER_VIEW) != 0) {
            bannerShown = true;
            setBannerVisibility(activity, View.VISIBLE);
        }
    }

    /**
     * Hides the banner view of the activity when the banner flag is given.
     */
    public static void hide(Activity activity, int adTypes) {
        if ((adTypes & BANNER_VIEW) != 0) {
            bannerShown = false;
            setBannerVisibility(activity, View.GONE);
        }
    }

    /**
     * Shows the banner in a resumed activity if it is being shown.
     */
    public static void onResume(Activity activity, int adTypes) {
        if ((adTypes & BANNER_VIEW) != 0 && bannerShown) {
            setBannerVisibility(activity, View.VISIBLE);
        }
    }

    /**
     * Callers may be on any thread; the view is changed on the UI thread.
     */
    private static void setBannerVisibility(final Activity activity, final int visibility) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final View banner = activity.findViewById(bannerViewId);
                if (banner instanceof BannerView) {
                    banner.setVisibility(visibility);
                }
            }
        });
    }
}
