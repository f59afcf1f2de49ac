/*
 * Loads AppLovin native ads through a server-to-server task and forwards each result to the
 * unified native callback. load reads a request URL from the network params' JSON, then builds and
 * starts an ApplovinNativeAdapter with this object as its S2SAdTask callback. onSuccess and onFail
 * report back through the callback stored during load, so load must run before either of them.
 * Each ApplovinNativeAd carries its creative fields plus impression, click and video tracking
 * URLs.
 */
package com.appodeal.ads.adapters.applovin.nativeads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.applovin.ApplovinNativeAdapter;
import com.appodeal.ads.adapters.applovin.ApplovinNetwork;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;
import com.appodeal.ads.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class ApplovinNative extends UnifiedNative<ApplovinNetwork.ApplovinNetworkParams> implements S2SAdTask.Callback<List<ApplovinNative.ApplovinNativeAd>> {

    /**
     * Set by loadNative and used by every result path.
     */
    UnifiedNativeCallback callback;

    @Override
    public void load(Activity activity,
                     UnifiedNativeParams unifiedAdParams,
                     ApplovinNetwork.ApplovinNetworkParams applovinAdParams,
                     UnifiedNativeCallback unifiedNativeCallback) throws Exception {
        loadNative(activity, unifiedAdParams, applovinAdParams, unifiedNativeCallback);
    }

    public void loadNative(Activity activity,
                           UnifiedNativeParams unifiedAdParams,
                           ApplovinNetwork.ApplovinNetworkParams applovinAdParams,
                           UnifiedNativeCallback unifiedNativeCallback) throws Exception {
        // The callback is stored before the task starts because onSuccess and onFail arrive
        // afterwards and rely on it.
        callback = unifiedNativeCallback;
        // The url is read from the "url" key of the JSON data; a missing key makes getString
        // throw out of load.
        String url = applovinAdParams.jsonData.getString("url");
        createNetworkAd(activity, url, unifiedAdParams, applovinAdParams.restrictedData).start();
    }

    private ApplovinNativeAdapter createNetworkAd(Context context,
                                                  String url,
                                                  UnifiedNativeParams unifiedNativeParams,
                                                  RestrictedData restrictedData) {
        // Passing this registers the object as the task's callback, so results come back through
        // onSuccess or onFail.
        return new ApplovinNativeAdapter(context, url, restrictedData, unifiedNativeParams, this);
    }

    @Override
    public void onSuccess(Context context, List<ApplovinNativeAd> result) {
        // The task's context and ad list are handed straight to handleAds, which decides between
        // no-fill and loaded.
        handleAds(context, result);
    }

    @Override
    public void onFail(LoadingError loadingError) {
        // The task's loading error is forwarded unchanged.
        callback.onAdLoadFailed(loadingError);
    }

    @Override
    public void onDestroy() {
        //ignore
    }

    /**
     * A null or empty list is treated as no fill. Otherwise each ad gets its own onAdLoaded call,
     * so a list of three ads produces three loaded calls. An exception thrown while reporting
     * becomes an InternalError failure and is logged, and ads reported before it stay reported.
     */
    public void handleAds(Context context, List<ApplovinNativeAd> adObjectList) {
        try {
            if (adObjectList == null || adObjectList.isEmpty()) {
                callback.onAdLoadFailed(LoadingError.NoFill);
                return;
            }
            for (ApplovinNativeAd adObject : adObjectList) {
                callback.onAdLoaded(adObject);
            }
        } catch (Exception exception) {
            callback.onAdLoadFailed(LoadingError.InternalError);
            Log.log(exception);
        }
    }

    /**
     * The impression list always holds exactly one URL and the click list one or two. The video
     * finish URL is kept for onAdVideoFinish.
     */
    public static class ApplovinNativeAd extends UnifiedNativeAd {

        private final String videoFinishUrl;

        public ApplovinNativeAd(String title,
                                String description,
                                String ctaText,
                                String imageUrl,
                                String iconUrl,
                                float rating,
                                String clickUrl,
                                String videoUrl,
                                final String impressionUrl,
                                final String clickTrackingUrl,
                                String videoFinishUrl,
                                final String videoStartUrl) {
            super(title,
                    description,
                    ctaText,
                    imageUrl,
                    iconUrl,
                    rating);
            setClickUrl(clickUrl);
            // The impression URL is added without any check, so the list has one entry even when
            // that URL is empty.
            setImpressionNotifyUrls(new ArrayList<String>(1) {{
                add(impressionUrl);
            }});
            // The click tracking URL is always added; the video start URL is added to the click
            // notifications only when non-empty.
            setClickNotifyUrls(new ArrayList<String>(2) {{
                add(clickTrackingUrl);
                if (!TextUtils.isEmpty(videoStartUrl)) {
                    add(videoStartUrl);
                }
            }});
            setVideoUrl(videoUrl);
            // The finish URL is kept in a field because it is sent only when the video ends, not
            // when the ad is built.
            this.videoFinishUrl = videoFinishUrl;
        }

        @Override
        public void onAdVideoFinish() {
            super.onAdVideoFinish();
            // The base class handles the event first. A GET request then goes to the finish URL,
            // unless that URL is null or empty, which TextUtils.isEmpty treats alike.
            if (!TextUtils.isEmpty(videoFinishUrl)) {
                UnifiedAdUtils.sendGetRequest(videoFinishUrl);
            }
        }
    }
}
