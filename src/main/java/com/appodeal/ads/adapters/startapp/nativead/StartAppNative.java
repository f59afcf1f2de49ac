/*
 * Loads StartApp native ads, excluding the video type, and turns each returned ad into its own
 * Appodeal native ad. load stores the SDK object in the nativeAd field, and the listener's
 * onReceiveAd reads the loaded ads back from that field rather than from its argument. Each
 * wrapper forwards clicks to the callback once it has been registered with a NativeAdView, and
 * unregistering detaches the view from the SDK.
 */
package com.appodeal.ads.adapters.startapp.nativead;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdDisplayListener;
import com.startapp.sdk.ads.nativead.NativeAdInterface;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.List;

public class StartAppNative extends UnifiedNative<StartAppNetwork.StartAppNetworkParams> {

    @Override
    public void onDestroy() {
    }

    StartAppNativeAd nativeAd;

    @Override
    public void load(Activity activity, UnifiedNativeParams adParams, StartAppNetwork.StartAppNetworkParams params, UnifiedNativeCallback callback) throws Exception {
        // Video native ads are rejected before any SDK object is created.
        if (adParams.getNativeAdType() == Native.NativeAdType.Video) {
            callback.onAdLoadFailed(LoadingError.AdTypeNotSupportedInAdapter);
            return;
        }
        // The requested count and image settings are set first; the network params then add their
        // own values to the same preferences.
        NativeAdPreferences preferences = createPreferences(adParams.getAdCountToLoad());
        params.fillAdPreferences(activity, preferences);
        nativeAd = createNativeAd(activity);
        nativeAd.loadAd(preferences, createAdListener(callback));
    }

    NativeAdPreferences createPreferences(int adCountToLoad) {
        NativeAdPreferences preferences = new NativeAdPreferences();
        // Bitmaps are not downloaded; the wrappers receive only image URLs.
        preferences.setAutoBitmapDownload(false);
        preferences.setAdsNumber(adCountToLoad);
        preferences.setPrimaryImageSize(4);
        preferences.setSecondaryImageSize(2);
        return preferences;
    }

    StartAppNativeAd createNativeAd(Activity activity) {
        return new StartAppNativeAd(activity);
    }

    AdEventListener createAdListener(final UnifiedNativeCallback callback) {
        return new AdEventListener() {

            @Override
            public void onReceiveAd(Ad ad) {
                // The ads are read from the nativeAd field set in load, not from the ad argument.
                List<NativeAdDetails> ads = nativeAd.getNativeAds();
                // A null or empty list counts as a bad creative, not as no fill.
                if (ads == null || ads.size() == 0) {
                    callback.onAdLoadFailed(LoadingError.IncorrectCreative);
                    return;
                }
                // onAdLoaded is called once for each details object; for example, 3 returned ads
                // give 3 calls.
                for (NativeAdDetails details : ads) {
                    callback.onAdLoaded(new StartAppNativeAdData(details, callback));
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                if (ad != null) {
                    callback.printError(ad.getErrorMessage(), null);
                }
                callback.onAdLoadFailed(LoadingError.NoFill);
            }
        };
    }

    static class StartAppNativeAdData extends UnifiedNativeAd {

        private final NativeAdDetails details;
        private final UnifiedNativeCallback callback;

        StartAppNativeAdData(NativeAdDetails details, UnifiedNativeCallback callback) {
            // The call-to-action text is "Install" for app ads and "Learn more" for all others.
            super(
                    details.getTitle(),
                    details.getDescription(),
                    details.isApp() ? "Install" : "Learn more",
                    details.getImageUrl(),
                    details.getSecondaryImageUrl(),
                    details.getRating()
            );
            this.details = details;
            this.callback = callback;
        }

        @Override
        public void onRegisterForInteraction(NativeAdView adView) {
            super.onRegisterForInteraction(adView);
            // Only clicks are forwarded; the other display events are ignored.
            NativeAdDisplayListener displayListener = new NativeAdDisplayListener() {

                @Override
                public void adDisplayed(NativeAdInterface ad) {
                }

                @Override
                public void adClicked(NativeAdInterface ad) {
                    // The click is reported with this wrapper's ad id.
                    callback.onAdClicked(getAdId(), null);
                }

                @Override
                public void adNotDisplayed(NativeAdInterface ad) {
                }

                @Override
                public void adHidden(NativeAdInterface ad) {
                }
            };
            // The ad is registered once with its clickable views and the display listener, then
            // again with the view alone.
            details.registerViewForInteraction(adView, adView.getClickableViews(), displayListener);
            details.registerViewForInteraction(adView);
        }

        @Override
        public void onUnregisterForInteraction() {
            super.onUnregisterForInteraction();
            // The SDK view registration is removed after the base class has done its own
            // unregistering.
            details.unregisterView();
        }
    }
}
