/*
 * Loads myTarget native ads and wraps each one as a unified native ad. A request for more than one
 * ad goes through a batch loader whose single onLoad reports every ad that has a banner. A request
 * for one ad builds a single NativeAd whose listener reports the result. Both paths attach a
 * listener from createNativeListener to every ad, which maps load, no-fill and click events onto
 * the callback. toNativeAdWrapper copies banner fields into a NativeAdWrapper, which registers
 * views, builds the video media view and exposes hashCode as the ad id that click reports also
 * use.
 */
package com.appodeal.ads.adapters.mytarget.nativead;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeMediaView;
import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.nativeads.factories.NativeViewsFactory;
import com.my.target.nativeads.views.MediaAdView;

import java.util.List;

public class NativeAdapter extends UnifiedNative {
    @Override
    public void load(Activity activity, UnifiedAdParams adParams, Object adNetworkParams, UnifiedAdCallback callback) throws Exception {
        loadNative(activity, (UnifiedNativeParams) adParams, (MyTargetNetwork.MyTargetAdParams) adNetworkParams, (UnifiedNativeCallback) callback);
    }

    public void loadNative(Activity activity, final UnifiedNativeParams params, MyTargetNetwork.MyTargetAdParams adParams, final UnifiedNativeCallback callback) throws Exception {
        // A count of 0 or 1 takes the single-ad path. A count of 3, for example, asks the loader
        // for up to three ads in one request.
        if (params.getAdCountToLoad() > 1) {
            NativeAdLoader loader = NativeAdLoader.newLoader(adParams.slotId, params.getAdCountToLoad(), activity);
            // Custom params are filled on the loader, not on each ad, so the whole batch shares
            // one set of values.
            adParams.fillCustomParams(loader.getCustomParams());
            loader
                    .setOnLoad(new NativeAdLoader.OnLoad() {
                        @Override
                        public void onLoad(List<NativeAd> list) {
                            try {
                                boolean loaded = false;
                                for (NativeAd nativeAd : list) {
                                    // Every batch ad gets a listener so that its clicks reach the
                                    // callback with its id.
                                    nativeAd.setListener(createNativeListener(params, callback));
                                    // An ad without a banner is skipped. If two of three ads hold
                                    // banners, onAdLoaded runs twice and no failure is sent.
                                    if (nativeAd.getBanner() != null) {
                                        callback.onAdLoaded(toNativeAdWrapper(params, nativeAd));
                                        loaded = true;
                                    }
                                }
                                // An empty batch, or one whose ads all lack a banner, is no fill.
                                if (!loaded) {
                                    callback.onAdLoadFailed(LoadingError.NoFill);
                                }
                            } catch (Exception e) {
                                callback.onAdLoadFailed(LoadingError.InternalError);
                            }
                        }
                    })
                    .load();
        } else {
            // On the single-ad path, the result arrives through the listener's onLoad or onNoAd
            // instead of through a batch callback.
            NativeAd nativeAd = createNativeAd(activity, adParams);
            nativeAd.setListener(createNativeListener(params, callback));
            nativeAd.load();
        }
    }

    NativeAd createNativeAd(Activity activity, MyTargetNetwork.MyTargetAdParams adParams) {
        NativeAd nativeAd = new NativeAd(adParams.slotId, activity);
        adParams.fillCustomParams(nativeAd.getCustomParams());
        return nativeAd;
    }

    /**
     * The listener captures params and callback so that a later load is wrapped with the same
     * request settings.
     */
    NativeAd.NativeAdListener createNativeListener(final UnifiedNativeParams params, final UnifiedNativeCallback callback) {
        return new NativeAd.NativeAdListener() {
            @Override
            public void onLoad(NativePromoBanner nativePromoBanner, NativeAd nativeAd) {
                try {
                    // Unlike the batch path, this makes no banner check, so a missing banner
                    // yields a wrapper with all fields null.
                    callback.onAdLoaded(toNativeAdWrapper(params, nativeAd));
                } catch (Exception e) {
                    callback.onAdLoadFailed(LoadingError.InternalError);
                }
            }

            @Override
            public void onNoAd(String error, NativeAd nativeAd) {
                callback.printError(error,null);
                // The SDK's error text is only logged. The failure itself carries a null error.
                callback.onAdLoadFailed(null);
            }

            // Show and video events are ignored. Only load, no-fill and click reach the callback.
            @Override
            public void onShow(NativeAd nativeAd) {

            }

            @Override
            public void onClick(NativeAd nativeAd) {
                // The ad's hashCode is the same value the wrapper returns from getAdId, which ties
                // the click to the delivered ad.
                callback.onAdClicked(nativeAd.hashCode(), null);
            }

            @Override
            public void onVideoPlay(NativeAd nativeAd) {

            }

            @Override
            public void onVideoPause(NativeAd nativeAd) {

            }

            @Override
            public void onVideoComplete(NativeAd nativeAd) {

            }
        };
    }

