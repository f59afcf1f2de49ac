package com.appodeal.ads.adapters.smaato;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.appodeal.ads.AdType;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmaatoNetworkTest {
    private static final String AD_UNIT = "{\"status\": \"smaato\", \"ad_space_id\": \"130626428\"}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void interstitialAndVideoShowOnceAndReportTheirEvents() throws Exception {
        // showEach gives one event list per ad type; each ad closes and then fails two further
        // shows, and neither ad type reports "finished".
        assertEquals(Arrays.asList("[loaded, shown, clicked, closed, show failed, show failed]",
                "[loaded, shown, clicked, closed, show failed, show failed]"),
                UnifiedCallbackRecorder.showEach(activity, AD_UNIT, AdType.Interstitial, AdType.Video));
    }

    @Test
    public void bannerAndMrecHandTheirViewReportClicksAndAreReleased() throws Exception {
        UnifiedCallbackRecorder banner = new UnifiedCallbackRecorder();
        // Only the banner is destroyed, and its view must then have no children.
        banner.loadAndTap(activity, AdType.Banner, AD_UNIT).onDestroy();
        UnifiedCallbackRecorder mrec = new UnifiedCallbackRecorder();
        mrec.loadAndTap(activity, AdType.Mrec, AD_UNIT);
        // The banner reports width -1 and height 50.
        assertEquals("[loaded -1x50, clicked]", banner.events.toString());
        assertEquals("[loaded, clicked]", mrec.events.toString());
        assertEquals(0, ((ViewGroup) banner.view).getChildCount());
    }

    @Test
    public void failuresMapToLoadingErrors() throws Exception {
        // ad_space_id "0" maps to NoFill and the non-numeric "none" to IncorrectAdunit, for both
        // fullscreen and view ads.
        assertEquals("[failed NoFill][failed NoFill]", UnifiedCallbackRecorder.loadEach(activity,
                "{\"status\": \"smaato\", \"ad_space_id\": \"0\"}", AdType.Interstitial, AdType.Banner));
        assertEquals("[failed IncorrectAdunit][failed IncorrectAdunit]", UnifiedCallbackRecorder.loadEach(activity,
                "{\"status\": \"smaato\", \"ad_space_id\": \"none\"}", AdType.Interstitial, AdType.Banner));
    }
}
