package com.appodeal.ads.adapters.ogury;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.ogury.interstitial.OguryInterstitial;
import com.appodeal.ads.adapters.ogury.rewarded.OguryRewardedAdapter;
import com.appodeal.ads.unified.UnifiedAd;

import org.json.JSONObject;

/**
 * Ogury in the mediation: its adapters, its params read from an ad unit
 * ({"status": "ogury", "asset_key": "OGY-1"}) and its error codes.
 */
public class OguryNetwork extends AdNetwork {
    /** The SDK's error codes by value, with what the mediation makes of each. */
    private static final String[] ERROR_MESSAGES = {"Load failed", "No internet connection", "Ad disabled",
            "Settings not synced", "Ad expired", "SDK not started", "Another ad is already shown"};
    /**
     * Indexed by the same SDK code as ERROR_MESSAGES, so the two arrays must keep the same length
     * and order. For example, code 2 gives "Ad disabled" and IncorrectAdunit.
     */
    private static final LoadingError[] LOADING_ERRORS = {LoadingError.NoFill, LoadingError.InternalError,
            LoadingError.IncorrectAdunit, LoadingError.InternalError, LoadingError.NoFill,
            LoadingError.InternalError, LoadingError.Canceled};

    public OguryNetwork() {
        super("ogury", AdType.Interstitial, AdType.Rewarded);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        // Every type other than Interstitial, Rewarded included, gets the rewarded adapter.
        return adType == AdType.Interstitial ? new OguryInterstitial() : new OguryRewardedAdapter();
    }

    /**
     * Without an asset key the interstitial loads the app's own; the rewarded video needs one.
     */
    @Override
    public RequestParams buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) throws Exception {
        // The result is a RequestParams, so the interstitial and the rewarded adapter both get
        // this subclass.
        return new RequestParams(adUnit.optString("asset_key", null));
    }

    public static String getErrorMessage(int code) {
        // A code out of range, negatives included, gives text such as "Unknown error 9" instead of
        // throwing.
        return code >= 0 && code < ERROR_MESSAGES.length ? ERROR_MESSAGES[code] : "Unknown error " + code;
    }

    public static LoadingError getLoadingError(int code) {
        // Any code out of range becomes InternalError.
        return code >= 0 && code < LOADING_ERRORS.length ? LOADING_ERRORS[code] : LoadingError.InternalError;
    }

    public static LoadingError mapLoadingError(int code) {
        return getLoadingError(code);
    }

    /**
     * The asset key to load.
     */
    public static class OguryAdParams {
        public final String assetKey;

        OguryAdParams(String assetKey) {
            this.assetKey = assetKey;
        }
    }

    /**
     * The same params under the name that the interstitial uses.
     */
    public static class RequestParams extends OguryAdParams {
        RequestParams(String assetKey) {
            super(assetKey);
        }
    }
}
