package com.appodeal.ads.adapters.mraid;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.mraid.banner.MraidBannerAdapter;
import com.appodeal.ads.adapters.mraid.interstitial.MraidInterstitialAdapter;
import com.appodeal.ads.adapters.mraid.mrec.MraidMrecAdapter;
import com.appodeal.ads.adapters.mraid.rewarded.MraidRewardedAdapter;
import com.appodeal.ads.adapters.mraid.video.MraidVideoAdapter;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;

import org.json.JSONObject;

/**
 * MRAID in the mediation: its adapters, and its params read from an ad unit
 * ({"status": "mraid", "url": "https://...", "width": 320, "height": 50, "close_time": 5}, or the
 * markup itself under "adm" instead of the url).
 */
public class MraidNetwork extends AdNetwork {

    public MraidNetwork() {
        super("mraid", AdType.Interstitial, AdType.Video, AdType.Rewarded, AdType.Banner, AdType.Mrec);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        // Any type other than the four named ones gets the Mrec adapter.
        switch (adType) {
            case Interstitial:
                return new MraidInterstitialAdapter();
            case Video:
                return new MraidVideoAdapter();
            case Rewarded:
                return new MraidRewardedAdapter();
            case Banner:
                return new MraidBannerAdapter();
            default:
                return new MraidMrecAdapter();
        }
    }

    @Override
    public RequestParams buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) {
        RequestParams params = new RequestParams(adUnit);
        // Both url and adm fall back to null, so either may be absent. Both are null when the ad
        // unit has neither.
        params.url = adUnit.optString("url", null);
        params.adm = adUnit.optString("adm", null);
        // The defaults are 300x250 for Mrec, 320x50 for Banner and 320x480 for the fullscreen
        // types.
        params.width = adUnit.optInt("width", adType == AdType.Mrec ? 300 : 320);
        // An explicit "width" or "height" in the ad unit wins over these defaults for every type.
        params.height = adUnit.optInt("height", adType == AdType.Mrec ? 250 : adType == AdType.Banner ? 50 : 480);
        params.restrictedData = restrictedData;
        return params;
    }

    /**
     * The MRAID params of an ad unit, with the ad unit itself.
     */
    public static class RequestParams extends UnifiedMraidNetworkParams {
        public final JSONObject jsonData;

        RequestParams(JSONObject jsonData) {
            this.jsonData = jsonData;
        }
    }
}
