/*
 * Loads a Smaato banner at medium-rectangle size and delivers it as a unified MREC. Load creates
 * the BannerView and attaches an MrecListener before the request starts. It turns off auto reload
 * and sets mediation metadata when a network name is given, then requests the ad space. The
 * listener passes the loaded view to the MREC callback, and onDestroy tears the view down.
 */
package com.appodeal.ads.adapters.smaato.mrec;

import android.app.Activity;
import android.text.TextUtils;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.adapters.smaato.SmaatoAdCallback;
import com.appodeal.ads.adapters.smaato.SmaatoNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerView;

public class SmaatoMrec extends UnifiedMrec {

    BannerView banner;

    @Override
    public void load(Activity activity, UnifiedAdParams params, Object requestParams, UnifiedAdCallback callback) throws Exception {
        load(activity, (UnifiedMrecParams) params, (SmaatoNetwork.SmaatoNetworkParams) requestParams,
                (UnifiedMrecCallback) callback);
    }

    public void load(Activity activity, UnifiedMrecParams params, SmaatoNetwork.SmaatoNetworkParams requestParams,
            UnifiedMrecCallback callback) throws Exception {
        banner = new BannerView(activity);
        banner.setEventListener(new MrecListener(callback));
        // With auto reload disabled, the view only serves the ad requested by this load call and
        // does not fetch new creatives on a timer.
        banner.setAutoReloadInterval(AutoReloadInterval.DISABLED);
        // The network name, the Appodeal SDK version and the adapter version are set together.
        // They are all skipped when networkName is null or empty.
        if (!TextUtils.isEmpty(requestParams.networkName)) {
            banner.setMediationNetworkName(requestParams.networkName);
            banner.setMediationNetworkSDKVersion(Appodeal.getVersion());
            banner.setMediationAdapterVersion(requestParams.adapterVersion);
        }
        // The size is fixed at 300x250 whatever the params hold.
        banner.loadAd(requestParams.adSpaceId, BannerAdSize.MEDIUM_RECTANGLE_300x250);
    }

    @Override
    public void onDestroy() {
        if (banner != null) {
            // The view is destroyed before its listener is removed, and nulling the field makes a
            // repeated onDestroy a no-op.
            banner.destroy();
            banner.setEventListener(null);
            banner = null;
        }
    }

    /**
     * Only onAdLoaded is defined here. The loaded BannerView itself is handed to the callback as
     * the view to display.
     */
    static final class MrecListener extends SmaatoAdCallback<UnifiedMrecCallback> {

        MrecListener(UnifiedMrecCallback callback) {
            super(callback);
        }

        @Override
        public void onAdLoaded(BannerView mrec) {
            callback.onAdLoaded(mrec);
        }
    }
}
