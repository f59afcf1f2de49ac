/*
 * Loads and shows a Smaato interstitial as a unified video ad. Load wraps the callback in a
 * SmaatoInterstitialHolder and passes it as the listener to the static Interstitial.loadAd. The
 * holder later supplies the loaded InterstitialAd to show. Show needs a held ad that is available
 * for presentation, and onDestroy releases the holder.
 */
package com.appodeal.ads.adapters.smaato.video;

import android.app.Activity;
import android.text.TextUtils;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.adapters.smaato.SmaatoInterstitialHolder;
import com.appodeal.ads.adapters.smaato.SmaatoNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;

public class SmaatoVideo extends UnifiedVideo {

    SmaatoInterstitialHolder holder;

    @Override
    public void load(Activity activity, UnifiedAdParams params, Object requestParams, UnifiedAdCallback callback) throws Exception {
        // The casts throw ClassCastException unless the mediation layer passes video params,
        // SmaatoNetworkParams and a video callback.
        load(activity, (UnifiedVideoParams) params, (SmaatoNetwork.SmaatoNetworkParams) requestParams,
                (UnifiedVideoCallback) callback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        show(activity, (UnifiedVideoCallback) callback);
    }

    public void load(Activity activity, UnifiedVideoParams params, SmaatoNetwork.SmaatoNetworkParams requestParams,
            UnifiedVideoCallback callback) throws Exception {
        holder = new SmaatoInterstitialHolder(callback);
        // These mediation values go through static Interstitial setters, so they are not tied to
        // this holder instance. They are skipped when networkName is null or empty.
        if (!TextUtils.isEmpty(requestParams.networkName)) {
            Interstitial.setMediationNetworkName(requestParams.networkName);
            Interstitial.setMediationNetworkSDKVersion(Appodeal.getVersion());
            Interstitial.setMediationAdapterVersion(requestParams.adapterVersion);
        }
        Interstitial.loadAd(requestParams.adSpaceId, holder);
    }

    public void show(Activity activity, UnifiedVideoCallback callback) {
        // A null holder (before load or after onDestroy) and a holder with no ad yet both leave ad
        // null, which leads to onAdShowFailed.
        InterstitialAd ad = holder != null ? holder.getAd() : null;
        if (ad != null && ad.isAvailableForPresentation()) {
            // The holder is marked shown only on this branch, that is, only when an available ad
            // is actually presented.
            holder.setShown(true);
            ad.showAd(activity);
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (holder != null) {
            // The holder is destroyed and dropped, so a repeated onDestroy does nothing and a
            // later show reports failure.
            holder.destroy();
            holder = null;
        }
    }
}
