package com.appodeal.ads.adapters.appodeal;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.appodeal.nativead.AppodealNativeAdapter;
import com.appodeal.ads.unified.UnifiedAd;

import org.json.JSONObject;

/**
 * The mediation's own native ads: the ad unit is the ad ({"status": "appodeal", "title": ...,
 * "description": ..., "click_url": ..., "package": "com.example", "id": 7}).
 */
public class AppodealNativeNetwork extends AdNetwork {

    public AppodealNativeNetwork() {
        super("appodeal", AdType.Native);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        // Every ad type gets the native adapter, since this network serves only native ads.
        return new AppodealNativeAdapter();
    }

    @Override
    public AppodealNativeNetworkAdData buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) {
        // The whole ad unit is kept as the ad's JSON. An absent "package" gives null, and an
        // absent "id" gives 0.
        return new AppodealNativeNetworkAdData(adUnit, adUnit.optString("package", null), adUnit.optLong("id"));
    }

    /**
     * The ad's JSON and the package and id that its clicks are tracked under.
     */
    public static class AppodealNativeNetworkAdData {
        public final JSONObject json;
        public final String trackingPackage;
        public final long trackingId;

        AppodealNativeNetworkAdData(JSONObject json, String trackingPackage, long trackingId) {
            this.json = json;
            this.trackingPackage = trackingPackage;
            this.trackingId = trackingId;
        }
    }
}
