/*
 * Wraps an AdColony interstitial as a unified video ad. Load casts the generic parameters and asks
 * AdColony for an interstitial, passing a listener that holds this object and the caller's
 * callback. Show plays the stored interstitial. onDestroy releases it. This class only reads and
 * clears the interstitial field and never assigns it.
 */
package com.appodeal.ads.adapters.adcolony.video;

import android.app.Activity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.appodeal.ads.adapters.adcolony.AdcolonyV3Network;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;

public class AdColonyVideo extends UnifiedVideo {

    AdColonyInterstitial interstitial;

    @Override
    public void load(Activity activity, UnifiedAdParams unifiedAdParams, Object networkAdParams, UnifiedAdCallback callback) throws Exception {
        // The casts throw ClassCastException if the caller passes parameters or a callback of
        // another type.
        requestAd(activity, (UnifiedVideoParams) unifiedAdParams, (AdcolonyV3Network.AdColonyParams) networkAdParams, (UnifiedVideoCallback) callback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        showAd(activity, (UnifiedVideoCallback) callback);
    }

    public void requestAd(Activity activity, UnifiedVideoParams unifiedVideoParams, AdcolonyV3Network.AdColonyParams adParams, UnifiedVideoCallback callback) throws Exception {
        AdColonyVideoListener listener = new AdColonyVideoListener(callback, this);
        AdColony.requestInterstitial(adParams.zoneId, listener, adParams.adOptions);
    }

    public void showAd(Activity activity, UnifiedVideoCallback callback) {
        // If no interstitial is stored or it has expired, the callback gets a show failure and
        // show is not called.
        if (interstitial == null || interstitial.isExpired()) {
            callback.onAdShowFailed();
        } else {
            interstitial.show();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitial != null) {
            // Detach the listener before destroying so the released interstitial no longer
            // notifies it.
            interstitial.setListener(null);
            interstitial.destroy();
            // Clearing the field makes a later showAd report failure and a repeated onDestroy do
            // nothing.
            interstitial = null;
        }
    }
}
