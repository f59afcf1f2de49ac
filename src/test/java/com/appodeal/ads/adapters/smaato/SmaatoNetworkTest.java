package com.appodeal.ads.adapters.smaato;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.appodeal.ads.AdType;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedFullscreenAd;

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
        for (AdType adType : new AdType[]{AdType.Interstitial, AdType.Video}) {
            UnifiedCallbackRecorder recorder = new UnifiedCallbackRecorder();
            UnifiedAd ad = recorder.load(activity, adType, AD_UNIT);
            recorder.showTapAndClose(activity, ad);
            ((UnifiedFullscreenAd) ad).show(activity, recorder);
            ad.onDestroy();
            assertEquals(adType.name(), "[loaded, shown, clicked, closed, show failed]", recorder.events.toString());
        }
    }

    @Test
    public void bannerAndMrecHandTheirViewReportClicksAndAreReleased() throws Exception {
        UnifiedCallbackRecorder banner = new UnifiedCallbackRecorder();
        UnifiedAd bannerAd = banner.load(activity, AdType.Banner, AD_UNIT);
        banner.view.performClick();
        bannerAd.onDestroy();
        UnifiedCallbackRecorder mrec = new UnifiedCallbackRecorder();
        mrec.load(activity, AdType.Mrec, AD_UNIT);
        mrec.view.performClick();
        assertEquals("[loaded -1x50, clicked]", banner.events.toString());
        assertEquals("[loaded, clicked]", mrec.events.toString());
        assertEquals(0, ((ViewGroup) banner.view).getChildCount());
    }

    @Test
    public void failuresMapToLoadingErrors() throws Exception {
        String events = "";
        for (String adSpaceId : new String[]{"0", "none"}) {
            for (AdType adType : new AdType[]{AdType.Interstitial, AdType.Banner}) {
                UnifiedCallbackRecorder recorder = new UnifiedCallbackRecorder();
                recorder.load(activity, adType, "{\"status\": \"smaato\", \"ad_space_id\": \"" + adSpaceId + "\"}");
                events += recorder.events;
            }
        }
        assertEquals("[failed NoFill][failed NoFill][failed IncorrectAdunit][failed IncorrectAdunit]", events);
    }
}
