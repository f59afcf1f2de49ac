package com.appodeal.ads.adapters.applovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.appodeal.ads.AdType;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplovinNetworkTest {
    /**
     * Banner and MREC load from this zone id alone, without the local server.
     */
    private static final String AD_UNIT = "{\"status\": \"applovin\", \"zone_id\": \"zone1\"}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Paths the local server received. The server thread appends while the test thread reads, so
     * the list is copy-on-write.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;
    /** What the server answers at /native: a status and a body. */
    private volatile int nativeStatus = 200;
    /**
     * Both fields are volatile because the handler thread reads what the test thread sets. A null
     * body is served as empty.
     */
    private volatile String nativeBody;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            boolean isNative = exchange.getRequestURI().getPath().equals("/native");
            // Only /native gets the configured body. Every tracking path gets an empty 200.
            byte[] body = (isNative && nativeBody != null ? nativeBody : "").getBytes(StandardCharsets.UTF_8);
            int status = isNative ? nativeStatus : 200;
            // A length of -1 sends no body, which a 204 requires. Any other status sends the exact
            // byte count.
            exchange.sendResponseHeaders(status, status == 204 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Delay 0 stops the server at once, with no wait for open exchanges.
        server.stop(0);
    }

    @Test
    public void bannerShowsItsViewReportsClicksAndIsReleased() throws Exception {
        UnifiedCallbackRecorder recorder = new UnifiedCallbackRecorder();
        UnifiedAd ad = recorder.loadAndTap(activity, AdType.Banner, AD_UNIT);
        assertEquals(1, ((ViewGroup) recorder.view).getChildCount());
        ad.onDestroy();
        // The banner reports 320x50 on load.
        assertEquals("[loaded 320x50, clicked]", recorder.events.toString());
        assertEquals(0, ((ViewGroup) recorder.view).getChildCount());
    }

    @Test
    public void mrecShowsItsViewAndReportsClicks() throws Exception {
        UnifiedCallbackRecorder recorder = new UnifiedCallbackRecorder();
        recorder.loadAndTap(activity, AdType.Mrec, AD_UNIT);
        assertEquals("[loaded, clicked]", recorder.events.toString());
    }

    @Test
    public void nativeAdsComeFromTheServerAndReportImpressionAndClick() throws Exception {
        // Two ads are served. Only the first is used, so every expected tracker path ends in 1.
        nativeBody = "{\"native_ads\": [" + nativeAd("1") + ", " + nativeAd("2") + "]}";
        UnifiedCallbackRecorder recorder = new UnifiedCallbackRecorder();
        recorder.load(activity, AdType.Native, "{\"status\": \"applovin\", \"url\": \"" + base + "/native\"}");
        assertEquals("[loaded]", recorder.events.toString());
        UnifiedNativeAd nativeAd = recorder.nativeAds.get(0);
        assertTrue(nativeAd.hasVideo());
        // Together these calls must reach the first ad's impression, click, video start and video
        // end URLs.
        nativeAd.onAdImpression(null);
        nativeAd.onAdClick(null);
        nativeAd.onAdVideoFinish();
        // Trackers arrive off the test thread. This polls up to 500 times 10 ms, i.e. 5 s, until
        // five paths, /native included, are in.
        for (int i = 0; i < 500 && requests.size() < 5; i++) {
            Thread.sleep(10);
        }
        // Sorted because the tracker requests may arrive in any order.
        List<String> sorted = new ArrayList<>(requests);
        Collections.sort(sorted);
        assertEquals("[/click1, /impression1, /native, /video_end1, /video_start1]", sorted.toString());
    }

    @Test
    public void failuresMapToLoadingErrors() throws Exception {
        // A 204 from /native must give NoFill. A 200 whose body is not JSON must give
        // InternalError.
        nativeStatus = 204;
        UnifiedCallbackRecorder noNative = new UnifiedCallbackRecorder();
        noNative.load(activity, AdType.Native, "{\"status\": \"applovin\", \"url\": \"" + base + "/native\"}");
        nativeStatus = 200;
        nativeBody = "not json";
        UnifiedCallbackRecorder badNative = new UnifiedCallbackRecorder();
        badNative.load(activity, AdType.Native, "{\"status\": \"applovin\", \"url\": \"" + base + "/native\"}");
        // Banner and MREC from an ad unit with no zone id each fail with NoFill.
        assertEquals("[failed NoFill][failed NoFill]", UnifiedCallbackRecorder.loadEach(activity,
                "{\"status\": \"applovin\"}", AdType.Banner, AdType.Mrec));
        assertEquals("[failed NoFill]", noNative.events.toString());
        assertEquals("[failed InternalError]", badNative.events.toString());
        // Code -1 maps to InternalError.
        assertEquals(LoadingError.InternalError, ApplovinNetwork.mapError(-1));
    }

    private String nativeAd(String n) {
        return "{\"title\": \"Ad " + n + "\", \"cta\": \"Install\", \"star_rating\": 4.5,"
                + " \"video_url\": \"" + base + "/video" + n + "\","
                + " \"impression_tracking_url\": \"" + base + "/impression" + n + "\","
                + " \"click_tracking_url\": \"" + base + "/click" + n + "\","
                + " \"video_start_tracking_url\": \"" + base + "/video_start" + n + "\","
                + " \"video_end_tracking_url\": \"" + base + "/video_end" + n + "\"}";
    }
}
