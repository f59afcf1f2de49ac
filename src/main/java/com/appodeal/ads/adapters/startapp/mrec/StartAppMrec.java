/*
 * Loads a StartApp MREC view and reports the result through the shared banner listener base. The
 * nested listener adds the one piece that base leaves open: passing the received view to the MREC
 * callback. Failures and clicks are handled by the base class.
 */
package com.appodeal.ads.adapters.startapp.mrec;

import android.app.Activity;
import android.view.View;

import com.appodeal.ads.adapters.startapp.StartAppBannerListener;
import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.startapp.sdk.ads.banner.Mrec;

public class StartAppMrec extends UnifiedMrec<StartAppNetwork.StartAppNetworkParams> {

    private Mrec mrec;

    @Override
    public void load(Activity activity, UnifiedMrecParams adParams, StartAppNetwork.StartAppNetworkParams params, UnifiedMrecCallback callback) throws Exception {
        StartAppMrecListener listener = new StartAppMrecListener(callback);
        // Ad preferences are built from the network params for this activity, and the listener is
        // given at construction, before loadAd runs.
        mrec = new Mrec(activity, params.createAdPreferences(activity), listener);
        mrec.loadAd();
    }

    @Override
    public void onDestroy() {
        // Only the reference is cleared here; no SDK call is made.
        mrec = null;
    }

    final static class StartAppMrecListener extends StartAppBannerListener<UnifiedMrecCallback> {

        StartAppMrecListener(UnifiedMrecCallback callback) {
            super(callback);
        }

        @Override
        public void onReceiveAd(View view) {
            // The view the SDK delivers is passed to the callback as the loaded MREC.
            callback.onAdLoaded(view);
        }
    }
}
