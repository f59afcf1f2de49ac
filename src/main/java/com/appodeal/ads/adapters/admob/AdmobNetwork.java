package com.appodeal.ads.adapters.admob;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.admob.banner.BannerAdapter;
import com.appodeal.ads.adapters.admob.interstitial.InterstitialAdapter;
import com.appodeal.ads.adapters.admob.mrec.AdmobMrec;
import com.appodeal.ads.adapters.admob.rewarded.RewardedAdapter;
import com.appodeal.ads.unified.UnifiedAd;
import com.google.android.gms.ads.AdRequest;

import org.json.JSONObject;

/**
 * AdMob in the mediation: its adapters, its params read from an ad unit
 * ({"status": "admob", "ad_unit_id": "ca-app-pub-1/2"}) and its errors.
 */
public class AdmobNetwork extends AdNetwork {

    public AdmobNetwork() {
        super("admob", AdType.Interstitial, AdType.Rewarded, AdType.Banner, AdType.Mrec);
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
                return new AdmobMrec();
        }
    }

    @Override
    public AdmobParams buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) throws Exception {
        // getString throws when "ad_unit_id" is absent. Each params object gets its own new
        // AdRequest.
        return new AdmobParams(adUnit.getString("ad_unit_id"), new AdRequest());
    }

    /**
     * @param errorCode one of the SDK's AdRequest.ERROR_CODE_ values
     */
    public static LoadingError toLoadError(int errorCode) {
        // Only no fill and an invalid request have their own errors. Every other code, a network
        // error among them, is an internal error.
        switch (errorCode) {
            case AdRequest.ERROR_CODE_NO_FILL:
                return LoadingError.NoFill;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return LoadingError.IncorrectAdunit;
            default:
                return LoadingError.InternalError;
        }
    }

    /**
     * This maps the same way as toLoadError.
     */
    public static LoadingError mapError(int errorCode) {
        return toLoadError(errorCode);
    }

    /**
     * The ad unit to load and the request to load it with, for each ad type.
     */
    public static class AdmobParams {
        public final String adUnitId;
        public final AdRequest adRequest;

        AdmobParams(String adUnitId, AdRequest adRequest) {
            this.adUnitId = adUnitId;
            this.adRequest = adRequest;
        }
    }
}