    /**
     * Each field stays null when the banner, its icon or its image is missing.
     */
    private NativeAdWrapper toNativeAdWrapper(UnifiedNativeParams params,
                                                    NativeAd nativeAd) {
        String   title           = null;
        String   description     = null;
        String   imageUrl        = null;
        String   iconUrl         = null;
        String   callToAction    = null;
        Float    rating          = null;
        NativePromoBanner banner = nativeAd.getBanner();
        if (banner != null) {
            if (banner.getIcon() != null) {
                iconUrl = banner.getIcon().getUrl();
            }
            if (banner.getImage() != null) {
                imageUrl = banner.getImage().getUrl();
            }
            title = banner.getTitle();
            description = banner.getDescription();
            callToAction = banner.getCtaText();
            // A rating of 0 is treated as absent and passed as null, so an ad rated exactly 0
            // shows no rating.
            if (banner.getRating() != 0) {
                rating = banner.getRating();
            }
        }

        return new NativeAdWrapper(
                params,
                nativeAd,
                title,
                description,
                callToAction,
                imageUrl,
                iconUrl,
                rating
        );
    }

    /**
     * Nothing is held at adapter level. Each wrapper detaches its own listener in its onDestroy.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * Binds one myTarget NativeAd to the unified native ad, so that view registration, media setup
     * and id lookup all act on that ad. The request params are kept to decide whether video may be
     * shown.
     */
    private static class NativeAdWrapper extends UnifiedNativeAd {
        private final NativeAd nativeAd;
        private final UnifiedNativeParams params;

        NativeAdWrapper(UnifiedNativeParams nativeParams,
                        NativeAd nativeAd,
                        String title,
                        String description,
                        String callToAction,
                        String imageUrl,
                        String iconUrl,
                        Float rating) {
            super(title, description, callToAction, imageUrl, iconUrl, rating);
            params = nativeParams;
            this.nativeAd = nativeAd;
            // Age restriction is set only when a banner exists. Otherwise it is left unset.
            if (nativeAd.getBanner() != null) {
                setAgeRestriction(nativeAd.getBanner().getAgeRestrictions());
            }
        }

        @Override
        public void onRegisterForInteraction(NativeAdView nativeAdView) {
            super.onRegisterForInteraction(nativeAdView);
            // The base class runs first, then the SDK is handed the same view.
            nativeAd.registerView(nativeAdView);
        }

        @Override
        public void onUnregisterForInteraction() {
            super.onUnregisterForInteraction();
            // The base class is unregistered first, then the SDK releases its view.
            nativeAd.unregisterView();
        }

        @Override
        public boolean onConfigureMediaView(NativeMediaView mediaView) {
            // The base media view is used when the request forbids video or the banner has none. A
            // video banner under a NoVideo request, for example, still falls back.
            if (params.getNativeAdType() == Native.NativeAdType.NoVideo || !hasVideo()) {
                return super.onConfigureMediaView(mediaView);
            }
            // Existing children are cleared so that the SDK's media view is the only content,
            // filling the container and centred in it.
            mediaView.removeAllViews();
            MediaAdView mediaAdView = NativeViewsFactory.getMediaAdView(mediaView.getContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            mediaView.addView(mediaAdView, layoutParams);
            // Returning true reports that the media view was configured here.
            return true;
        }

        @Override
        public boolean hasVideo() {
            // A null banner counts as no video, so this check does not fail before a banner is
            // present.
            return nativeAd.getBanner() != null && nativeAd.getBanner().hasVideo();
        }

        @Override
        public boolean containsVideo() {
            return hasVideo();
        }

        @Override
        public void onDestroy() {
            if (nativeAd != null) {
                // Detaching the listener stops later SDK events from reaching the callback after
                // the ad is destroyed.
                nativeAd.setListener(null);
            }
            super.onDestroy();
        }

        @Override
        public int getAdId() {
            // Uses the SDK object's identity hash, matching the id that onClick passes.
            return nativeAd.hashCode();
        }
    }
}
