package com.appodeal.ads.adapters.inmobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.ViewGroup;

import com.appodeal.ads.AdType;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InmobiNetworkTest {
    private static final String AD_UNIT = "{\"status\": \"inmobi\", \"placement_id\": 1500000001,"
            + " \"extras\": {\"tp\": \"editor\"}}";
    private static final String NO_AD_UNIT = "{\"status\": \"inmobi\", \"placement_id\": 0}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void fullscreenAdsShowAndReportTheirEvents() throws Exception {
        AdType[] adTypes = {AdType.Interstitial, AdType.Video, AdType.Rewarded};
        String[] expected = {"[loaded, shown, clicked, closed]", "[loaded, shown, clicked, closed]",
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
        assertEquals("editor", InmobiNetwork.InmobiAdParams.extras.get("tp"));
    }

    @Test
    public void bannerAndMrecHandTheirViewReportClicksAndAreReleased() throws Exception {
        UnifiedCallbackRecorder banner = new UnifiedCallbackRecorder();
        UnifiedAd bannerAd = banner.load(activity, AdType.Banner, AD_UNIT);
        banner.view.performClick();
        bannerAd.onDestroy();
        UnifiedCallbackRecorder mrec = new UnifiedCallbackRecorder();
        UnifiedAd mrecAd = mrec.load(activity, AdType.Mrec, AD_UNIT);
        mrec.view.performClick();
        mrecAd.onDestroy();
        assertEquals("[loaded 320x50, clicked]", banner.events.toString());
        assertEquals("[loaded, clicked]", mrec.events.toString());
        assertEquals(0, ((ViewGroup) banner.view).getChildCount());
        assertEquals(0, ((ViewGroup) mrec.view).getChildCount());
    }

    @Test
    public void nativeAdLoadsAndReportsClicks() throws Exception {
        UnifiedCallbackRecorder recorder = new UnifiedCallbackRecorder();
        recorder.load(activity, AdType.Native, AD_UNIT);
        UnifiedNativeAd nativeAd = recorder.nativeAds.get(0);
        assertFalse(nativeAd.hasVideo());
        nativeAd.onAdClick(null);
        nativeAd.onDestroy();
        nativeAd.onAdClick(null);
        assertEquals("[loaded, clicked]", recorder.events.toString());
    }

    @Test
    public void failuresAreNoFill() throws Exception {
        String events = "";
        for (AdType adType : AdType.values()) {
            UnifiedCallbackRecorder recorder = new UnifiedCallbackRecorder();
            recorder.load(activity, adType, NO_AD_UNIT);
            events += recorder.events;
        }
        assertEquals("[failed NoFill][failed NoFill][failed NoFill][failed NoFill][failed NoFill][failed NoFill]",
                events);
    }
}
