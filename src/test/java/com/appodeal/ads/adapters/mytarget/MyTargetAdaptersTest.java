package com.appodeal.ads.adapters.mytarget;

import android.app.Activity;

import com.appodeal.ads.AdType;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.*;

/** Each myTarget adapter, created and fed by its network glue, against a recording host. */
@RunWith(RobolectricTestRunner.class)
public class MyTargetAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final UnifiedCallbackRecorder host = new UnifiedCallbackRecorder();

    /**
     * Slot id 0 stands for "no ad" in noAdIsALoadFailure.
     */
    private UnifiedAd load(AdType adType, int slotId) throws Exception {
        return host.load(activity, "mytarget", adType, new JSONObject().put("slot_id", slotId));
    }

    @Test
    public void fullscreenAdaptersLoadShowAndReportClickFinishClose() throws Exception {
        for (AdType adType : new AdType[]{AdType.Interstitial, AdType.Video, AdType.Rewarded}) {
            host.events.clear();
            UnifiedFullscreenAd ad = (UnifiedFullscreenAd) load(adType, 11);
            ad.show(activity, host);
            // The tapped text includes the slot id, 11.
            UnifiedCallbackRecorder.clickInAd("myTarget ad 11");
            UnifiedCallbackRecorder.clickInAd("Close");
            assertEquals(Arrays.asList("loaded", "shown", "clicked", "finished", "closed"), host.events);
        }
    }

    @Test
    public void viewAdaptersHandTheirViewAndReportClicks() throws Exception {
        for (AdType adType : new AdType[]{AdType.Banner, AdType.Mrec}) {
            host.events.clear();
            load(adType, 12);
            host.view.performClick();
            // A prefix check only, because the banner's "loaded" event may carry a size.
            assertTrue(host.events.get(0).startsWith("loaded"));
            assertTrue(host.events.contains("clicked"));
        }
        host.events.clear();
        load(AdType.Native, 12);
        NativeAdView view = new NativeAdView(activity, null);
        // A click on the native view counts only after the view is registered.
        host.nativeAds.get(0).onRegisterForInteraction(view);
        view.performClick();
        assertEquals("clicked", host.events.get(host.events.size() - 1));
    }

    @Test
    public void noAdIsALoadFailure() throws Exception {
        // Every ad type must give exactly one error and exactly one "failed" event, with nothing
        // else recorded.
        for (AdType adType : AdType.values()) {
            host.events.clear();
            host.errors.clear();
            load(adType, 0);
            assertEquals(1, host.errors.size());
            assertEquals(1, host.events.size());
            assertTrue(host.events.get(0).startsWith("failed "));
        }
        // Several native ads at once, through the batch loader: an empty batch
        host.events.clear();
        host.adCount = 2;
        load(AdType.Native, 0);
        assertEquals(Arrays.asList("failed NoFill"), host.events);
    }
}
