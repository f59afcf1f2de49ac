/*
 * Loads a native ad by fetching a JSON response from the server-to-server endpoint carried in the
 * network request and parsing its assets into an InnerActiveNativeAd. load casts the generic
 * arguments and calls loadNative, whose callback parses the body with parseNative and reports the
 * result through onAdLoaded. A JSONException from any required field becomes IncorrectAdunit,
 * while download errors pass through unchanged. parseNative keeps no state between calls: it
 * collects asset values in locals, then reads the click link and impression trackers, and passes
 * them all to the ad's constructor.
 */
package com.appodeal.ads.adapters.inneractive.nativead;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inneractive.InnerActiveNetwork;
import com.appodeal.ads.adapters.inneractive.S2SRequestTask;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerActiveNative extends UnifiedNative {

    @Override
    public void load(Activity activity, UnifiedAdParams params, Object adParams, final UnifiedAdCallback callback) throws Exception {
        // The casts require native-specific argument types; any other type throws
        // ClassCastException.
        loadNative(activity, (UnifiedNativeParams) params, (InnerActiveNetwork.InnerActiveParams) adParams, (UnifiedNativeCallback) callback);
    }

    public void loadNative(final Activity activity, UnifiedNativeParams params, final InnerActiveNetwork.InnerActiveParams request, final UnifiedNativeCallback callback) throws Exception {
        S2SAdTask.Callback s2sCallback = new S2SAdTask.Callback() {
            @Override
            public void onSuccess(Context context, Object data) {
                handleResponse(context, (String) data);
            }

            public void handleResponse(Context context, String response) {
                try {
                    // The ad is delivered only when the whole response parsed, so a partial result
                    // is never reported.
                    final InnerActiveNativeAd unifiedNativeAd = parseNative(response);
                    callback.onAdLoaded(unifiedNativeAd);
                } catch (JSONException e) {
                    callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
                }
            }

            @Override
            public void onFail(LoadingError error) {
                callback.onAdLoadFailed(error);
            }
        };
        // Unlike the MRAID adapters, the endpoint comes straight from the request, so no prior
        // setup call is needed; no minimum read speed: the download is not timed.
        S2SRequestTask.execute(activity, request.s2sEndpoint, request.restrictedData, s2sCallback, null);
    }

    /**
     * Throws JSONException when "native", "assets", "link", link "url" or the object of an asset
     * with a known id is absent; every other asset field is optional.
     */
    InnerActiveNativeAd parseNative(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        json = json.getJSONObject("native");
        JSONArray assets = json.getJSONArray("assets");
        String title = null, description = null, callToAction = null, picture = null,
                icon = null, vastVideoTag = null, clickUrl = null;
        Float rating = null;
        List<String> impressionTrackersUrls = null;
        for (int i = 0; i < assets.length(); ++i) {
            JSONObject asset = assets.getJSONObject(i);
            // Assets with no id, an id of 0 or a non-numeric id are skipped, and unknown ids fall
            // through the switch; a repeated id overwrites the earlier value.
            if (asset.optInt("id", 0) != 0) {
                switch (asset.optInt("id")) {
                    case 1:
                        // An asset with a known id but no matching object throws JSONException,
                        // so the response is reported as IncorrectAdunit.
                        title = asset.getJSONObject("title").optString("text");
                        break;
                    case 2:
                        // optString gives an empty string rather than null when the inner key is
                        // missing, so a present asset always sets its field to non-null.
                        vastVideoTag = asset.getJSONObject("video").optString("vasttag");
                        break;
                    case 4:
                        icon = asset.getJSONObject("img").optString("url");
                        break;
                    case 6:
                        picture = asset.getJSONObject("img").optString("url");
                        break;
                    case 12:
                        description = asset.getJSONObject("data").optString("value");
                        break;
                    case 22:
                        callToAction = asset.getJSONObject("data").optString("value");
                        break;
                    case 32:
                        // Zero, negative, missing or non-numeric values leave rating null, while a
                        // value of 4.5 becomes 4.5f.
                        final double rate = asset.getJSONObject("data").optDouble("value", 0);
                        if (rate > 0) {
                            rating = (float) rate;
                        }
                        break;
                }
            }
        }

        // getJSONObject and getString throw when the link or its url is absent, which fails the
        // whole parse.
        JSONObject link = json.getJSONObject("link");
        if (link != null) {
            final String tempUrl = link.getString("url");
            // An empty url leaves clickUrl null rather than empty.
            if (!TextUtils.isEmpty(tempUrl)) {
                clickUrl = tempUrl;
            }
        }

        // getJSONArray also throws when imptrackers is absent, so that array is required too; an
        // empty array yields an empty list.
        JSONArray imptrackers = json.getJSONArray("imptrackers");
        if (imptrackers != null) {
            impressionTrackersUrls = new ArrayList<>();
            for (int i = 0; i < imptrackers.length(); i++) {
                // JSON nulls, empty strings and whitespace-only strings are dropped, so ["a", "
                // ", null] leaves only "a"; numbers are kept in their string form by optString.
                if (!imptrackers.isNull(i)) {
                    final String imptracker = imptrackers.optString(i);
                    if (!TextUtils.isEmpty(imptracker) && TextUtils.getTrimmedLength(imptracker) != 0) {
                        impressionTrackersUrls.add(imptracker);
                    }
                }
            }
        }
        return new InnerActiveNativeAd(
                title,
                description,
                callToAction,
                picture,
                icon,
                rating,
                vastVideoTag,
                clickUrl,
                impressionTrackersUrls
        );
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Carries the fields that the base native ad constructor does not take and sets them right
     * after super. Any of them may be null, such as rating when no positive value was found or
     * clickUrl when the url was empty.
     */
    static class InnerActiveNativeAd extends UnifiedNativeAd {

        InnerActiveNativeAd(
                String title,
                String description,
                String callToAction,
                String imageUrl,
                String iconUrl,
                Float ratings,
                String vastVideoTag,
                String clickUrl,
                List<String> impressionTrackers) {
            super(
                    title,
                    description,
                    callToAction,
                    imageUrl,
                    iconUrl,
                    ratings
            );
            setVastVideoTag(vastVideoTag);
            setClickUrl(clickUrl);
            setImpressionNotifyUrls(impressionTrackers);
        }
    }

}
