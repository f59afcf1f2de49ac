package com.appodeal.ads.adapters.unityads;

import android.content.Context;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.unityads.banner.UnityBannerAd;
import com.appodeal.ads.adapters.unityads.rewarded.UnityRewardedAd;
import com.appodeal.ads.adapters.unityads.video.UnityVideoAd;
import com.appodeal.ads.unified.UnifiedAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Unity Ads in the mediation: its adapters, the game and placement read from an ad unit
 * ({"status": "unityads", "game_id": "1234567", "placement_id": "video"}), the registry that
 * hands the SDK's events to the listener of each adapter by placement, and the count of shows
 * that the SDK is told.
 */
public class UnityadsNetwork extends AdNetwork {

    /**
     * The map is keyed by adapter, so an adapter holds at most one listener, but several adapters
     * may share a placement and all get its events. A LinkedHashMap delivers events in
     * registration order. Guard it by synchronizing on the map itself.
     */
    private static final Map<UnityAdapter, UnityAdsEventListener> listeners = new LinkedHashMap<>();
    /**
     * These are running totals since the class loaded. Each track call adds to them before telling
     * the SDK.
     */
    private static int shows;
    private static int missedShows;

    public UnityadsNetwork() {
        super("unityads", AdType.Video, AdType.Rewarded, AdType.Banner);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        switch (adType) {
            case Rewarded:
                return new UnityRewardedAd();
            case Banner:
                return new UnityBannerAd();
            default:
                return new UnityVideoAd();
        }
    }

    @Override
    public UnityadsParams buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) throws Exception {
        // Initialize runs on every build with the same static listener. optString does not throw
        // on a missing "game_id", unlike getString for "placement_id".
        UnityAds.initialize(adUnit.optString("game_id"), EVENTS);
        return new UnityadsParams(adUnit.getString("placement_id"));
    }

    /**
     * Keeps the adapter's listener and loads its placement.
     */
    public static void registerListener(UnityAdapter adapter, UnityAdsEventListener listener) {
        synchronized (listeners) {
            // Registering the same adapter again replaces its listener.
            listeners.put(adapter, listener);
        }
        // The listener is in the map before the load starts, so a ready or failed event for the
        // placement always finds it.
        UnityAds.load(listener.placementId);
    }

    public static void unregisterListener(UnityAdapter adapter) {
        synchronized (listeners) {
            // Events after this no longer reach the adapter's listener. An adapter that was never
            // registered is ignored.
            listeners.remove(adapter);
        }
    }

    /**
     * Counts shows of Unity ads and tells the SDK.
     */
    public static void trackShow(Context context, int count) {
        MediationMetaData metaData = new MediationMetaData(context);
        // The SDK gets the total, not the increment: counts of 2 and then 1 send ordinals 2 and
        // then 3.
        metaData.setOrdinal(shows += count);
        metaData.commit();
    }

    /**
     * Counts Unity ads that failed to show and tells the SDK.
     */
    public static void trackShowFailed(Context context, int count) {
        MediationMetaData metaData = new MediationMetaData(context);
        // The ordinal is the running total of missed shows, as with shows above.
        metaData.setMissedImpressionOrdinal(missedShows += count);
        metaData.commit();
    }

    static LoadingError mapError(UnityAds.UnityAdsLoadError error) {
        // Only INVALID_ARGUMENT is blamed on the ad unit. Every other load error is internal.
        return error == UnityAds.UnityAdsLoadError.INVALID_ARGUMENT ? LoadingError.IncorrectAdunit : LoadingError.InternalError;
    }

    private static List<UnityAdsEventListener> listenersOf(String placementId) {
        // Matches are copied under the lock and called outside it. A listener can therefore
        // register or unregister from its own callback. An unknown placement yields an empty list
        // and its event is dropped.
        List<UnityAdsEventListener> result = new ArrayList<>();
        synchronized (listeners) {
            for (UnityAdsEventListener listener : listeners.values()) {
                if (listener.placementId.equals(placementId)) {
                    result.add(listener);
                }
            }
        }
        return result;
    }

    /**
     * The SDK's listener: each event goes to the listeners of its placement.
     */
    private static final IUnityAdsListener EVENTS = new IUnityAdsListener() {
        @Override
        public void onUnityAdsReady(String placementId) {
            for (UnityAdsEventListener listener : listenersOf(placementId)) {
                listener.onLoaded();
            }
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            for (UnityAdsEventListener listener : listenersOf(placementId)) {
                // The SDK's message is not passed on. Only the mapped error is.
                listener.onLoadFailed(mapError(error));
            }
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            for (UnityAdsEventListener listener : listenersOf(placementId)) {
                listener.onUnityAdsStart(placementId);
            }
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            for (UnityAdsEventListener listener : listenersOf(placementId)) {
                listener.onUnityAdsFinish(placementId, finishState);
            }
        }

        @Override
        public void onUnityAdsClick(String placementId) {
            for (UnityAdsEventListener listener : listenersOf(placementId)) {
                listener.onUnityAdsClick(placementId);
            }
        }
    };

    /**
     * The placement to load and show.
     */
    public static class UnityadsParams {
        public final String placementId;

        UnityadsParams(String placementId) {
            this.placementId = placementId;
        }
    }
}
