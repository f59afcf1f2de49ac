package com.appodeal.ads.adapters.inmobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.ViewGroup;

import com.appodeal.ads.AdType;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedNativeAd;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InmobiNetworkTest {
    /**
     * placement_id is a JSON number here. The extras end up in InmobiAdParams.extras, as the first
     * test checks.
     */
    private static final String AD_UNIT = "{\"status\": \"inmobi\", \"placement_id\": 1500000001,"
            + " \"extras\": {\"tp\": \"editor\"}}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void fullscreenAdsShowOnceAndReportTheirEvents() throws Exception {
        // Each type ends with two "show failed": an ad shows once only. Only rewarded adds
        // "finished".
        assertEquals(Arrays.asList("[loaded, shown, clicked, closed, show failed, show failed]",
                "[loaded, shown, clicked, closed, show failed, show failed]",
                "[loaded, shown, clicked, finished, closed, show failed, show failed]"),
                UnifiedCallbackRecorder.showEach(activity, AD_UNIT, AdType.Interstitial, AdType.Video,
                        AdType.Rewarded));
        // InmobiAdParams.extras is static, so it holds what the loads above set from the ad unit's
        // extras.
        assertEquals("editor", InmobiNetwork.InmobiAdParams.extras.get("tp"));
    }

    @Test
    public void bannerAndMrecHandTheirViewReportClicksAndAreReleased() throws Exception {
        UnifiedCallbackRecorder banner = new UnifiedCallbackRecorder();
        // loadAndTap returns the ad, which is destroyed at once so its view can be checked for
        // release.
        banner.loadAndTap(activity, AdType.Banner, AD_UNIT).onDestroy();
        UnifiedCallbackRecorder mrec = new UnifiedCallbackRecorder();
        mrec.loadAndTap(activity, AdType.Mrec, AD_UNIT).onDestroy();
        assertEquals("[loaded 320x50, clicked]", banner.events.toString());
        assertEquals("[loaded, clicked]", mrec.events.toString());
        assertEquals(0, ((ViewGroup) banner.view).getChildCount());
        assertEquals(0, ((ViewGroup) mrec.view).getChildCount());
    }

    @Test
    public void nativeAdLoadsAndReportsClicksUntilDestroyed() throws Exception {
        UnifiedCallbackRecorder recorder = new UnifiedCallbackRecorder();
        recorder.load(activity, AdType.Native, AD_UNIT);
        UnifiedNativeAd nativeAd = recorder.nativeAds.get(0);
        assertFalse(nativeAd.hasVideo());
        // The click before onDestroy is reported. The one after it is not.
        nativeAd.onAdClick(null);
        nativeAd.onDestroy();
        nativeAd.onAdClick(null);
        assertEquals("[loaded, clicked]", recorder.events.toString());
    }

    @Test
    public void failuresAreNoFill() throws Exception {
        // placement_id 0 makes every ad type fail with NoFill. AdType.values() has six, giving six
        // failures.
        assertEquals("[failed NoFill][failed NoFill][failed NoFill][failed NoFill][failed NoFill][failed NoFill]",
                UnifiedCallbackRecorder.loadEach(activity, "{\"status\": \"inmobi\", \"placement_id\": 0}",
                        AdType.values()));
    }
}
