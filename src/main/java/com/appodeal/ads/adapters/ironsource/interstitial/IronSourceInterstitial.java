/*
 * Loads and shows an ironSource demand-only interstitial for one instance id. load registers the
 * instances list from the request data, then either subscribes an InterstitialListener and reuses
 * or starts a load, or rejects the request. show plays the ad only when the SDK reports it ready.
 * The loaded and failed flags, set in onLoaded and onError, let the listener classify later ready
 * events.
 */
package com.appodeal.ads.adapters.ironsource.interstitial;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.ironsource.mediationsdk.IronSource;

import org.json.JSONArray;

public class IronSourceInterstitial extends UnifiedInterstitial<IronSourceNetwork.RequestParams> {

    /**
     * Kept from load so show can query and play the same instance; show relies on load having run
     * first.
     */
    private String instanceId;

    /**
     * Package-private so InterstitialListener, in the same package, can read both flags.
     */
    boolean loaded = false;
    boolean failed = false;

    @Override
    public void load(Activity activity, UnifiedInterstitialParams adParams, IronSourceNetwork.RequestParams data, UnifiedInterstitialCallback callback) throws Exception {
        instanceId = data.instanceId;

        // optJSONArray returns null when "instances" is missing or not an array, and that value is
        // passed on unchanged.
        JSONArray instances = data.jsonData.optJSONArray("instances");
        IronSourceNetwork.registerInstances(instances);

        if (IronSourceNetwork.canLoadInstance(instanceId)) {
            InterstitialListener listener = new InterstitialListener(this, callback);
            IronSourceNetwork.subscribeInterstitialListener(instanceId, listener);

            // An ad the SDK already holds is reported at once without a new request; the listener
            // stays subscribed for its show events.
            if (IronSource.isISDemandOnlyInterstitialReady(instanceId)) {
                callback.onAdLoaded();
            } else {
                // Sets the shared loading flag that the listener clears on close or show failure.
                IronSourceNetwork.setInterstitialLoading(true);
                IronSource.loadISDemandOnlyInterstitial(instanceId);
            }
        } else {
            // A refusal while the shared loading flag is set gives Canceled; otherwise the ad unit
            // is treated as incorrect.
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
        // Once set, any later ready event from the SDK is reported as expiry.
        loaded = true;
    }

    @Override
    public void onError(LoadingError loadingError) {
        super.onError(loadingError);
        // Once set, a later ready event only unsubscribes the listener and clears loading, with no
        // callback.
        failed = true;
    }

    @Override
    public void show(Activity activity, UnifiedInterstitialCallback callback) {
        // Readiness is checked again at show time because the SDK state may have changed since
        // load.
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
