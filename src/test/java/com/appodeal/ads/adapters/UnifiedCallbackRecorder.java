package com.appodeal.ads.adapters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.AdapterRegistry;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.Native;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.fail;

/**
 * The host's side of one ad in adapter tests: the request data, and a callback that writes down
 * each event and calls the adapter's hooks as the host does. {@link #load} takes the adapter and
 * its params through the registered network, as the host does. Beside it, an HTTP server on
 * 127.0.0.1 that serves given bodies and records the paths asked for.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class UnifiedCallbackRecorder implements AutoCloseable, UnifiedInterstitialParams, UnifiedVideoParams,
        UnifiedRewardedParams, UnifiedBannerParams, UnifiedMrecParams, UnifiedNativeParams,
        UnifiedInterstitialCallback, UnifiedVideoCallback, UnifiedRewardedCallback, UnifiedBannerCallback,
        UnifiedMrecCallback, UnifiedNativeCallback {
    public final List<String> events = new ArrayList<>();
    public final List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    public final List<String> errors = new ArrayList<>();
    // Synchronized because the server's handler threads add to it while the test thread reads.
    public final List<String> hits = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> bodies = new HashMap<>();
    // Set by load; hostOnLoaded and onAdLoadFailed forward to it as the host does.
    public UnifiedAd ad;
    public View view;
    public Bundle info;
    public boolean leaderBoard;
    // Returned by getAdCountToLoad; one native ad unless a test sets more.
    public int adCount = 1;
    public Native.NativeAdType nativeAdType = Native.NativeAdType.Auto;
    private HttpServer server;

    /**
     * Loads an ad of the unit through the network named in its "status", and runs the main
     * looper until the answer is in.
     */
    public UnifiedAd load(Activity activity, AdType adType, String adUnit) throws Exception {
        JSONObject unit = new JSONObject(adUnit);
        // For example {"status": "adcolony", "zone_id": "vz1"} loads through the adapter
        // registered as "adcolony".
        return load(activity, unit.getString("status"), adType, unit);
    }

    /**
     * Loads an ad of the unit through the registered network of that name, and runs the main
     * looper until the answer is in.
     */
    public UnifiedAd load(Activity activity, String network, AdType adType, JSONObject adUnit) throws Exception {
        AdNetwork adNetwork = AdapterRegistry.forAdType(adType).getAdapter(network);
        ad = adNetwork.createAdapter(adType);
        // Events recorded before this load are counted, so only a new one ends the wait.
        int before = events.size();
        // The recorder serves both as params and as callback.
        ad.load(activity, this, adNetwork.buildParams(adType, adUnit, new RestrictedData(false)), this);
        waitForEvent(before);
        return ad;
    }

    /**
     * Loads an adapter of the network with the params that it builds from the ad unit, as the host
     * does, and lets the SDK answer.
     */
    public UnifiedAd load(AdNetwork network, AdType adType, String adUnit, Activity activity) throws Exception {
        JSONObject unit = new JSONObject(adUnit);
        ad = network.createAdapter(adType);
        // Unlike the other load, this one initializes the network itself and idles the looper once
        // instead of waiting for an event.
        network.initialize(activity, unit);
        ad.load(activity, this, network.buildParams(adType, unit, new RestrictedData(false)), this);
        idle();
        return ad;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until an event after the first {@code before} ones comes (an info
     * request aside), for at most five seconds.
     */
    private void waitForEvent(int before) throws InterruptedException {
        // 500 rounds of 10 ms sleep, about five seconds. A trailing "info" keeps the wait going.
        // On timeout it returns silently and the test's asserts see the missing event.
        for (int i = 0; i < 500 && (events.size() <= before || events.get(events.size() - 1).equals("info")); i++) {
            idle();
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 250 checks 20 ms apart; the first check comes before any sleep.
        for (int i = 0; i < 250; i++, Thread.sleep(20)) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // Throws AssertionError when the condition never held.
        fail();
    }

    /**
     * Loads an ad of the unit and taps its view.
     */
    public UnifiedAd loadAndTap(Activity activity, AdType adType, String adUnit) throws Exception {
        UnifiedAd ad = load(activity, adType, adUnit);
        // view is set only by the onAdLoaded overloads that take a view; after a full-screen load
        // it is null.
        view.performClick();
        return ad;
    }

    /**
     * Loads an ad of the unit for each type.
     * @return the events of all, one list after the other
     */
    public static String loadEach(Activity activity, String adUnit, AdType... adTypes) throws Exception {
        StringBuilder events = new StringBuilder();
        for (AdType adType : adTypes) {
            // A fresh recorder per type keeps the events apart; its server is never started, so
            // nothing needs closing.
            UnifiedCallbackRecorder recorder = new UnifiedCallbackRecorder();
            recorder.load(activity, adType, adUnit);
            // Appends the list's toString, giving for example "[loaded][failed NoFill]".
            events.append(recorder.events);
        }
        return events.toString();
    }

    /**
     * Loads a full-screen ad of the unit for each type, shows it, taps it and closes its dialog,
     * then shows it again, and again after destroy.
     * @return the events of each type
     */
    public static List<String> showEach(Activity activity, String adUnit, AdType... adTypes) throws Exception {
        List<String> events = new ArrayList<>();
        for (AdType adType : adTypes) {
            UnifiedCallbackRecorder recorder = new UnifiedCallbackRecorder();
            UnifiedFullscreenAd ad = (UnifiedFullscreenAd) recorder.load(activity, adType, adUnit);
            ad.show(activity, recorder);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
            dialog.cancel();
            // Lets the dismissal's callbacks run before the next show.
            shadowOf(Looper.getMainLooper()).idle();
            // Shown once more after close, and again after onDestroy, so the list records how the
            // adapter answers repeat shows.
            ad.show(activity, recorder);
            ad.onDestroy();
            ad.show(activity, recorder);
            events.add(recorder.events.toString());
        }
        return events;
    }

    /**
     * Shows the loaded full-screen ad, taps it, then its Close button.
     */
    public void showClickAndClose(UnifiedFullscreenAd ad, Activity activity) {
        ad.show(activity, this);
        clickAndClose();
    }

    /**
     * Taps the shown full-screen ad, then its Close button.
     */
    public static void clickAndClose() {
        ViewGroup content = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        // Relies on the ad view at index 0 and the Close button at index 1 of the dialog's root.
        content.getChildAt(0).performClick();
        content.getChildAt(1).performClick();
        idle();
    }

    /**
     * Taps the loaded banner's placeholder.
     */
    public void clickView() {
        ((ViewGroup) view).getChildAt(0).performClick();
    }

    /** Taps the view of the latest dialog (a full-screen ad) that shows the text. */
    public static void clickInAd(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws when no view in the dialog shows the text.
        found.get(0).performClick();
    }

    /** The first view of the type in the latest dialog. */
    public static <T extends View> T findInAd(Class<T> type) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type);
    }

    // Depth first, the view itself before its children; null when none matches.
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** @return the URL of the path on the server, which it answers with the body (none: 204) */
    public String serve(String path, String body) throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port, read back through getAddress.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                // Every request is recorded, also those for paths without a body.
                hits.add(exchange.getRequestURI().getPath());
                String answer = bodies.get(exchange.getRequestURI().getPath());
                byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
                // Length -1 sends no body at all, so an unknown path answers 204 with nothing
                // after the headers.
                exchange.sendResponseHeaders(answer == null ? 204 : 200, answer == null ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
        }
        // A null body keeps any body given to the path before.
        if (body != null) {
            bodies.put(path, body);
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        if (server != null) {
            // Stops at once, without waiting for exchanges in progress.
            server.stop(0);
        }
    }

    @Override
    public String obtainPlacementId() {
        return "0";
    }

    @Override
    public String obtainSegmentId() {
        return "0";
    }

    @Override
    public boolean needLeaderBoard(Context context) {
        return leaderBoard;
    }

    @Override
    public boolean useSmartBanners(Context context) {
        return false;
    }

    @Override
    public int getMaxWidth(Context context) {
        // 728x90 for a leaderboard, otherwise 320x50.
        return leaderBoard ? 728 : 320;
    }

    @Override
    public int getMaxHeight(Context context) {
        return leaderBoard ? 90 : 50;
    }

    @Override
    public int getAdCountToLoad() {
        return adCount;
    }

    @Override
    public Native.NativeAdType getNativeAdType() {
        return nativeAdType;
    }

    @Override
    public Native.MediaAssetType getMediaAssetType() {
        return Native.MediaAssetType.ALL;
    }

    @Override
    public void printError(String message, Object code) {
        errors.add(message);
    }

    @Override
    public void onAdLoadFailed(LoadingError error) {
        // Recorded as the error's string, for example "failed NoFill".
        events.add("failed " + error);
        if (ad != null) {
            // The failure also reaches the adapter's onError, as the host would send it.
            ad.onError(error);
        }
    }

    @Override
    public void onAdClicked() {
        events.add("clicked");
    }

    @Override
    public void onAdClicked(int adId, Object clickInfo) {
        events.add("clicked");
    }

    @Override
    public void onAdExpired() {
        events.add("expired");
    }

    @Override
    public void onAdInfoRequested(Bundle info) {
        this.info = info;
        // Not taken as the load's answer by waitForEvent.
        events.add("info");
    }

    @Override
    public void onAdLoaded() {
        events.add("loaded");
        hostOnLoaded();
    }

    @Override
    public void onAdLoaded(View view, int width, int height) {
        this.view = view;
        // For example "loaded 320x50".
        events.add("loaded " + width + "x" + height);
        hostOnLoaded();
    }

    @Override
    public void onAdLoaded(View view) {
        this.view = view;
        events.add("loaded");
        hostOnLoaded();
    }

    @Override
    public void onAdLoaded(UnifiedNativeAd ad) {
        // Each native ad is kept, with one "loaded" event per call.
        nativeAds.add(ad);
        events.add("loaded");
        hostOnLoaded();
    }

    private void hostOnLoaded() {
        if (this.ad != null) {
            this.ad.onLoaded();
        }
    }

    @Override
    public void onAdShown() {
        events.add("shown");
    }

    @Override
    public void onAdShowFailed() {
        events.add("show failed");
    }

    @Override
    public void onAdClosed() {
        events.add("closed");
    }

    @Override
    public void onAdFinished() {
        events.add("finished");
    }
}
