package com.appodeal.ads.adapters.chartboost;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.chartboost.interstitial.InterstitialAdapter;
import com.appodeal.ads.adapters.chartboost.rewarded.RewardedAdapter;
import com.appodeal.ads.adapters.chartboost.video.VideoAdapter;
import com.appodeal.ads.unified.UnifiedAd;
import com.chartboost.sdk.Chartboost;

import org.json.JSONObject;

/**
 * Chartboost in the mediation: its adapters; an ad unit
 * ({"status": "chartboost", "app_id": "...", "app_signature": "..."}) starts the SDK's session
 * with the app's ids; the adapters use fixed locations.
 */
public class ChartboostNetwork extends AdNetwork {

    public ChartboostNetwork() {
        super("chartboost", AdType.Interstitial, AdType.Video, AdType.Rewarded);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        switch (adType) {
            case Interstitial:
                return new InterstitialAdapter();
            case Video:
                return new VideoAdapter();
            default:
                // Every ad type other than Interstitial and Video gets the rewarded adapter.
                return new RewardedAdapter();
        }
    }

    @Override
    public ChartboostParams buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) {
        // The session is started again on every call. Ids absent from the ad unit do not throw
        // here.
        Chartboost.startWithAppId(adUnit.optString("app_id"), adUnit.optString("app_signature"));
        return new ChartboostParams();
    }

    /**
     * Chartboost needs nothing per request: its session holds the app's ids.
     */
    public static class ChartboostParams {
    }
}
