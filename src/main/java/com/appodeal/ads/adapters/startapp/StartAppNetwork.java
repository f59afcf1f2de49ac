package com.appodeal.ads.adapters.startapp;

import android.content.Context;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.startapp.banner.StartAppBannerAdapter;
import com.appodeal.ads.adapters.startapp.interstitial.StartAppInterstitialAdapter;
import com.appodeal.ads.adapters.startapp.mrec.StartAppMrec;
import com.appodeal.ads.adapters.startapp.nativead.StartAppNative;
import com.appodeal.ads.adapters.startapp.rewarded.StartAppRewardedAdapter;
import com.appodeal.ads.adapters.startapp.video.StartAppVideoAdapter;
import com.appodeal.ads.unified.UnifiedAd;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.adsbase.model.AdPreferences;

import org.json.JSONObject;

/**
 * StartApp in the mediation: its adapters, and its params read from an ad unit
 * ({"status": "startapp", "ad_tag": "editor"}).
 */
public class StartAppNetwork extends AdNetwork {

    public StartAppNetwork() {
        super("startapp", AdType.Interstitial, AdType.Video, AdType.Rewarded, AdType.Banner, AdType.Mrec,
                AdType.Native);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        // Native is the default, so any type not listed above gets the native adapter.
        switch (adType) {
            case Interstitial:
                return new StartAppInterstitialAdapter();
            case Video:
                return new StartAppVideoAdapter();
            case Rewarded:
                return new StartAppRewardedAdapter();
            case Banner:
                return new StartAppBannerAdapter();
            case Mrec:
                return new StartAppMrec();
            default:
                return new StartAppNative();
        }
    }

    @Override
    public StartAppNetworkParams buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) {
        // Without "ad_tag" the tag is null, and that null is what setAdTag receives.
        return new StartAppNetworkParams(adUnit.optString("ad_tag", null));
    }

    /**
     * The ad tag that each request carries.
     */
    public static class StartAppNetworkParams {
        /**
         * Shared by every request built from this ad unit, full-size and native alike.
         */
        private final String adTag;

        StartAppNetworkParams(String adTag) {
            this.adTag = adTag;
        }

        /**
         * @return new preferences of a request of this ad unit
         */
        public AdPreferences getAdPreferences(Context context) {
            // Each call makes new preferences, so changes one request makes to them never reach
            // another.
            return new AdPreferences().setAdTag(adTag);
        }

        public AdPreferences createAdPreferences(Context context) {
            // Has the same effect as getAdPreferences.
            return getAdPreferences(context);
        }

        /**
         * Puts this ad unit's settings into the native request's preferences.
         */
        public void fillAdPreferences(Context context, NativeAdPreferences preferences) {
            // Only the ad tag is set. Any other setting already on the preferences is kept.
            preferences.setAdTag(adTag);
        }
    }
}
