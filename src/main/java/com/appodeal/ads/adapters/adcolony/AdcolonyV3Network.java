package com.appodeal.ads.adapters.adcolony;

import com.adcolony.sdk.AdColonyAdOptions;
import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.adcolony.rewarded.AdColonyRewarded;
import com.appodeal.ads.adapters.adcolony.video.AdColonyVideo;
import com.appodeal.ads.unified.UnifiedAd;

import org.json.JSONObject;

/**
 * AdColony in the mediation: its video and rewarded adapters, and the zone read from an ad unit
 * ({"status": "adcolony", "zone_id": "vz123"}).
 */
public class AdcolonyV3Network extends AdNetwork {

    public AdcolonyV3Network() {
        super("adcolony", AdType.Video, AdType.Rewarded);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        // Every ad type other than Rewarded, Video among them, gets the video adapter.
        return adType == AdType.Rewarded ? new AdColonyRewarded() : new AdColonyVideo();
    }

    @Override
    public AdColonyParams buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) throws Exception {
        // getString throws when the ad unit has no "zone_id", so such a unit fails here. Each
        // params object gets its own new options.
        return new AdColonyParams(adUnit.getString("zone_id"), new AdColonyAdOptions());
    }

    /**
     * The zone to request and the options of the request.
     */
    public static class AdColonyParams {
        public final String zoneId;
        public final AdColonyAdOptions adOptions;

        AdColonyParams(String zoneId, AdColonyAdOptions adOptions) {
            this.zoneId = zoneId;
            this.adOptions = adOptions;
        }
    }
}
