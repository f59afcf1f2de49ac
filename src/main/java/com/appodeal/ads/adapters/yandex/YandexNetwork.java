package com.appodeal.ads.adapters.yandex;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.yandex.banner.BannerAdapter;
import com.appodeal.ads.adapters.yandex.interstitial.YandexInterstitialAdapter;
import com.appodeal.ads.adapters.yandex.mrec.YandexMrecAdapter;
import com.appodeal.ads.adapters.yandex.video.YandexVideoAdapter;
import com.appodeal.ads.unified.UnifiedAd;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;

import org.json.JSONObject;

/**
 * Yandex in the mediation: its adapters, its params read from an ad unit
 * ({"status": "yandex", "block_id": "R-M-1-2", "width": 320, "height": 50}) and its errors.
 */
public class YandexNetwork extends AdNetwork {

    public YandexNetwork() {
        super("yandex", AdType.Interstitial, AdType.Video, AdType.Banner, AdType.Mrec);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        switch (adType) {
            case Interstitial:
                return new YandexInterstitialAdapter();
            case Video:
                return new YandexVideoAdapter();
            case Banner:
                return new BannerAdapter();
            default:
                // Mrec is the only type left, and so is any type not matched above.
                return new YandexMrecAdapter();
        }
    }

    @Override
    public YandexNetworkData buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) throws Exception {
        // The whole ad unit is kept for its banner "width" and "height". A fresh AdRequest is made
        // per build, so no two params share one.
        return new YandexNetworkData(adUnit, adUnit.getString("block_id"), new AdRequest());
    }

    static LoadingError mapError(AdRequestError error) {
        // No fill and an invalid request keep their meaning. Every other Yandex code is internal.
        switch (error.getCode()) {
            case AdRequestError.ERROR_CODE_NO_FILL:
                return LoadingError.NoFill;
            case AdRequestError.ERROR_CODE_INVALID_REQUEST:
                return LoadingError.IncorrectAdunit;
            default:
                return LoadingError.InternalError;
        }
    }

    /**
     * The ad unit (its banner "width" and "height"), the block to load and the request.
     */
    public static class YandexNetworkData {
        public final JSONObject json;
        public final String blockId;
        public final AdRequest adRequest;

        YandexNetworkData(JSONObject json, String blockId, AdRequest adRequest) {
            this.json = json;
            this.blockId = blockId;
            this.adRequest = adRequest;
        }
    }
}
