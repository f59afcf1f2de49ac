package com.appodeal.ads.adapters.inmobi;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.inmobi.banner.BannerAdapter;
import com.appodeal.ads.adapters.inmobi.interstitial.InmobiInterstitialAdapter;
import com.appodeal.ads.adapters.inmobi.mrec.MrecAdapter;
import com.appodeal.ads.adapters.inmobi.nativead.InmobiNativeAdapter;
import com.appodeal.ads.adapters.inmobi.rewarded.InmobiRewardedAdapter;
import com.appodeal.ads.adapters.inmobi.video.VideoAdapter;
import com.appodeal.ads.unified.UnifiedAd;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * InMobi in the mediation: its adapters, and its params read from an ad unit
 * ({"status": "inmobi", "placement_id": 1234567890, "extras": {"key": "value"}}).
 */
public class InmobiNetwork extends AdNetwork {

    public InmobiNetwork() {
        super("inmobi", AdType.Interstitial, AdType.Video, AdType.Rewarded, AdType.Banner, AdType.Mrec,
                AdType.Native);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        switch (adType) {
            case Interstitial:
                return new InmobiInterstitialAdapter();
            case Video:
                return new VideoAdapter();
            case Rewarded:
                return new InmobiRewardedAdapter();
            case Banner:
                return new BannerAdapter();
            case Mrec:
                return new MrecAdapter();
            default:
                // Every ad type not listed here gets the native adapter.
                return new InmobiNativeAdapter();
        }
    }

    /**
     * Also puts the ad unit's extras into those that every InMobi request carries.
     */
    @Override
    public InmobiAdParams buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) throws Exception {
        JSONObject extras = adUnit.optJSONObject("extras");
        if (extras != null) {
            Iterator<String> keys = extras.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // The extras go into one static map shared by all ad units. A later unit's value
                // replaces an earlier one under the same key, and this code never removes entries.
                InmobiAdParams.extras.put(key, extras.getString(key));
            }
        }
        // The extras are stored before this read, so a unit without "placement_id" still adds its
        // extras before getLong throws. The placement id is numeric, for example 1234567890.
        return new InmobiAdParams(adUnit.getLong("placement_id"));
    }

    /**
     * The placement to load.
     */
    public static class InmobiAdParams {
        /** The extras that every InMobi request carries. */
        public static final Map<String, String> extras = new HashMap<>();

        public final long placementId;

        InmobiAdParams(long placementId) {
            this.placementId = placementId;
        }
    }
}
