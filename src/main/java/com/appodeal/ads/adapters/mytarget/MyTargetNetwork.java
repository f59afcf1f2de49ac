package com.appodeal.ads.adapters.mytarget;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.mytarget.banner.MyTargetBannerAdapter;
import com.appodeal.ads.adapters.mytarget.interstitial.InterstitialAdapter;
import com.appodeal.ads.adapters.mytarget.mrec.MyTargetMrecAdapter;
import com.appodeal.ads.adapters.mytarget.nativead.NativeAdapter;
import com.appodeal.ads.adapters.mytarget.rewarded.RewardedAdapter;
import com.appodeal.ads.adapters.mytarget.video.MyTargetInterstitialVideoAdapter;
import com.appodeal.ads.unified.UnifiedAd;
import com.my.target.common.CustomParams;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * myTarget in the mediation: its adapters, and its params read from an ad unit
 * ({"status": "mytarget", "slot_id": 123, "custom_params": {"key": "value"}}).
 */
public class MyTargetNetwork extends AdNetwork {

    public MyTargetNetwork() {
        super("mytarget", AdType.Interstitial, AdType.Video, AdType.Rewarded, AdType.Banner, AdType.Mrec,
                AdType.Native);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        // Native is the default, so any type not listed above gets the native adapter.
        switch (adType) {
            case Interstitial:
                return new InterstitialAdapter();
            case Video:
                return new MyTargetInterstitialVideoAdapter();
            case Rewarded:
                return new RewardedAdapter();
            case Banner:
                return new MyTargetBannerAdapter();
            case Mrec:
                return new MyTargetMrecAdapter();
            default:
                return new NativeAdapter();
        }
    }

    @Override
    public MyTargetAdParams buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) throws Exception {
        // getInt throws when "slot_id" is missing or not a number. "custom_params" is optional and
        // is null when absent or not an object.
        return new MyTargetAdParams(adUnit.getInt("slot_id"), adUnit.optJSONObject("custom_params"));
    }

    /**
     * The slot to load and the custom params that go with each request.
     */
    public static class MyTargetAdParams {
        public final int slotId;
        private final JSONObject customParams;

        MyTargetAdParams(int slotId, JSONObject customParams) {
            this.slotId = slotId;
            this.customParams = customParams;
        }

        /**
         * Puts the ad unit's custom params into the request's.
         */
        public void fillCustomParams(CustomParams params) {
            // With no custom params, the request's params are left untouched.
            if (customParams != null) {
                Iterator<String> keys = customParams.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // optString turns numbers and booleans into text, so {"age": 30} is sent as
                    // "30".
                    params.setCustomParam(key, customParams.optString(key));
                }
            }
        }

        public void applyCustomParams(CustomParams params) {
            // Has the same effect as fillCustomParams.
            fillCustomParams(params);
        }
    }
}
