/*
 * Wraps a Presage interstitial so the mediation layer can load, show and release it through the
 * unified interstitial contract. The generic load and show overrides cast their arguments and hand
 * off to typed overloads. Load builds the Presage ad, keeps it in a field, attaches a
 * PresageCallback and starts loading. PresageCallback turns SDK events into unified callback
 * calls. Show only works after a load has left a loaded ad in the field, and onDestroy clears that
 * field.
 */
package com.appodeal.ads.adapters.ogury.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.ogury.OguryNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;

import io.presage.common.AdConfig;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

public class OguryInterstitial extends UnifiedInterstitial {
    private PresageInterstitial ad;

    @Override
    public void load(Activity activity, UnifiedAdParams params, Object requestParams, UnifiedAdCallback callback) throws Exception {
        // The casts throw ClassCastException unless the mediation layer passes interstitial
        // params, OguryNetwork.RequestParams and an interstitial callback.
        load(activity, (UnifiedInterstitialParams) params, (OguryNetwork.RequestParams) requestParams,
                (UnifiedInterstitialCallback) callback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        show(activity, (UnifiedInterstitialCallback) callback);
    }

    public void load(Activity activity, UnifiedInterstitialParams params, OguryNetwork.RequestParams requestParams,
            UnifiedInterstitialCallback callback) throws Exception {
        PresageInterstitial ad;
        // TextUtils.isEmpty is true for both null and an empty key, so either case uses the
        // activity-only constructor with no AdConfig.
        if (TextUtils.isEmpty(requestParams.assetKey)) {
            ad = new PresageInterstitial(activity);
        } else {
            ad = new PresageInterstitial(activity, new AdConfig(requestParams.assetKey));
        }

        // The field is set before load() so show can check it later, and a second load call
        // replaces the earlier instance in this field.
        this.ad = ad;
        ad.setInterstitialCallback(new PresageCallback(callback));
        ad.load();
    }

    public void show(Activity activity, UnifiedInterstitialCallback callback) {
        // A null ad covers show before any load and show after onDestroy, and isLoaded covers show
        // before the SDK has finished loading; each case ends in onAdShowFailed.
        if (ad != null && ad.isLoaded()) {
            ad.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        // Only the reference is dropped, so any later show call fails through the null check.
        ad = null;
    }


    /**
     * Forwards each Presage event to the unified callback it wraps. Both onAdNotAvailable and
     * onAdNotLoaded count as NoFill, and onAdAvailable does nothing, so success is reported only
     * through onAdLoaded.
     */
    static final class PresageCallback implements PresageInterstitialCallback {

        private final UnifiedInterstitialCallback callback;

        PresageCallback(UnifiedInterstitialCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdNotAvailable() {
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdLoaded() {
            callback.onAdLoaded();
        }

        @Override
        public void onAdAvailable() {
            // not used
        }

        @Override
        public void onAdNotLoaded() {
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdDisplayed() {
            callback.onAdShown();
        }

        @Override
        public void onAdClosed() {
            callback.onAdClosed();
        }

        @Override
        public void onAdError(int code) {
            String errorMessage = OguryNetwork.getErrorMessage(code);
            // The message and the raw code are logged before the code decides how the error is
            // reported.
            callback.printError(errorMessage, code);
            // error code 4 means the loaded ad has expired
            if (code == 4) {
                callback.onAdExpired();
            } else {
                // Any code other than 4 is turned into a LoadingError by OguryNetwork and reported
                // as a load failure.
                callback.onAdLoadFailed(OguryNetwork.getLoadingError(code));
            }
        }

    }
}
