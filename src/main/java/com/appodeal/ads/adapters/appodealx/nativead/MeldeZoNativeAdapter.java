/*
 * Loads a native ad through a third-party SDK and adapts it to the unified native ad model.
 * loadNative filters and initializes the ad units from the network data, builds asset hints from
 * the request params and starts a NativeAd load with a NativeListenerImpl. On success the listener
 * reports an info bundle, wraps the SDK object in MeldeZoNativeAd, stores it in the adapter's ad
 * field and reports it loaded; every failure becomes NoFill. The wrapper forwards impressions,
 * clicks, view registration and destroy to the SDK object and supplies its icon, media and
 * provider views. The adapter keeps both the request and the wrapped ad so onDestroy can release
 * them, and onError can report a timeout only after loadNative has created the request.
 */
package com.appodeal.ads.adapters.appodealx.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeMediaView;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.NativeAd;
import com.meldezo.sdk.NativeAdObject;
import com.meldezo.sdk.NativeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Adapter that loads a native ad through the MeldeZo SDK; it keeps the request and the loaded ad
 * so both can be destroyed.
 */
public class MeldeZoNativeAdapter extends UnifiedNative {

    /**
     * Set by loadNative and cleared by onDestroy; onError acts on it only while it is non-null.
     */
    NativeAd nativeAd;
    /**
     * Assigned by the listener's onNativeLoaded, not by loadNative, so it stays null until the SDK
     * reports a loaded ad.
     */
    MeldeZoNativeAd ad;

    @Override
    public void onDestroy() {
        // Each reference is nulled after it is destroyed, so calling onDestroy a second time does
        // nothing.
        if (ad != null) {
            ad.onDestroy();
            ad = null;
        }

        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public void onError(LoadingError error) {
        super.onError(error);
        // Other loading errors reach only the base handler, and nothing is sent while no request
        // exists yet.
        if (nativeAd != null && error == LoadingError.TimeoutError) {
            // report the load timeout to the SDK
            nativeAd.trackError(1005);
        }
    }

    @Override
    public void load(Activity activity, UnifiedAdParams params, Object data, UnifiedAdCallback callback) throws Exception {
        loadNative(activity, (UnifiedNativeParams) params,
                (AppodealXNetwork.MeldeZoNetworkAdData) data, (UnifiedNativeCallback) callback);
    }

    public void loadNative(Activity activity, UnifiedNativeParams params, AppodealXNetwork.MeldeZoNetworkAdData data, UnifiedNativeCallback callback) throws Exception {
        // The same filtered list is used to initialize the units, to make the request and to build
        // the listener, so the listener checks a returned ad id against exactly the units that
        // were requested.
        List<JSONObject> adUnits = AppodealXNetwork.filterAdUnits(data.adUnits, data.extra, 512);
        AppodealXNetwork.initAdUnits(activity, data.config, adUnits);
        // Passes the enum constant names of the requested media asset type and native ad type to
        // the SDK under fixed keys.
        Map<String, String> assets = new HashMap<>();
        assets.put("media_asset_type", params.getMediaAssetType().name());
        assets.put("native_ad_type", params.getNativeAdType().name());

        nativeAd = new NativeAd();
        // The segment id must be a decimal string that fits in a long; otherwise parseLong throws
        // out of loadNative after nativeAd has already been assigned.
        nativeAd.loadAd(activity,
                data.url,
                adUnits,
                assets,
                Long.parseLong(params.obtainSegmentId()),
                createListener(params, callback, adUnits)
        );
    }

    /**
     * Package-private factory that creates a new listener for each load, capturing that load's
     * params, callback and filtered units.
     */
    NativeListener createListener(UnifiedNativeParams params,
                                  UnifiedNativeCallback callback, List<JSONObject> adUnits) {
        return new NativeListenerImpl(params, callback, adUnits);
    }

    /**
     * Text fields, image URLs and rating are copied into the base class once, at construction. The
     * age restriction, video flags and views are read from the SDK object each time they are asked
     * for.
     */
    static class MeldeZoNativeAd extends UnifiedNativeAd {

        private final UnifiedNativeParams params;
        private final NativeAdObject nativeAdObject;

        MeldeZoNativeAd(UnifiedNativeParams params, NativeAdObject nativeAdObject) {
            // The rating goes through a plain float cast, with none of the null or zero handling
            // that the JSON-based adapter applies.
            super(
                    nativeAdObject.getTitle(),
                    nativeAdObject.getDescription(),
                    nativeAdObject.getCta(),
                    nativeAdObject.getImage(),
                    nativeAdObject.getIcon(),
                    (float) nativeAdObject.getRating()
            );
            setClickUrl(nativeAdObject.getUrl());
            setVastVideoTag(nativeAdObject.getVideoTag());
            this.params = params;
            this.nativeAdObject = nativeAdObject;
        }

        @Override
        public void onAdImpression(View view) {
            super.onAdImpression(view);
            // The placement id string is parsed as an int on every impression; a non-numeric id
            // throws NumberFormatException here.
            nativeAdObject.onImpression(Integer.parseInt(params.obtainPlacementId()));
        }

        @Override
        public void onAdClick(View view) {
            super.onAdClick(view);
            nativeAdObject.onAdClick();
        }

        @Override
        public String getAgeRestriction() {
            return nativeAdObject.getAgeRestrictions();
        }

        @Override
        public boolean hasVideo() {
            return nativeAdObject.hasVideo();
        }

        @Override
        public boolean containsVideo() {
            return nativeAdObject.containsVideo();
        }

        @Override
        public View obtainIconView(Context context) {
            return nativeAdObject.getIconView(context);
        }

        @Override
        public boolean onConfigureMediaView(NativeMediaView mediaView) {
            // When the SDK supplies a media view, it replaces any existing children of the media
            // view, fills the parent and is centered, and true is returned. Without one, the base
            // class decides.
            View view = nativeAdObject.getMediaView(mediaView.getContext());
            if (view != null) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                mediaView.removeAllViews();
                mediaView.addView(view, layoutParams);
                return true;
            }
            return super.onConfigureMediaView(mediaView);
        }

        @Override
        public View obtainProviderView(Context context) {
            View view = nativeAdObject.getProviderView(context);
            if (view != null) {
                RelativeLayout relativeLayout = new RelativeLayout(context);
                // The provider view is placed in a square of 20 density-independent pixels,
                // rounded to whole pixels. For example, at density 2.0 it is 40 by 40 px, and at
                // density 1.5 it is 30 by 30 px.
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                        Math.round(20 * UnifiedAdUtils.getScreenDensity(context)),
                        Math.round(20 * UnifiedAdUtils.getScreenDensity(context))
                );

                relativeLayout.addView(view, rlp);

                return relativeLayout;
            }
            return super.obtainProviderView(context);
        }

