package com.appodeal.ads.adapters.vast;

import android.app.Activity;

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

import java.util.Arrays;

import static org.junit.Assert.*;

/** Each VAST adapter, fed by VASTNetwork from an ad unit whose document a local server serves. */
@RunWith(RobolectricTestRunner.class)
public class VastAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final UnifiedCallbackRecorder host = new UnifiedCallbackRecorder();

    @After
    public void stopServer() {
        host.close();
    }

    @Test
    public void adsPlayAndFireImpressionAndTrackingUrls() throws Exception {
        // Every tracking URL points at the local server, so each ping is recorded in host.hits.
        String vast = "<VAST version='3.0'><Ad id='1'><InLine><Impression>" + host.serve("/impression", "")
                + "</Impression><Creatives><Creative><Linear><TrackingEvents><Tracking event='start'>"
                + host.serve("/start", "") + "</Tracking><Tracking event='complete'>" + host.serve("/complete", "")
                + "</Tracking></TrackingEvents><MediaFiles><MediaFile>https://example.com/ad.mp4</MediaFile>"
                + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";
        JSONObject adUnit = new JSONObject().put("url", host.serve("/vast", vast));
        for (AdType adType : new AdType[]{AdType.Video, AdType.Rewarded}) {
            host.events.clear();
            // hits is cleared for each type, because the four expected paths are counted per ad.
            host.hits.clear();
            UnifiedFullscreenAd ad = (UnifiedFullscreenAd) host.load(activity, "vast", adType, adUnit);
            ad.show(activity, host);
            UnifiedCallbackRecorder.clickInAd("https://example.com/ad.mp4");
            UnifiedCallbackRecorder.clickInAd("Close");
            // Pings arrive asynchronously, so this waits for four: the document fetch plus
            // impression, start and complete.
            UnifiedCallbackRecorder.await(() -> host.hits.size() == 4);
            assertTrue(host.hits.containsAll(Arrays.asList("/vast", "/impression", "/start", "/complete")));
            assertEquals(Arrays.asList("loaded", "shown", "clicked", "finished", "closed"), host.events);
        }
    }

    @Test
    public void aDocumentWithoutAnAdIsNoFillAndABrokenOneAnIncorrectCreative() throws Exception {
        // A VAST with no Ad is no fill; unparsable XML is IncorrectCreative.
        host.load(activity, "vast", AdType.Video, new JSONObject().put("adm", "<VAST version='3.0'></VAST>"));
        host.load(activity, "vast", AdType.Rewarded, new JSONObject().put("adm", "<VAST><Ad>"));
        assertEquals(Arrays.asList("failed " + LoadingError.NoFill, "failed " + LoadingError.IncorrectCreative), host.events);
    }
}
