package com.appodeal.ads.adapters.startapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.appodeal.ads.AdType;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedNativeAd;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAppNetworkTest {
    private static final String AD_UNIT = "{\"status\": \"startapp\", \"ad_tag\": \"editor\"}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void fullscreenAdsShowOnceAndReportTheirEvents() throws Exception {
        // The interstitial reports no "finished"; Video and Rewarded do, and every type fails two
        // further shows.
        assertEquals(Arrays.asList("[loaded, shown, clicked, closed, show failed, show failed]",
                "[loaded, shown, clicked, finished, closed, show failed, show failed]",
                "[loaded, shown, clicked, finished, closed, show failed, show failed]"),
                UnifiedCallbackRecorder.showEach(activity, AD_UNIT, AdType.Interstitial, AdType.Video,
                        AdType.Rewarded));
    }

    @Test
    public void bannerAndMrecHandTheirViewAndReportClicks() throws Exception {
        UnifiedCallbackRecorder banner = new UnifiedCallbackRecorder();
        banner.loadAndTap(activity, AdType.Banner, AD_UNIT);
        UnifiedCallbackRecorder mrec = new UnifiedCallbackRecorder();
        mrec.loadAndTap(activity, AdType.Mrec, AD_UNIT);
        assertEquals("[loaded 320x50, clicked]", banner.events.toString());
        assertEquals("[loaded, clicked]", mrec.events.toString());
    }

    @Test
    public void nativeAdsLoadAsAskedAndReportClicksWhileRegistered() throws Exception {
        UnifiedCallbackRecorder recorder = new UnifiedCallbackRecorder();
        // Asking for two native ads must yield two ads and two "loaded" events.
        recorder.adCount = 2;
        recorder.load(activity, AdType.Native, AD_UNIT);
        assertEquals(2, recorder.nativeAds.size());
        UnifiedNativeAd nativeAd = recorder.nativeAds.get(0);
        NativeAdView adView = new NativeAdView(activity, null);
        View title = new View(activity);
        adView.addView(title);
        nativeAd.onRegisterForInteraction(adView);
        title.performClick();
        // After unregistering, a click on the same child view must not be reported; only one
        // "clicked" is expected.
        nativeAd.onUnregisterForInteraction();
        title.performClick();
        assertEquals("[loaded, loaded, clicked]", recorder.events.toString());
    }

    @Test
    public void failuresMapToLoadingErrors() throws Exception {
        UnifiedCallbackRecorder video = new UnifiedCallbackRecorder();
        // A Video native ad type must fail as AdTypeNotSupportedInAdapter.
        video.nativeAdType = Native.NativeAdType.Video;
        video.load(activity, AdType.Native, AD_UNIT);
        // A unit without "ad_tag" is no fill for every ad type.
        assertEquals("[failed NoFill][failed NoFill][failed NoFill]", UnifiedCallbackRecorder.loadEach(activity,
                "{\"status\": \"startapp\"}", AdType.Interstitial, AdType.Banner, AdType.Native));
        assertEquals("[failed AdTypeNotSupportedInAdapter]", video.events.toString());
    }
}