        @Override
        public void onRegisterForInteraction(NativeAdView view) {
            // The base registration runs first, and then the SDK object receives the ad view
            // together with its clickable views.
            super.onRegisterForInteraction(view);
            nativeAdObject.registerViewForInteraction(view, view.getClickableViews());
        }

        @Override
        public void onUnregisterForInteraction() {
            super.onUnregisterForInteraction();
            nativeAdObject.unregisterViewForInteraction();
        }

        @Override
        public void onDestroy() {
            // Destroys the SDK object before the base class tears down the ad.
            nativeAdObject.destroy();
            super.onDestroy();
        }
    }

    /**
     * Declared as a non-static inner class so that onNativeLoaded can assign the adapter's ad
     * field.
     */
    private final class NativeListenerImpl implements NativeListener {
        private final UnifiedNativeParams params;
        private final UnifiedNativeCallback callback;
        private final List<JSONObject> list;

        NativeListenerImpl(UnifiedNativeParams params, UnifiedNativeCallback callback, List<JSONObject> list) {
            this.params = params;
            this.callback = callback;
            this.list = list;
        }

        @Override
        public void onNativeLoaded(NativeAdObject nativeAdObject) {
            // The bundle always carries demand_source and ecpm. The id key is added only when the
            // returned ad id matches one of the filtered units, and the bundle is reported before
            // onAdLoaded.
            Bundle bundle = new Bundle();
            bundle.putString("demand_source", nativeAdObject.getDemandSource());
            bundle.putDouble("ecpm", nativeAdObject.getEcpm());
            if (AppodealXNetwork.findAdUnit(nativeAdObject.getAdId(), list) != null) {
                bundle.putString("id", nativeAdObject.getAdId());
            }
            callback.onAdInfoRequested(bundle);

            ad = new MeldeZoNativeAd(params, nativeAdObject);
            callback.onAdLoaded(ad);
        }

        @Override
        public void onNativeFailedToLoad(AdError adError) {
            // Every SDK load failure is reported as NoFill whatever its cause, after the error
            // text is printed.
            callback.printError(adError.toString(), null);
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onNativeClicked() {
            callback.onAdClicked();
        }

        @Override
        public void onNativeExpired() {
            callback.onAdExpired();
        }
    }
}
