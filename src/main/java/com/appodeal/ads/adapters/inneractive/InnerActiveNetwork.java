package com.appodeal.ads.adapters.inneractive;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.inneractive.banner.InnerActiveBanner;
import com.appodeal.ads.adapters.inneractive.interstitial.InnerActiveInterstitial;
import com.appodeal.ads.adapters.inneractive.mrec.InnerActiveMrec;
import com.appodeal.ads.adapters.inneractive.nativead.InnerActiveNative;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;

import org.json.JSONObject;

/**
 * InnerActive in the mediation: its adapters, and its params read from an ad unit
 * ({"status": "inner-active", "s2s_endpoint": "https://...?slot=123", "width": 320, "height": 50}).
 * Its ads come from the slot's endpoint server-to-server.
 */
public class InnerActiveNetwork extends AdNetwork {

    /**
     * The name given here, "inner-active", is the one the ad unit's "status" carries in the
     * example above; the adapters below cover all four types listed.
     */
    public InnerActiveNetwork() {
        super("inner-active", AdType.Interstitial, AdType.Banner, AdType.Mrec, AdType.Native);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        // Every type other than Interstitial, Banner and Mrec gets the native adapter, so only the
        // four types from the constructor should reach this switch.
        switch (adType) {
            case Interstitial:
                return new InnerActiveInterstitial();
            case Banner:
                return new InnerActiveBanner();
            case Mrec:
                return new InnerActiveMrec();
            default:
                return new InnerActiveNative();
        }
    }

    @Override
    public InnerActiveParams buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) throws Exception {
        // getString throws when "s2s_endpoint" is missing, so such an ad unit fails to build
        // params instead of loading without a url.
        return new InnerActiveParams(adUnit, adUnit.getString("s2s_endpoint"), restrictedData);
    }

    /**
     * The ad unit and the endpoint that serves its slot's ads.
     */
    public static class InnerActiveParams {
        public final JSONObject jsonData;
        public final String s2sEndpoint;
        public final RestrictedData restrictedData;

        InnerActiveParams(JSONObject jsonData, String s2sEndpoint, RestrictedData restrictedData) {
            this.jsonData = jsonData;
            this.s2sEndpoint = s2sEndpoint;
            this.restrictedData = restrictedData;
        }

        /**
         * @return a builder of MRAID params whose markup comes from the endpoint
         */
        public UnifiedMraidNetworkParams.Builder createMraidParamsBuilder() {
            UnifiedMraidNetworkParams params = new UnifiedMraidNetworkParams();
            // Only the url and the restricted data are set here; the ad unit's "width" and
            // "height" are not read into these params.
            params.url = s2sEndpoint;
            params.restrictedData = restrictedData;
            return new UnifiedMraidNetworkParams.Builder(params);
        }
    }
}
