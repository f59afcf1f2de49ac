/*
 * Stand-in for the MeldeZo ad SDK: a native load. It tries the requests in their order until one
 * of the SDK's own demand fills; the ad's assets are those of the request.
 */
package com.meldezo.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeAd {
    private static final String TAG = "MeldeZo";
    private NativeAdObject ad;

    public void loadAd(Activity activity, String adUnitId, final List<JSONObject> requests, Map<String, String> assets,
                       long segmentId, final NativeListener listener) {
        Log.i(TAG, "load " + adUnitId + " segment " + segmentId + " " + assets);
        Demand.post(new Runnable() {
            @Override
            public void run() {
                for (JSONObject request : requests) {
                    Demand demand = new Demand(request);
                    if (demand.isOwn() && demand.ownFills()) {
                        ad = new NativeAdObject(demand, listener);
                        listener.onNativeLoaded(ad);
                        return;
                    }
                }
                listener.onNativeFailedToLoad(AdError.NoFill);
            }
        });
    }

    public void destroy() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    public void trackError(int code) {
        Log.i(TAG, "error " + code);
    }
}
