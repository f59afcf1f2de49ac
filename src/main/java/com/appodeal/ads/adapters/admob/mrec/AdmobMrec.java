/*
 * Loads an AdMob medium-rectangle banner and reports its lifecycle through the unified MREC
 * callback. loadBanner builds an AdView from the ad unit id and request in AdmobParams, then
 * attaches a listener that holds both the callback and that view. On success the listener hands
 * the view itself to the callback. On failure it logs the raw error code and reports the mapped
 * error. onDestroy detaches the listener and destroys the view.
 */
package com.appodeal.ads.adapters.admob.mrec;

import android.app.Activity;

import com.appodeal.ads.adapters.admob.AdmobNetwork;
import com.appodeal.ads.adapters.admob.AdmobNetwork.AdmobParams;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobMrec extends UnifiedMrec {

    private AdView adView;

    @Override
    public void load(Activity activity, UnifiedAdParams unifiedAdParams, Object adParams, UnifiedAdCallback unifiedAdCallback) throws Exception {
        loadBanner(activity, (UnifiedMrecParams) unifiedAdParams, (AdmobParams) adParams, (UnifiedMrecCallback) unifiedAdCallback);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Removing the listener before destroy stops late ad events from reaching the callback
            // after teardown.
            adView.setAdListener(null);
            adView.destroy();
            adView = null;
        }
    }

    public void loadBanner(Activity activity, UnifiedMrecParams unifiedMrecParams, AdmobParams admobParams, UnifiedMrecCallback unifiedMrecCallback) throws Exception {
        adView = new AdView(activity);
        adView.setAdUnitId(admobParams.adUnitId);
        // MEDIUM_RECTANGLE is AdMob's fixed 300x250 dp size.
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdListener(new AdmobMrecListener(unifiedMrecCallback, adView));
        adView.loadAd(admobParams.adRequest);
    }

    static final class AdmobMrecListener extends AdListener {

        private UnifiedMrecCallback callback;
        /**
         * Kept so onAdLoaded can pass the loaded view on to the callback.
         */
        private AdView adView;

        AdmobMrecListener(UnifiedMrecCallback callback, AdView adView) {
            this.callback = callback;
            this.adView = adView;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            callback.onAdLoaded(adView);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            // The raw AdMob code is logged before AdmobNetwork.mapError converts it to the unified
            // error type.
            callback.printError(null, errorCode);
            callback.onAdLoadFailed(AdmobNetwork.mapError(errorCode));
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            // Leaving the app after a tap is the only event this listener reports as a click.
            callback.onAdClicked();
        }
    }
}
