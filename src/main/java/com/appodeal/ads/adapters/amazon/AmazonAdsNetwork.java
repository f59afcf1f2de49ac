package com.appodeal.ads.adapters.amazon;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.amazon.banner.AmazonBanner;
import com.appodeal.ads.adapters.amazon.interstitial.AmazonInterstitial;
import com.appodeal.ads.adapters.amazon.mrec.MrecAdapter;
import com.appodeal.ads.unified.UnifiedAd;

import org.json.JSONObject;

/**
 * Amazon ads in the mediation: its adapters, the app key that an ad unit registers and the slot
 * it names ({"status": "amazon_ads", "app_key": "...", "slot_id": "..."}), and its error mapping.
 */
public class AmazonAdsNetwork extends AdNetwork {

    public AmazonAdsNetwork() {
        super("amazon_ads", AdType.Interstitial, AdType.Banner, AdType.Mrec);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        switch (adType) {
            case Interstitial:
                return new AmazonInterstitial();
            case Banner:
                return new AmazonBanner();
            default:
                // Every ad type other than Interstitial and Banner gets the MREC adapter.
                return new MrecAdapter();
        }
    }

    @Override
    public AmazonNetworkParams buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) {
        // The app key is set on the SDK as a whole, and every call sets it again, so the key of
        // the last ad unit built is the one in force. optString does not throw, so a unit without
        // "app_key" or "slot_id" still builds params.
        AdRegistration.setAppKey(adUnit.optString("app_key"));
        return new AmazonNetworkParams(new AdTargetingOptions(), adUnit.optString("slot_id"));
    }

    /**
     * @param error the SDK's error, or null when it gave none
     */
    public static LoadingError mapError(AdError error) {
        // A load that failed without an error counts as no fill here, while Facebook's
        // convertError counts it as an internal error.
        if (error == null) {
            return LoadingError.NoFill;
        }
        switch (error.getCode()) {
            case NO_FILL:
                return LoadingError.NoFill;
            case REQUEST_ERROR:
                return LoadingError.IncorrectAdunit;
            default:
                return LoadingError.InternalError;
        }
    }

    /**
     * This maps the same way as mapError.
     */
    public static LoadingError toLoadError(AdError error) {
        return mapError(error);
    }

    /**
     * The targeting options of a request, and the slot that the MREC loads.
     */
    public static class AmazonNetworkParams {
        public final AdTargetingOptions adTargetingOptions;
        public final String slotId;

        AmazonNetworkParams(AdTargetingOptions adTargetingOptions, String slotId) {
            this.adTargetingOptions = adTargetingOptions;
            this.slotId = slotId;
        }
    }
}
