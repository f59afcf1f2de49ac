package com.appodeal.ads.adapters.inneractive;

import android.app.Activity;
import android.webkit.WebView;

import com.appodeal.ads.AdType;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedNativeAd;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Each InnerActive adapter, fed by InnerActiveNetwork from an ad unit whose endpoint a local server is. */
@RunWith(RobolectricTestRunner.class)
public class InnerActiveAdaptersTest {
    /**
     * %s is the one real impression tracker. The empty second tracker must add no request, since
     * /imp must be the only hit after /slot.
     */
    private static final String NATIVE = "{\"native\": {\"assets\": [{\"id\": 1, \"title\": {\"text\": \"Title\"}},"
            + " {\"id\": 12, \"data\": {\"value\": \"Text\"}}, {\"id\": 32, \"data\": {\"value\": 4.5}}],"
            + " \"link\": {\"url\": \"https://example.com\"}, \"imptrackers\": [\"%s\", \"\"]}}";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final UnifiedCallbackRecorder host = new UnifiedCallbackRecorder();

    @After
    public void stopServer() {
        // Closes the local server that serve started.
        host.close();
    }

    private JSONObject adUnit(String body) throws Exception {
        // The endpoint is a path on the recorder's local server that answers with body.
        return new JSONObject().put("s2s_endpoint", host.serve("/slot", body));
    }

    @Test
    public void mraidAdsLoadFromTheEndpointAndShow() throws Exception {
        // A long markup is read whole: the slot no longer stands for a minimum read speed.
        String markup = "<div>" + new String(new char[20000]).replace('\0', 'x') + "</div>";
        for (AdType adType : new AdType[]{AdType.Banner, AdType.Mrec}) {
            host.events.clear();
            host.load(activity, "inner-active", adType, adUnit(markup));
            WebView view = (WebView) host.view;
            // endsWith: the loaded page may hold more before the markup, but must end with all of
            // it.
            assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.endsWith(markup));
        }
        host.events.clear();
        UnifiedFullscreenAd ad = (UnifiedFullscreenAd) host.load(activity, "inner-active", AdType.Interstitial,
                adUnit(markup));
        ad.show(activity, host);
        WebView view = UnifiedCallbackRecorder.findInAd(WebView.class);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "mraid://open?url=https%3A%2F%2Fexample.com");
        UnifiedCallbackRecorder.clickInAd("Close");
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed"), host.events);
    }

    @Test
    public void nativeAdCarriesTheAssetsAndCallsItsImpressionTrackers() throws Exception {
        host.load(activity, "inner-active", AdType.Native, adUnit(String.format(NATIVE, host.serve("/imp", ""))));
        UnifiedNativeAd ad = host.nativeAds.get(0);
        ad.onAdImpression(null);
        // The tracker is hit off the test thread, so this waits for its path.
        UnifiedCallbackRecorder.await(() -> host.hits.contains("/imp"));
        assertEquals(Arrays.asList("/slot", "/imp"), host.hits);
    }

    @Test
    public void errorsMapToLoadingErrors() throws Exception {
        // A "NoAd" body is NoFill. A 728x90 banner and a native with no assets are both
        // IncorrectAdunit.
        host.load(activity, "inner-active", AdType.Interstitial, adUnit("NoAd"));
        host.load(activity, "inner-active", AdType.Banner, adUnit("<div/>").put("width", 728).put("height", 90));
        host.load(activity, "inner-active", AdType.Native, adUnit("{\"native\": {\"assets\": []}}"));
        // A title asset without its title object
        host.load(activity, "inner-active", AdType.Native, adUnit("{\"native\": {\"assets\": [{\"id\": 1}],"
                + " \"link\": {\"url\": \"https://example.com\"}, \"imptrackers\": []}}"));
        assertEquals(Arrays.asList("failed " + LoadingError.NoFill, "failed " + LoadingError.IncorrectAdunit,
                "failed " + LoadingError.IncorrectAdunit, "failed " + LoadingError.IncorrectAdunit), host.events);
    }
}
