package com.appodeal.ads.adapters.facebook;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.facebook.banner.BannerAdapter;
import com.appodeal.ads.adapters.facebook.interstitial.InterstitialAdapter;
import com.appodeal.ads.adapters.facebook.mrec.MrecAdapter;
import com.appodeal.ads.adapters.facebook.rewarded.RewardedAdapter;
import com.appodeal.ads.unified.UnifiedAd;
import com.facebook.ads.AdError;

import org.json.JSONObject;

/**
 * Facebook Audience Network in the mediation: its adapters, its params read from an ad unit
 * ({"status": "facebook", "placement_id": "123_456"}) and its errors.
 */
public class FacebookNetwork extends AdNetwork {

    public FacebookNetwork() {
        super("facebook", AdType.Interstitial, AdType.Rewarded, AdType.Banner, AdType.Mrec);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        switch (adType) {
            case Interstitial:
                return new InterstitialAdapter();
            case Rewarded:
                return new RewardedAdapter();
            case Banner:
                return new BannerAdapter();
            default:
                // Every ad type other than Interstitial, Rewarded and Banner gets the MREC
                // adapter.
                return new MrecAdapter();
        }
    }

    @Override
    public FacebookAdParams buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) throws Exception {
        // getString throws when "placement_id" is absent.
        return new FacebookAdParams(adUnit.getString("placement_id"));
    }

    /**
     * @param adError the SDK's error, or null when it gave none
     */
    public static LoadingError convertError(AdError adError) {
        if (adError == null) {
            // A failure without an error counts as an internal error here, while Amazon's mapError
            // counts it as no fill.
            return LoadingError.InternalError;
        }
        switch (adError.getErrorCode()) {
            case AdError.NO_FILL_ERROR_CODE:
                return LoadingError.NoFill;
            // Loading too often is reported as canceled rather than as a failed load.
            case AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE:
                return LoadingError.Canceled;
            default:
                return LoadingError.InternalError;
        }
    }

    /**
     * This maps the same way as convertError.
     */
    public static LoadingError mapError(AdError adError) {
        return convertError(adError);
    }

    /**
     * The placement to load.
     */
    public static class FacebookAdParams {
        public final String placementId;

        FacebookAdParams(String placementId) {
            this.placementId = placementId;
        }
    }
}
