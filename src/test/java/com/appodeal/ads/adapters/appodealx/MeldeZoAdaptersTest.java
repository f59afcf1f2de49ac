package com.appodeal.ads.adapters.appodealx;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.appodeal.ads.AdType;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedNativeAd;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;

/** Each MeldeZo adapter, fed by AppodealXNetwork from an ad unit, against the MeldeZo SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeldeZoAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final UnifiedCallbackRecorder host = new UnifiedCallbackRecorder();

    /** An ad unit whose first demand has no fill and whose second fills. */
    private static JSONObject adUnit(int adTypes) throws Exception {
        // ad_types picks which types the filling demand serves. The tests load fullscreen with -1,
        // banner with 4 and native with 512, and expect NoFill for all four types with 2.
        return new JSONObject().put("ad_unit_id", "unit").put("ads", new JSONArray()
                .put(new JSONObject().put("id", "empty").put("fill", false))
                .put(new JSONObject().put("id", "a1").put("ecpm", 2.5).put("ad_types", adTypes)));
    }

    @Test
    public void fullscreenAdsFillFromTheFirstDemandWithAnAdAndReportClickFinishClose() throws Exception {
        for (AdType adType : new AdType[]{AdType.Interstitial, AdType.Video, AdType.Rewarded}) {
            // host is shared by every pass, so each ad type starts from an empty event list.
            host.events.clear();
            UnifiedFullscreenAd ad = (UnifiedFullscreenAd) host.load(activity, "appodealx", adType, adUnit(-1));
            // The "info" event carries the chosen demand, which must be "a1" because "empty" has
            // fill false.
            assertEquals("a1", host.info.getString("id"));
            ad.show(activity, host);
            // Clicks the on-screen ad by its text, then its Close button.
            UnifiedCallbackRecorder.clickInAd("MeldeZo ad a1");
            UnifiedCallbackRecorder.clickInAd("Close");
            // Only the interstitial leaves out "finished". Video and rewarded report it between
            // the click and the close.
            assertEquals(adType == AdType.Interstitial
                    ? Arrays.asList("info", "loaded", "shown", "clicked", "closed")
                    : Arrays.asList("info", "loaded", "shown", "clicked", "finished",
                    "closed"), host.events);
            ad.onDestroy();
        }
    }

    @Test
    public void bannerAndNativeHandTheirAdAndReportClicks() throws Exception {
        UnifiedAd banner = host.load(activity, "appodealx", AdType.Banner, adUnit(4));
        ((com.meldezo.sdk.BannerView) host.view).getChildAt(0).performClick();
        banner.onDestroy();
        assertEquals(0, ((com.meldezo.sdk.BannerView) host.view).getChildCount());
        host.load(activity, "appodealx", AdType.Native, adUnit(512));
        NativeAdView view = new NativeAdView(activity, null);
        view.addView(new View(activity));
        // Registering the view makes a click on its child count as an ad click.
        host.nativeAds.get(0).onRegisterForInteraction(view);
        view.getChildAt(0).performClick();
        // Each load emits "info" before "loaded". The banner reports width -1, height 50.
        assertEquals(Arrays.asList("info", "loaded -1x50", "clicked", "info", "loaded",
                "clicked"), host.events);
    }

    @Test
    public void noDemandWithAnAdOfTheTypeIsNoFill() throws Exception {
        for (AdType adType : new AdType[]{AdType.Interstitial, AdType.Rewarded, AdType.Banner, AdType.Native}) {
            host.load(activity, "appodealx", adType, adUnit(2));
        }
        // Counting only the NoFill failures keeps any other events in the list from affecting the
        // check.
        assertEquals(4, Collections.frequency(host.events, "failed " + LoadingError.NoFill));
    }

    private static JSONObject demand(String network, String key, String id) throws Exception {
        // Two demands of the given network: "x" with an empty value under key, and "y" with id
        // under it.
        return new JSONObject().put("ad_unit_id", "unit").put("ads", new JSONArray()
                .put(new JSONObject().put("id", "x").put("network", network).put(key, ""))
                .put(new JSONObject().put("id", "y").put("network", network).put(key, id)));
    }

    @Test
    public void adColonyDemandPlaysThroughTheBundledAdapterWhichKeepsAZonesFilledInterstitial() throws Exception {
        UnifiedFullscreenAd rewarded = (UnifiedFullscreenAd) host.load(activity, "appodealx", AdType.Rewarded,
                demand("adcolony", "zone_id", "z1"));
        // demand_source names the network the ad unit's demand came from.
        assertEquals("adcolony", host.info.getString("demand_source"));
        rewarded.show(activity, host);
        UnifiedFullscreenAd first = (UnifiedFullscreenAd) host.load(activity, "appodealx", AdType.Interstitial,
                demand("adcolony", "zone_id", "z2"));
        UnifiedFullscreenAd second = (UnifiedFullscreenAd) host.load(activity, "appodealx", AdType.Interstitial,
                demand("adcolony", "zone_id", "z2"));
        // Drops the rewarded load's "info" and "loaded", so the list starts with its show.
        host.events.subList(0, 2).clear();
        first.show(activity, host);
        // The second interstitial for z2 reports "expired" instead of showing once the first has
        // been shown.
        second.show(activity, host);
        assertEquals(Arrays.asList("shown", "finished", "closed", "info", "loaded",
                "info", "loaded", "shown", "closed", "expired"), host.events);
    }

    @Test
    public void appLovinDemandShowsThroughTheBundledAdapter() throws Exception {
        UnifiedFullscreenAd video = (UnifiedFullscreenAd) host.load(activity, "appodealx", AdType.Video,
                demand("applovin", "ad_token", "t1"));
        video.show(activity, host);
        UnifiedCallbackRecorder.clickInAd("AppLovin ad");
        UnifiedCallbackRecorder.clickInAd("Close");
        UnifiedAd banner = host.load(activity, "appodealx", AdType.Banner, demand("applovin", "ad_token", "t2"));
        com.meldezo.sdk.BannerView view = (com.meldezo.sdk.BannerView) host.view;
        view.getChildAt(0).performClick();
        assertEquals(Arrays.asList("info", "loaded", "shown", "clicked", "finished",
                "closed", "info", "loaded -1x50", "clicked"), host.events);
        banner.onDestroy();
        // The banner's view must be emptied by onDestroy.
        assertEquals(0, view.getChildCount());
    }
}
