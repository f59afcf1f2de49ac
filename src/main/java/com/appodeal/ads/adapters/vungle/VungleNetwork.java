package com.appodeal.ads.adapters.vungle;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.vungle.rewarded.VungleRewardedAdapter;
import com.appodeal.ads.adapters.vungle.video.VungleVideoAdapter;
import com.appodeal.ads.unified.UnifiedAd;

import org.json.JSONObject;

/**
 * Vungle in the mediation: its video and rewarded adapters, and the placement read from an ad unit
 * ({"status": "vungle", "placement_id": "VIDEO-1", "muted": true}; "muted" may be left out).
 */
public class VungleNetwork extends AdNetwork {

    public VungleNetwork() {
        super("vungle", AdType.Video, AdType.Rewarded);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        // Any type but Rewarded gets the video adapter.
        return adType == AdType.Rewarded ? new VungleRewardedAdapter() : new VungleVideoAdapter();
    }

    @Override
    public VungleNetworkData buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) throws Exception {
        // has() separates an absent "muted" (null, which keeps the SDK's default) from a set one.
        // getBoolean throws if the value is neither a boolean nor "true"/"false". The ternary is
        // typed Boolean, so null is passed without unboxing.
        return new VungleNetworkData(adUnit.getString("placement_id"),
                adUnit.has("muted") ? adUnit.getBoolean("muted") : null);
    }

    /**
     * The placement to load and play, and whether it plays muted (null: the SDK's default).
     */
    public static class VungleNetworkData {
        public final String placementId;
        public final Boolean muted;

        VungleNetworkData(String placementId, Boolean muted) {
            this.placementId = placementId;
            this.muted = muted;
        }
    }
}
