package com.appodeal.ads.adapters.applovin;

import com.applovin.sdk.AppLovinSdk;
import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.applovin.banner.AppLovinBannerAdapter;
import com.appodeal.ads.adapters.applovin.mrec.ApplovinMrec;
import com.appodeal.ads.adapters.applovin.nativeads.ApplovinNative;
import com.appodeal.ads.unified.UnifiedAd;

import org.json.JSONObject;

/**
 * AppLovin in the mediation: its adapters, and its params read from an ad unit
 * ({"status": "applovin", "zone_id": "abc", "url": "http://host/native"}, the url for native ads).
 */
public class ApplovinNetwork extends AdNetwork {

    /** The error code of a load that found no ad. */
    private static final int NO_FILL = 204;

    public ApplovinNetwork() {
        super("applovin", AdType.Banner, AdType.Mrec, AdType.Native);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        switch (adType) {
            case Banner:
                return new AppLovinBannerAdapter();
            case Mrec:
                return new ApplovinMrec();
            default:
                // Every ad type other than Banner and Mrec gets the native adapter.
                return new ApplovinNative();
        }
    }

    @Override
    public ApplovinNetworkParams buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) {
        // An absent "zone_id" gives a null zone. The whole ad unit goes along as jsonData so that
        // the native adapter can read its "url".
        return new ApplovinNetworkParams(AppLovinSdk.getInstance(), adUnit.optString("zone_id", null), adUnit,
                restrictedData);
    }

    /**
     * @param errorCode an AppLovin load error code
     */
    public static LoadingError mapError(int errorCode) {
        // Only code 204 is no fill. Every other code is an internal error.
        return errorCode == NO_FILL ? LoadingError.NoFill : LoadingError.InternalError;
    }

    /**
     * The SDK, the zone to load, and the ad unit with the native ads' url.
     */
    public static class ApplovinNetworkParams {
        public final AppLovinSdk appLovinSdk;
        public final AppLovinSdk sdk;
        public final String zoneId;
        public final JSONObject jsonData;
        public final RestrictedData restrictedData;

        ApplovinNetworkParams(AppLovinSdk sdk, String zoneId, JSONObject jsonData, RestrictedData restrictedData) {
            // appLovinSdk and sdk hold the same instance under two names.
            this.appLovinSdk = sdk;
            this.sdk = sdk;
            this.zoneId = zoneId;
            this.jsonData = jsonData;
            this.restrictedData = restrictedData;
        }
    }
}
