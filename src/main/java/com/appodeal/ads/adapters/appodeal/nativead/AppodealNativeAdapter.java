/*
 * Builds a native ad directly from a JSON description carried in the network data and reports it
 * loaded at once, with no SDK request, which is why onDestroy has nothing to release. loadNative
 * reads title, description and click_url with getString, reads the optional fields through
 * getStringOrNullFromJson, and turns the rating into a nullable value. The nested ad class hands
 * the text, image URLs and rating to the base constructor and then attaches the click URL, video
 * URL and tracking data.
 */
package com.appodeal.ads.adapters.appodeal.nativead;

import android.app.Activity;

import com.appodeal.ads.adapters.appodeal.AppodealNativeNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;

public class AppodealNativeAdapter extends UnifiedNative {


    @Override
    public void onDestroy() {
    }

    @Override
    public void load(Activity activity, UnifiedAdParams params, Object data, UnifiedAdCallback callback) throws Exception {
        loadNative(activity, (UnifiedNativeParams) params,
                (AppodealNativeNetwork.AppodealNativeNetworkAdData) data, (UnifiedNativeCallback) callback);
    }

    public void loadNative(Activity activity, UnifiedNativeParams params, AppodealNativeNetwork.AppodealNativeNetworkAdData data, UnifiedNativeCallback callback) throws Exception {
        // optDouble gives NaN when the key is absent or not numeric. Both NaN and 0 count as "no
        // rating", so a JSON rating of 4.5 stays 4.5, while a missing rating or a rating of 0
        // becomes null.
        Double rating = data.json.optDouble("rating");
        if (rating.isNaN() || rating == 0) {
            rating = null;
        }

        // Any exception from these JSON reads leaves loadNative before onAdLoaded runs, so the
        // callback is never told the ad loaded.
        AppodealNativeAd ad = new AppodealNativeAd(
                data.json.getString("title"),
                data.json.getString("description"),
                UnifiedAdUtils.getStringOrNullFromJson(data.json, "button"),
                UnifiedAdUtils.getStringOrNullFromJson(data.json, "image"),
                UnifiedAdUtils.getStringOrNullFromJson(data.json, "icon"),
                rating, data.trackingPackage, data.trackingId,
                data.json.getString("click_url"),
                UnifiedAdUtils.getStringOrNullFromJson(data.json, "video_url")
        );
        callback.onAdLoaded(ad);
    }

    static class AppodealNativeAd extends UnifiedNativeAd {

        AppodealNativeAd(String title, String description, String callToAction,
                         String imageUrl, String iconUrl,
                         Double rating, String trackingPackage, long trackingId,
                         String clickUrl, String videoUrl) {

            // Narrows the Double to float but keeps null as null, so an absent rating reaches the
            // base class as null rather than 0.
            super(title, description, callToAction, imageUrl, iconUrl, rating != null ? rating.floatValue() : null);
            setClickUrl(clickUrl);
            setVideoUrl(videoUrl);
            setTrackingPackage(trackingPackage, trackingId);
        }
    }
}
