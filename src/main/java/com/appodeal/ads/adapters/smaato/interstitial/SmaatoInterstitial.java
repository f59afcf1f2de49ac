/*
 * Loads a Smaato interstitial through the SDK's static Interstitial calls, using a holder object
 * as the load listener. The holder keeps what the SDK delivers, and show later asks it for the ad.
 * Show works only after load has created the holder; otherwise it reports a show failure.
 * onDestroy releases the holder and drops it.
 */
package com.appodeal.ads.adapters.smaato.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.adapters.smaato.SmaatoInterstitialHolder;
import com.appodeal.ads.adapters.smaato.SmaatoNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;

public class SmaatoInterstitial extends UnifiedInterstitial<SmaatoNetwork.SmaatoNetworkParams> {

    SmaatoInterstitialHolder listener;

    @Override
    public void load(Activity activity, UnifiedInterstitialParams adParams, SmaatoNetwork.SmaatoNetworkParams params, UnifiedInterstitialCallback callback) throws Exception {
        listener = new SmaatoInterstitialHolder(callback);
        // Mediation details are set through static calls on Interstitial, not on a single ad, and
        // only when a network name is present.
        if (!TextUtils.isEmpty(params.mediationNetworkName)) {
            Interstitial.setMediationNetworkName(params.mediationNetworkName);
            Interstitial.setMediationNetworkSDKVersion(Appodeal.getVersion());
            Interstitial.setMediationAdapterVersion(params.mediationAdapterVersion);
        }
        Interstitial.loadAd(params.adSpaceId, listener);
    }

    @Override
    public void show(Activity activity, UnifiedInterstitialCallback callback) {
        // The ad is null when load never ran, after onDestroy, or when the holder has no ad to
        // return.
        InterstitialAd ad = listener != null ? listener.getInterstitialAd() : null;
        if (ad != null && ad.isAvailableForPresentation()) {
            // The holder is marked as showing before showAd is called.
            listener.setShowing(true);
            ad.showAd(activity);
            return;
        }
        // This line is reached when there is no ad or the SDK says it cannot be presented, so the
        // failure is reported instead of a show.
        callback.onAdShowFailed();
    }

    @Override
    public void onDestroy() {
        if (listener != null) {
            listener.destroy();
            listener = null;
        }
    }
}
