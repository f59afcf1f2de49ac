package com.appodeal.ads.adapters.applovin;

import android.content.Context;

import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.applovin.nativeads.ApplovinNative.ApplovinNativeAd;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.appodeal.ads.unified.tasks.AdParamsProcessorCallback;
import com.appodeal.ads.unified.tasks.AdParamsResolver;
import com.appodeal.ads.unified.tasks.AdParamsResolverCallback;
import com.appodeal.ads.unified.tasks.AdResponseProcessor;
import com.appodeal.ads.unified.tasks.S2SAdTask;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.appodeal.ads.unified.UnifiedAdUtils.getStringOrNullFromJson;

/**
 * Fetches AppLovin native ads from the ad unit's url: a JSON object whose "native_ads" array holds
 * one object per ad, with at most as many ads taken as the request asks for.
 */
public class ApplovinNativeAdapter extends S2SAdTask<JSONObject, List<ApplovinNativeAd>> {

    public ApplovinNativeAdapter(Context context, String url, RestrictedData restrictedData,
                                 final UnifiedNativeParams params, Callback<List<ApplovinNativeAd>> callback) {
        super(context, url, restrictedData, new AdResponseProcessor<JSONObject>() {
            @Override
            public void processResponse(URLConnection connection, String responseBody,
                                        AdParamsProcessorCallback<JSONObject> processorCallback) throws Exception {
                // A body that is not a JSON object makes the constructor throw, and the exception
                // leaves processResponse.
                processorCallback.onProcessSuccess(new JSONObject(responseBody));
            }
        }, new AdParamsResolver<JSONObject, List<ApplovinNativeAd>>() {
            @Override
            public void processResponse(JSONObject response, AdParamsResolverCallback<List<ApplovinNativeAd>> resolverCallback) throws Exception {
                // The request's ad count caps how many of the returned ads are parsed.
                resolverCallback.onResolveSuccess(parseAds(response, params.getAdCountToLoad()));
            }
        }, callback);
    }

    static List<ApplovinNativeAd> parseAds(JSONObject response, int count) throws Exception {
        List<ApplovinNativeAd> ads = new ArrayList<>();
        // An absent "native_ads" key, or one that is not an array, gives null and so an empty
        // list.
        JSONArray array = response.optJSONArray("native_ads");
        // The loop stops at the shorter of the array and the count. With 5 ads and a count of 3,
        // it takes the first 3. A count of 0 or less gives an empty list.
        for (int i = 0; array != null && i < array.length() && i < count; i++) {
            // An element that is not an object throws, and the whole parse fails, not just that
            // ad.
            JSONObject ad = array.getJSONObject(i);
            // An absent star_rating becomes 0. The double is narrowed to float.
            ads.add(new ApplovinNativeAd(
                    getStringOrNullFromJson(ad, "title"),
                    getStringOrNullFromJson(ad, "description"),
                    getStringOrNullFromJson(ad, "cta"),
                    getStringOrNullFromJson(ad, "image_url"),
                    getStringOrNullFromJson(ad, "icon_url"),
                    (float) ad.optDouble("star_rating", 0),
                    getStringOrNullFromJson(ad, "click_url"),
                    getStringOrNullFromJson(ad, "video_url"),
                    getStringOrNullFromJson(ad, "impression_tracking_url"),
                    getStringOrNullFromJson(ad, "click_tracking_url"),
                    getStringOrNullFromJson(ad, "video_end_tracking_url"),
                    getStringOrNullFromJson(ad, "video_start_tracking_url")));
        }
        // The list is never null but may be empty.
        return ads;
    }
}
