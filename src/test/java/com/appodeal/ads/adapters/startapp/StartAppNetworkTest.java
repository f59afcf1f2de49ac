package com.appodeal.ads.adapters.startapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.appodeal.ads.AdType;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAppNetworkTest {
    private static final String AD_UNIT = "{\"status\": \"startapp\", \"ad_tag\": \"editor\"}";
    private static final String NO_AD_UNIT = "{\"status\": \"startapp\"}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void fullscreenAdsShowAndReportTheirEvents() throws Exception {
        AdType[] adTypes = {AdType.Interstitial, AdType.Video, AdType.Rewarded};
        String[] expected = {"[loaded, shown, clicked, closed]", "[loaded, shown, clicked, finished, closed]",
                "[loaded, shown, clicked, finished, closed]"};
        for (int i = 0; i < adTypes.length; i++) {
            UnifiedCallbackRecorder recorder = new UnifiedCallbackRecorder();
            UnifiedAd ad = recorder.load(activity, adTypes[i], AD_UNIT);
            recorder.showTapAndClose(activity, ad);
            assertEquals(adTypes[i].name(), expected[i], recorder.events.toString());
            ad.onDestroy();
            ((UnifiedFullscreenAd) ad).show(activity, recorder);
            assertEquals("show failed", recorder.events.get(recorder.events.size() - 1));
        }
    }

    @Test
    public void bannerAndMrecHandTheirViewAndReportClicks() throws Exception {
        UnifiedCallbackRecorder banner = new UnifiedCallbackRecorder();
        banner.load(activity, AdType.Banner, AD_UNIT);
        banner.view.performClick();
        UnifiedCallbackRecorder mrec = new UnifiedCallbackRecorder();
        mrec.load(activity, AdType.Mrec, AD_UNIT);
        mrec.view.performClick();
        assertEquals("[loaded 320x50, clicked]", banner.events.toString());
        assertEquals("[loaded, clicked]", mrec.events.toString());
    }

    @Test
    public void nativeAdsLoadAsAskedAndReportClicksWhileRegistered() throws Exception {
        UnifiedCallbackRecorder recorder = new UnifiedCallbackRecorder();
        recorder.adCount = 2;
        recorder.load(activity, AdType.Native, AD_UNIT);
        assertEquals(2, recorder.nativeAds.size());
        UnifiedNativeAd nativeAd = recorder.nativeAds.get(0);
        NativeAdView adView = new NativeAdView(activity, null);
        View title = new View(activity);
        adView.addView(title);
        nativeAd.onRegisterForInteraction(adView);
        title.performClick();
        nativeAd.onUnregisterForInteraction();
        title.performClick();
        assertEquals("[loaded, loaded, clicked]", recorder.events.toString());
    }

    @Test
    public void failuresMapToLoadingErrors() throws Exception {
        String events = "";
        for (AdType adType : new AdType[]{AdType.Interstitial, AdType.Banner, AdType.Native}) {
            UnifiedCallbackRecorder recorder = new UnifiedCallbackRecorder();
            recorder.load(activity, adType, NO_AD_UNIT);
            events += recorder.events;
        }
        UnifiedCallbackRecorder video = new UnifiedCallbackRecorder();
        video.nativeAdType = Native.NativeAdType.Video;
        video.load(activity, AdType.Native, AD_UNIT);
        assertEquals("[failed NoFill][failed NoFill][failed NoFill]", events);
        assertEquals("[failed AdTypeNotSupportedInAdapter]", video.events.toString());
    }
}
