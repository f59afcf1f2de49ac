/*
 * Connects native ads. load creates an InMobiNative with a listener from createEventListener,
 * applies the shared extras and starts loading. On success, the listener reads an optional
 * screenshot URL from the custom content, wraps the native object and params in InmobiNativeAd and
 * hands that to the callback. Any exception during this step becomes InternalError. The wrapper
 * copies text, icon, rating and landing URL at construction, and keeps the InMobiNative for click
 * reporting, video media views and destruction. The adapter's onDestroy only drops its own field;
 * InMobiNative.destroy runs from the wrapper's onDestroy.
 */
package com.appodeal.ads.adapters.inmobi.nativead;

import android.app.Activity;
import android.view.View;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeMediaView;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.appodeal.ads.utils.Log;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;

import org.json.JSONObject;

public class InmobiNativeAdapter extends UnifiedNative{
    /**
     * Replaced on each load and cleared by onDestroy. The loaded ad itself is kept by the
     * InmobiNativeAd handed to the callback.
     */
    InMobiNative inMobiNative;

    @Override
    public void load(Activity context, UnifiedAdParams networkParams, Object networkAdParams, UnifiedAdCallback callback) throws Exception {
        loadNativeAd(context, (UnifiedNativeParams) networkParams, (InmobiNetwork.InmobiAdParams) networkAdParams, (UnifiedNativeCallback) callback);

    }

    public void loadNativeAd(Activity activity, UnifiedNativeParams params, InmobiNetwork.InmobiAdParams adParams, UnifiedNativeCallback callback) throws Exception {

        // The listener comes from createEventListener, a package-visible method that can be
        // overridden, so another listener can be supplied without changing load.
        inMobiNative = new InMobiNative(activity, adParams.placementId, createEventListener(params, callback));

        inMobiNative.setExtras(InmobiNetwork.InmobiAdParams.extras);
        inMobiNative.load();
    }

    @Override
    public void onDestroy() {
        if (inMobiNative != null) {

            inMobiNative = null;
        }
    }

    /**
     * A new listener is made per call, so each load keeps its own params and callback pair.
     */
    NativeAdEventListener createEventListener(UnifiedNativeParams params, UnifiedNativeCallback callback){
        return new NativeEventListener(params, callback);
    }

    static class InmobiNativeAd extends UnifiedNativeAd {
        private final UnifiedNativeParams params;
        private final InMobiNative inMobiNative;

        InmobiNativeAd(UnifiedNativeParams params, InMobiNative inMobiNative, final String imageUrl) {
            // A rating of exactly 0f is treated as absent and passed as null. For example, 0f
            // gives null and 4.5f gives 4.5f.
            super(inMobiNative.getAdTitle(), inMobiNative.getAdDescription(), inMobiNative.getAdCtaText(),
                    imageUrl, inMobiNative.getAdIconUrl(), inMobiNative.getAdRating() != 0f ? inMobiNative.getAdRating() : null);
            this.params = params;
            this.inMobiNative = inMobiNative;
            // The landing page URL is captured once, when the ad is built.
            setClickUrl(inMobiNative.getAdLandingPageUrl());
        }

        @Override
        public void onAdClick(View view){
            super.onAdClick(view);
            // The framework's click handling runs first, and then InMobi records the click and
            // opens the landing page itself.
            inMobiNative.reportAdClickAndOpenLandingPage();
        }

        @Override
        public boolean onConfigureMediaView(NativeMediaView mediaContent) {
            // Video is used only when the request allows it and the ad reports video. A NoVideo
            // request for a video ad falls back to the default media handling.
            if (params.getNativeAdType() != Native.NativeAdType.NoVideo && hasVideo()) {
                // The primary view is requested at the media view's current width, with the media
                // view passed as both view arguments, and is then added as its child.
                View primaryView = inMobiNative.getPrimaryViewOfWidth(mediaContent.getContext(), mediaContent,
                        mediaContent, mediaContent.getWidth());
                mediaContent.addView(primaryView);
                return true;
            }
            else{
                return super.onConfigureMediaView(mediaContent);

            }
        }

        @Override
        public boolean hasVideo() {
            // isVideo is a nullable Boolean. Null means InMobi gave no answer, so the code falls
            // back to the custom content's isVideo flag (false when the key is missing) and then
            // to the default when there is no custom content.
            Boolean isVideo = inMobiNative.isVideo();
            if(isVideo == null){
                JSONObject json = inMobiNative.getCustomAdContent();
                return json != null ? json.optBoolean("isVideo") : super.hasVideo();
            }
            else {
                return isVideo;
            }
        }

        @Override
        public boolean containsVideo() {
            // Gives the same answer as hasVideo, so both checks always agree.
            return hasVideo();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Releases the InMobi ad after the framework's cleanup; the wrapper must not be used
            // after this.
            inMobiNative.destroy();
        }
    }

    private static class NativeEventListener extends NativeAdEventListener {
        private final UnifiedNativeParams params;
        private final UnifiedNativeCallback callback;

        private NativeEventListener(UnifiedNativeParams params, UnifiedNativeCallback callback){
            this.params = params;
            this.callback = callback;
        }

        public void onNativeLoaded(InMobiNative inMobiNative, AdMetaInfo adMetaInfo) {
            try {
                // The image URL comes only from customAdContent.screenshots.url. Otherwise it
                // stays null and the ad is built without a main image.
                JSONObject customAdContent = inMobiNative.getCustomAdContent();
                String imageUrl = null;
                if (customAdContent != null) {
                    JSONObject screenshots = customAdContent.optJSONObject("screenshots");
                    if (screenshots != null) {
                        if (screenshots.has("url")) {
                            imageUrl = screenshots.getString("url");
                        }
                    }
                }
                UnifiedNativeAd unifiedNativeAd = new InmobiNativeAd(params, inMobiNative, imageUrl);
                callback.onAdLoaded(unifiedNativeAd);
            }catch (Exception e) {
                Log.log(e);
                callback.onAdLoadFailed(LoadingError.InternalError);
            }
        }

        public void onNativeLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
            // The status may be null, so details are printed only when present. Every failure is
            // reported as NoFill.
            if (inMobiAdRequestStatus != null){
                callback.printError(inMobiAdRequestStatus.getMessage(), inMobiAdRequestStatus.getStatusCode());
            }
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdLoadSucceeded(Object ad, AdMetaInfo info) {
            // The cast assumes the reported ad is an InMobiNative.
            onNativeLoaded((InMobiNative) ad, info);
        }

        @Override
        public void onAdLoadFailed(Object ad, InMobiAdRequestStatus inMobiAdRequestStatus) {
            onNativeLoadFailed((InMobiNative) ad, inMobiAdRequestStatus);
        }

        @Override
        public void onAdClicked(InMobiNative inMobiNative) {
            // This forwards only the framework click event; InMobi click reporting happens in
            // InmobiNativeAd.onAdClick.
            callback.onAdClicked();
        }

    }

}
