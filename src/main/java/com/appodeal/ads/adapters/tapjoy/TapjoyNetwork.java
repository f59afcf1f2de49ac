package com.appodeal.ads.adapters.tapjoy;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.tapjoy.rewarded.TapjoyRewardedAdapter;
import com.appodeal.ads.adapters.tapjoy.video.TapjoyVideoAdapter;
import com.appodeal.ads.unified.UnifiedAd;
import com.tapjoy.TJPlacement;

import org.json.JSONObject;

/**
 * Tapjoy in the mediation: its video and rewarded adapters, and the placement read from an ad unit
 * ({"status": "tapjoy", "placement_name": "video_unit"}).
 */
public class TapjoyNetwork extends AdNetwork {

    public TapjoyNetwork() {
        super("tapjoy", AdType.Video, AdType.Rewarded);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        // Any type but Rewarded gets the video adapter. The constructor registers only Video and
        // Rewarded.
        return adType == AdType.Rewarded ? new TapjoyRewardedAdapter() : new TapjoyVideoAdapter();
    }

    @Override
    public TapjoyNetworkParams buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) throws Exception {
        // getString throws when "placement_name" is missing, so building the params fails instead
        // of requesting an empty placement.
        return new TapjoyNetworkParams(adUnit.getString("placement_name"));
    }

    /**
     * The placement to request; it keeps the placement that the adapter requests.
     */
    public static class TapjoyNetworkParams {
        public final String placementName;
        private TJPlacement placement;

        TapjoyNetworkParams(String placementName) {
            this.placementName = placementName;
        }

        public void setPlacement(TJPlacement placement) {
            // Each call replaces the placement kept before.
            this.placement = placement;
        }
    }
}
