package com.appodeal.ads.adapters.appodealx;

import android.app.Activity;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.appodealx.banner.MeldeZoBannerAdapter;
import com.appodeal.ads.adapters.appodealx.interstitial.MeldeZoInterstitialAdapter;
import com.appodeal.ads.adapters.appodealx.nativead.MeldeZoNativeAdapter;
import com.appodeal.ads.adapters.appodealx.rewarded.MeldeZoRewardedAdapter;
import com.appodeal.ads.adapters.appodealx.video.MeldeZoVideoAdapter;
import com.appodeal.ads.unified.UnifiedAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MeldeZo in the mediation: its adapters, and its params read from an ad unit
 * ({"status": "appodealx", "ad_unit_id": "unit", "ads": [{"id": "a1", "network": "adcolony",
 * "ad_types": 129, "zone_id": "z1", "ecpm": 2.5}], "config": {"adcolony": {"app_id": "app"},
 * "timeout": 10}}). Each of the ads is one demand that the SDK may fill the load with; "ad_types"
 * is the mask of the ad types it serves (1 interstitial, 2 video, 4 banner, 128 rewarded,
 * 512 native; absent: all).
 */
public class AppodealXNetwork extends AdNetwork {

    public AppodealXNetwork() {
        super("appodealx", AdType.Interstitial, AdType.Video, AdType.Rewarded, AdType.Banner, AdType.Native);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        switch (adType) {
            case Interstitial:
                return new MeldeZoInterstitialAdapter();
            case Video:
                return new MeldeZoVideoAdapter();
            case Rewarded:
                return new MeldeZoRewardedAdapter();
            case Native:
                return new MeldeZoNativeAdapter();
            default:
                // Every ad type not listed here gets the banner adapter.
                return new MeldeZoBannerAdapter();
        }
    }

    @Override
    public MeldeZoNetworkAdData buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) throws Exception {
        JSONObject config = adUnit.optJSONObject("config");
        // "ads" and "ad_unit_id" are required, since the getters throw without them. An absent
        // config becomes an empty object, so later lookups need no null check.
        return new MeldeZoNetworkAdData(adUnit.getJSONArray("ads"), config != null ? config : new JSONObject(),
                adUnit.getString("ad_unit_id"));
    }

    /**
     * @return a copy of each of the ads that serves an ad type of the mask, with the settings that
     * the config holds for its network
     */
    public static List<JSONObject> buildRequests(JSONArray ads, JSONObject config, int adTypeMask) throws JSONException {
        List<JSONObject> requests = new ArrayList<>();
        for (int i = 0; i < ads.length(); i++) {
            JSONObject ad = ads.getJSONObject(i);
            // An absent "ad_types" reads as -1, with all bits set, so the ad matches any nonzero
            // mask. For example, 129 & 2 = 0 skips the ad for video, while 129 & 128 = 128 keeps
            // it for rewarded. A mask of 0 matches nothing.
            if ((ad.optInt("ad_types", -1) & adTypeMask) != 0) {
                // The ad is copied through its text, so settings added to the request never reach
                // the ad unit's own array.
                JSONObject request = new JSONObject(ad.toString());
                // The network's settings fill only keys the ad lacks, so the ad's own values win.
                // A network without a section in the config adds nothing.
                putMissing(config.optJSONObject(ad.optString("network")), request);
                requests.add(request);
            }
        }
        return requests;
    }

    public static List<JSONObject> filterAdUnits(JSONArray adUnits, JSONObject extra, int adTypeMask) throws JSONException {
        return buildRequests(adUnits, extra, adTypeMask);
    }

    /**
     * Gives each request the app's package and the settings of the params that are shared by
     * every network.
     */
    public static void applyParams(Activity activity, JSONObject params, List<JSONObject> requests) throws JSONException {
        // A non-object "package" in params replaces the app's package name, since the loop below
        // puts its values after this one.
        JSONObject shared = new JSONObject().put("package", activity.getPackageName());
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Nested objects, such as a network's own section, are left out. Only the other
            // values, such as "timeout", are shared by every request.
            if (!(params.get(key) instanceof JSONObject)) {
                shared.put(key, params.get(key));
            }
        }
        for (JSONObject request : requests) {
            // Shared settings fill only missing keys. Because buildRequests runs first, a
            // request's own and network values win over shared ones.
            putMissing(shared, request);
        }
    }

    public static void initAdUnits(Activity activity, JSONObject config, List<JSONObject> adUnits) throws JSONException {
        applyParams(activity, config, adUnits);
    }

    /**
     * @return the request of the ad id, or null when it is none of them
     */
    public static JSONObject findAd(String adId, List<JSONObject> requests) {
        for (JSONObject request : requests) {
            // The first request with the id is returned, and a later duplicate is never found. A
            // null adId matches nothing.
            if (request.optString("id").equals(adId)) {
                return request;
            }
        }
        return null;
    }

    public static JSONObject findAdUnit(String adId, List<JSONObject> adUnits) {
        return findAd(adId, adUnits);
    }

    /**
     * Only keys absent from the target are copied, and a null source adds nothing. Object values
     * are put by reference, so both JSON objects then hold the same nested object.
     */
    private static void putMissing(JSONObject from, JSONObject to) throws JSONException {
        if (from != null) {
            Iterator<String> keys = from.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!to.has(key)) {
                    to.put(key, from.get(key));
                }
            }
        }
    }

    /**
     * The ads and config of an ad unit. The adapters read them under two sets of names: ads and
     * adUnits are the ads; config, params and extra the config; adUnitId and url the ad unit's id.
     */
    public static class MeldeZoNetworkAdData {
        public final JSONArray ads;
        public final JSONArray adUnits;
        public final JSONObject config;
        public final JSONObject params;
        public final JSONObject extra;
        public final String adUnitId;
        public final String url;

        MeldeZoNetworkAdData(JSONArray ads, JSONObject config, String adUnitId) {
            this.ads = ads;
            this.adUnits = ads;
            this.config = config;
            this.params = config;
            this.extra = config;
            this.adUnitId = adUnitId;
            this.url = adUnitId;
        }
    }
}
