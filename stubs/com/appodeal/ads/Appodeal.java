/*
 * Stand-in for the app-facing entry point of the ad-mediation SDK. initialize reads the ad units
 * of each requested ad type from the app's assets (ad_units.json), sorts them through a BidBundle
 * and has an AdController per type load the first one through its network's adapter; show, hide
 * and onResume work on those controllers. No server, no auction. Everything runs on the main
 * thread, whatever thread the app calls from.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.appodeal.ads.bidding.BidBundle;
import com.appodeal.ads.bidding.BidState;
import com.appodeal.ads.placement.AdTypeUtils;
import com.appodeal.ads.placement.PlacementRestrictions;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Static entry point of the ad SDK.
 */
public final class Appodeal {
    private static final String TAG = "Appodeal";
    /** Ad type flag of the banner shown in the app's {@link BannerView}. */
    private static final int BANNER_VIEW = 64;
    /** Ad type flags of the {@link AdType}s, in their order; 4 is the plain banner. */
    private static final int[] AD_TYPE_FLAGS = {1, 2, 128, 4 | BANNER_VIEW, 256, 512};
    /** The file in the app's assets with the ad units of each ad type. */
    private static final String AD_UNITS_ASSET = "ad_units.json";

    private static volatile InterstitialCallbacks interstitialCallbacks;
    private static volatile RewardedVideoCallbacks rewardedVideoCallbacks;
    private static volatile int bannerViewId = View.NO_ID;
    private static volatile int initializedTypes;
    private static volatile boolean bannerShown;
    /** The ad units by ad type name, read from the assets on the first initialize. */
    static JSONObject adUnits;
    static final Map<AdType, AdController> controllers = new EnumMap<>(AdType.class);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Appodeal() {
    }

    /**
     * This stub returns a fixed string, unlike the Appodeal SDK, which returns its own version.
     */
    public static String getVersion() {
        return "0.0-stand-in";
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    static InterstitialCallbacks interstitialCallbacks() {
        return interstitialCallbacks;
    }

    static RewardedVideoCallbacks rewardedVideoCallbacks() {
        return rewardedVideoCallbacks;
    }

    /**
     * Nothing here asks for location, so there is nothing to turn off.
     */
    public static void disableLocationPermissionCheck() {
    }

    /**
     * A child-directed app uses no placements targeted by the server.
     */
    public static void setChildDirectedTreatment(boolean childDirected) {
        PlacementRestrictions.setRestricted(childDirected);
    }

    /**
     * The ad units of the assets are the only ones, so there are no test ads to switch to.
     */
    public static void setTesting(boolean testing) {
    }

    /**
     * @param id id of the {@link BannerView} that banners are shown in
     */
    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    static int getBannerViewId() {
        return bannerViewId;
    }

    /**
     * Starts loading an ad of each requested type that the ad units have and that is not loading
     * yet.
     * @param adTypes ad type flags, e.g. 64 for the banner view
     * @param hasConsent whether the user agreed to personalized ads
     */
    public static void initialize(final Activity activity, String appKey, final int adTypes, final boolean hasConsent) {
        initializedTypes |= adTypes;
        Log.i(TAG, "initialized types=" + adTypes + " consent=" + hasConsent);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                RestrictedData restrictedData = new RestrictedData(hasConsent);
                for (AdType adType : AdType.values()) {
                    JSONObject units = readAdUnits(activity).optJSONObject(AdTypeUtils.AdTypeNames.getAdTypeName(adType));
                    if ((adTypes & AD_TYPE_FLAGS[adType.ordinal()]) != 0 && units != null
                            && !controllers.containsKey(adType)) {
                        controllers.put(adType, new AdController(adType, activity, restrictedData));
                        new BidBundle(units, adType).load(null);
                    }
                }
            }
        });
    }

    private static JSONObject readAdUnits(Activity activity) {
        if (adUnits == null) {
            try (InputStream in = activity.getAssets().open(AD_UNITS_ASSET)) {
                adUnits = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
                Log.w(TAG, "no ad units", e);
                adUnits = new JSONObject();
            }
        }
        return adUnits;
    }

    /**
     * The bids of an ad type are sorted: its controller, if the type is initialized, loads the
     * first.
     */
    static void onBidStateUpdated(AdType adType, BidState state) {
        AdController controller = controllers.get(adType);
        if (controller != null) {
            controller.load(state);
        }
    }

    /**
     * Shows the banner when the banner flag is given and initialized, and the first loaded
     * full-screen ad of the flags given, in the order interstitial, video, rewarded video.
     */
    public static void show(final Activity activity, final int adTypes) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                useActivity(activity);
                if ((adTypes & initializedTypes & AD_TYPE_FLAGS[AdType.Banner.ordinal()]) != 0) {
                    bannerShown = true;
                    showBanner(activity);
                }
                for (AdType adType : new AdType[]{AdType.Interstitial, AdType.Video, AdType.Rewarded}) {
                    AdController controller = controllers.get(adType);
                    if ((adTypes & AD_TYPE_FLAGS[adType.ordinal()]) != 0 && controller != null && controller.isLoaded()) {
                        controller.show(activity);
                        return;
                    }
                }
            }
        });
    }

    /**
     * Hides the banner view of the activity when the banner flag is given.
     */
    public static void hide(final Activity activity, final int adTypes) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AdController banner = controllers.get(AdType.Banner);
                if ((adTypes & AD_TYPE_FLAGS[AdType.Banner.ordinal()]) != 0 && banner != null) {
                    bannerShown = false;
                    banner.hideBanner(activity);
                }
            }
        });
    }

    /**
     * Shows the banner in a resumed activity if it is being shown.
     */
    public static void onResume(final Activity activity, final int adTypes) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                useActivity(activity);
                if ((adTypes & AD_TYPE_FLAGS[AdType.Banner.ordinal()]) != 0 && bannerShown) {
                    showBanner(activity);
                }
            }
        });
    }

    /**
     * Ads load and reload in the activity that the app last showed or resumed ads in.
     */
    private static void useActivity(Activity activity) {
        for (AdController controller : controllers.values()) {
            controller.setActivity(activity);
        }
    }

    private static void showBanner(Activity activity) {
        AdController banner = controllers.get(AdType.Banner);
        if (banner != null) {
            banner.showBanner(activity);
        }
    }
}
