package com.appodeal.ads.adapters.vast;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.vast.rewarded.VastRewardedAdapter;
import com.appodeal.ads.adapters.vast.video.VastVideoAd;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.vast.UnifiedVastNetworkParams;

import org.json.JSONObject;

/**
 * VAST in the mediation: its adapters, and its params read from an ad unit
 * ({"status": "vast", "url": "https://..."}, or the VAST document itself under "adm").
 */
public class VASTNetwork extends AdNetwork {

    public VASTNetwork() {
        super("vast", AdType.Video, AdType.Rewarded);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        // Any type but Video gets the rewarded adapter.
        return adType == AdType.Video ? new VastVideoAd() : new VastRewardedAdapter();
    }

    @Override
    public VastNetworkData buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) {
        VastNetworkData data = new VastNetworkData();
        // With a null fallback, a missing "url" or "adm" comes out as null instead of throwing.
        // Neither key is required here.
        data.url = adUnit.optString("url", null);
        data.vastXml = adUnit.optString("adm", null);
        // The restricted data is carried on the params for the VAST adapters.
        data.restrictedData = restrictedData;
        return data;
    }

    /**
     * The VAST params of an ad unit.
     */
    public static class VastNetworkData extends UnifiedVastNetworkParams {
    }
}
