package com.appodeal.ads.adapters.ironsource;

import android.app.Activity;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.ironsource.interstitial.IronSourceInterstitial;
import com.appodeal.ads.adapters.ironsource.rewarded.IronSourceRewarded;
import com.appodeal.ads.adapters.ironsource.video.IronSourceVideo;
import com.appodeal.ads.unified.UnifiedAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * IronSource in the mediation: its adapters, its params read from an ad unit ({"status":
 * "ironsource", "app_key": "a1", "instance_id": "0", "instances": ["0", "1"]}), the instances
 * that may load, and the SDK's one interstitial listener, whose events go to the listener
 * subscribed for their instance. The SDK loads one interstitial at a time: until it is shown,
 * closed or failed, no other instance loads.
 */
public class IronSourceNetwork extends AdNetwork {
    /**
     * Shared by every adapter. Ids are only ever added, so a registered instance stays registered
     * while this class is loaded.
     */
    private static final Set<String> instances = new HashSet<>();
    /**
     * One listener per instance id; subscribing again for the same id replaces the earlier
     * listener.
     */
    private static final Map<String, ISDemandOnlyInterstitialListener> interstitialListeners = new HashMap<>();
    /**
     * While true, canLoadInstance returns false for every instance. Only
     * setInterstitialLoading(false) and onInterstitialLoadFailed clear it.
     */
    private static boolean interstitialLoading;

    /**
     * The SDK takes a single interstitial listener, so this one routes each event by instance id.
     * An event for an id with no subscriber is dropped.
     */
    private static final ISDemandOnlyInterstitialListener interstitialListener = new ISDemandOnlyInterstitialListener() {
        @Override
        public void onInterstitialAdReady(String instanceId) {
            ISDemandOnlyInterstitialListener listener = interstitialListeners.get(instanceId);
            if (listener != null) {
                listener.onInterstitialAdReady(instanceId);
            }
        }

        @Override
        public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) {
            ISDemandOnlyInterstitialListener listener = interstitialListeners.get(instanceId);
            if (listener != null) {
                listener.onInterstitialAdLoadFailed(instanceId, error);
            }
        }

        @Override
        public void onInterstitialAdOpened(String instanceId) {
            ISDemandOnlyInterstitialListener listener = interstitialListeners.get(instanceId);
            if (listener != null) {
                listener.onInterstitialAdOpened(instanceId);
            }
        }

        @Override
        public void onInterstitialAdClosed(String instanceId) {
            ISDemandOnlyInterstitialListener listener = interstitialListeners.get(instanceId);
            if (listener != null) {
                listener.onInterstitialAdClosed(instanceId);
            }
        }

        @Override
        public void onInterstitialAdShowFailed(String instanceId, IronSourceError error) {
            ISDemandOnlyInterstitialListener listener = interstitialListeners.get(instanceId);
            if (listener != null) {
                listener.onInterstitialAdShowFailed(instanceId, error);
            }
        }

        @Override
        public void onInterstitialAdClicked(String instanceId) {
            ISDemandOnlyInterstitialListener listener = interstitialListeners.get(instanceId);
            if (listener != null) {
                listener.onInterstitialAdClicked(instanceId);
            }
        }
    };

    public IronSourceNetwork() {
        super("ironsource", AdType.Interstitial, AdType.Video, AdType.Rewarded);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        switch (adType) {
            case Interstitial:
                return new IronSourceInterstitial();
            case Video:
                return new IronSourceVideo();
            default:
                return new IronSourceRewarded();
        }
    }

    @Override
    public void initialize(Activity activity, JSONObject adUnit) throws Exception {
        // getString throws when "app_key" is missing, so initialization stops before the routing
        // listener is set.
        IronSource.initISDemandOnly(activity, adUnit.getString("app_key"));
        IronSource.setISDemandOnlyInterstitialListener(interstitialListener);
    }

    @Override
    public RequestParams buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) throws Exception {
        // "instance_id" is required, and getString throws without it. The whole ad unit is kept so
        // that its "instances" array can be registered from jsonData.
        return new RequestParams(adUnit.getString("instance_id"), adUnit);
    }

    /**
     * @param instanceIds the ids of the instances that may load, or null for none
     */
    public static void registerInstances(JSONArray instanceIds) {
        // A null array registers nothing. The set makes a repeated id a no-op.
        if (instanceIds != null) {
            for (int i = 0; i < instanceIds.length(); i++) {
                instances.add(instanceIds.optString(i));
            }
        }
    }

    /**
     * @return whether the instance is registered and no interstitial is loading
     */
    public static boolean canLoadInstance(String instanceId) {
        // Both conditions must hold. For example, registered "1" gives false while "0" is still
        // loading.
        return instances.contains(instanceId) && !interstitialLoading;
    }

    public static void subscribeInterstitialListener(String instanceId, ISDemandOnlyInterstitialListener listener) {
        interstitialListeners.put(instanceId, listener);
    }

    public static void unsubscribeInterstitialListener(String instanceId) {
        // After this, the routing listener drops every event for this id.
        interstitialListeners.remove(instanceId);
    }

    public static void setInterstitialLoading(boolean loading) {
        interstitialLoading = loading;
    }

    public static boolean isInterstitialLoading() {
        return interstitialLoading;
    }

    /**
     * An interstitial failed to load: another may load.
     */
    public static void onInterstitialLoadFailed() {
        // Has the same effect as setInterstitialLoading(false).
        interstitialLoading = false;
    }

    public static LoadingError mapError(int errorCode) {
        // Only no-fill and timeout get their own errors; every other code becomes InternalError.
        switch (errorCode) {
            case IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW:
                return LoadingError.NoFill;
            case IronSourceError.ERROR_CODE_LOAD_TIMEOUT:
                return LoadingError.TimeoutError;
            default:
                return LoadingError.InternalError;
        }
    }

    /**
     * The instance to load, and the ad unit with the instances that may load ("instances").
     */
    public static class RequestParams {
        public final String instanceId;
        public final JSONObject jsonData;

        RequestParams(String instanceId, JSONObject jsonData) {
            this.instanceId = instanceId;
            this.jsonData = jsonData;
        }
    }
}
