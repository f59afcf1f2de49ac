/*
 * Loads and shows a video ad through the ironSource demand-only interstitial API, using the same
 * calls and IronSourceNetwork interstitial state as the interstitial adapter. load registers the
 * instances from the request data, then subscribes a VideoListener and reuses a ready ad or starts
 * a load, or rejects the request. show plays only a ready ad. The loaded and failed flags, set in
 * onLoaded and onError, let VideoListener classify later ready events.
 */
package com.appodeal.ads.adapters.ironsource.video;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.ironsource.mediationsdk.IronSource;

import org.json.JSONArray;

public class IronSourceVideo extends UnifiedVideo<IronSourceNetwork.RequestParams> {

    private String instanceId;

    /**
     * Package-private so VideoListener can read both flags; each starts false on a new object.
     */
    boolean loaded = false;
    boolean failed = false;

    @Override
    public void load(Activity activity, UnifiedVideoParams adParams, IronSourceNetwork.RequestParams data, UnifiedVideoCallback callback) throws Exception {
        instanceId = data.instanceId;

        // optJSONArray gives null for a missing or non-array "instances" value, which is passed on
        // unchanged.
        JSONArray instances = data.jsonData.optJSONArray("instances");
        IronSourceNetwork.registerInstances(instances);

        if (IronSourceNetwork.canLoadInstance(instanceId)) {
            VideoListener listener = new VideoListener(this, callback);
            // Subscribes through the interstitial calls, so video and interstitial loads share the
            // one interstitial loading flag.
            IronSourceNetwork.subscribeInterstitialListener(instanceId, listener);

            if (IronSource.isISDemandOnlyInterstitialReady(instanceId)) {
                callback.onAdLoaded();
            } else {
                IronSourceNetwork.setInterstitialLoading(true);
                IronSource.loadISDemandOnlyInterstitial(instanceId);
            }
        } else {
            // A refusal while that shared flag is set, by either a pending video or interstitial
            // load, gives Canceled; otherwise IncorrectAdunit.
            if (IronSourceNetwork.isInterstitialLoading()) {
                callback.onAdLoadFailed(LoadingError.Canceled);
            } else {
                callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            }
        }
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        loaded = true;
    }

    @Override
    public void onError(LoadingError loadingError) {
        super.onError(loadingError);
        failed = true;
    }

    @Override
    public void show(Activity activity, UnifiedVideoCallback callback) {
        // Readiness is checked again because the SDK state may have changed since load.
        if (IronSource.isISDemandOnlyInterstitialReady(instanceId)) {
            IronSource.showISDemandOnlyInterstitial(instanceId);
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
    }
}
