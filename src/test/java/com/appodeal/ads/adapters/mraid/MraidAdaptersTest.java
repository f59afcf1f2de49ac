package com.appodeal.ads.adapters.mraid;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.appodeal.ads.AdType;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedFullscreenAd;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Each MRAID adapter, fed by MraidNetwork from an ad unit whose markup a local server serves. */
@RunWith(RobolectricTestRunner.class)
public class MraidAdaptersTest {
    private static final String MARKUP = "<a href='https://example.com/landing'>ad</a>";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final UnifiedCallbackRecorder host = new UnifiedCallbackRecorder();

    @After
    public void stopServer() {
        // Runs after every test, so whatever host.serve started does not carry over into the next
        // test.
        host.close();
    }

    private static void mraidCall(WebView view, String url) {
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    @Test
    public void fullscreenAdsRenderTheMarkupAndReportClickFinishClose() throws Exception {
        // A close_time of 5 matches the 5-second idle below, which is what lets Video and Rewarded
        // report "finished".
        JSONObject adUnit = new JSONObject().put("url", host.serve("/ad", MARKUP)).put("close_time", 5);
        for (AdType adType : new AdType[]{AdType.Interstitial, AdType.Video, AdType.Rewarded}) {
            // The ad unit is shared across the loop, so events are cleared for each type to be
            // compared on its own.
            host.events.clear();
            UnifiedFullscreenAd ad = (UnifiedFullscreenAd) host.load(activity, "mraid", adType, adUnit);
            ad.show(activity, host);
            WebView view = UnifiedCallbackRecorder.findInAd(WebView.class);
            // Only the end is checked, because the loaded data may carry content ahead of the
            // markup.
            assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.endsWith(MARKUP));
            mraidCall(view, "mraid://setOrientationProperties?allowOrientationChange=false&forceOrientation=landscape");
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
            mraidCall(view, "https://example.com/landing");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            UnifiedCallbackRecorder.clickInAd("Close");
            // Closing must undo the landscape lock requested through setOrientationProperties
            // above.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
            assertEquals(adType == AdType.Interstitial
                    ? Arrays.asList("loaded", "shown", "clicked", "closed")
                    : Arrays.asList("loaded", "shown", "clicked", "finished", "closed"), host.events);
        }
    }

    @Test
    public void rewardedClosedByTheMarkupBeforeItsCloseTimeIsNotFinished() throws Exception {
        UnifiedFullscreenAd ad = (UnifiedFullscreenAd) host.load(activity, "mraid", AdType.Rewarded,
                new JSONObject().put("adm", MARKUP).put("close_time", 5));
        ad.show(activity, host);
        mraidCall(UnifiedCallbackRecorder.findInAd(WebView.class), "mraid://close");
        assertEquals(Arrays.asList("loaded", "shown", "closed"), host.events);
    }

    @Test
    public void viewAdsHandTheirRenderedViewAndReportClicks() throws Exception {
        JSONObject adUnit = new JSONObject().put("url", host.serve("/ad", MARKUP));
        for (AdType adType : new AdType[]{AdType.Banner, AdType.Mrec}) {
            host.events.clear();
            host.load(activity, "mraid", adType, adUnit);
            WebView view = (WebView) host.view;
            assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.endsWith(MARKUP));
            mraidCall(view, "mraid://open?url=https%3A%2F%2Fexample.com");
            // Only the banner's "loaded" event carries a size.
            assertEquals(Arrays.asList(adType == AdType.Banner ? "loaded 320x50" : "loaded", "clicked"), host.events);
        }
    }

    @Test
    public void anEmptyOrNoContentAnswerIsNoFill() throws Exception {
        // A blank body and a null one, served at "/ " and "/null", must both be no fill.
        for (String body : new String[]{" ", null}) {
            host.events.clear();
            host.load(activity, "mraid", AdType.Banner, new JSONObject().put("url", host.serve("/" + body, body)));
            assertEquals(Arrays.asList("failed " + LoadingError.NoFill), host.events);
        }
    }
}
