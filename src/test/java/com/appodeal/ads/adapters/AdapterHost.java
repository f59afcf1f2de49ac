package com.appodeal.ads.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.AdapterRegistry;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.unified.*;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the host side of an adapter (request data and callback in one, recording each call) and an
 * HTTP server on 127.0.0.1 that serves given bodies and records the paths asked for.
 */
public final class AdapterHost implements AutoCloseable {
    public final List<String> events = new ArrayList<>();
    public final List<Object> args = new ArrayList<>();
    public final List<String> hits = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, String> bodies = new HashMap<>();
    private HttpServer server;

    public Object proxy() {
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{UnifiedInterstitialParams.class,
                UnifiedVideoParams.class, UnifiedRewardedParams.class, UnifiedBannerParams.class, UnifiedMrecParams.class,
                UnifiedNativeParams.class, UnifiedInterstitialCallback.class, UnifiedVideoCallback.class,
                UnifiedRewardedCallback.class, UnifiedBannerCallback.class, UnifiedMrecCallback.class,
                UnifiedNativeCallback.class}, (proxy, method, args) -> {
            if (UnifiedAdCallback.class.isAssignableFrom(method.getDeclaringClass())) {
                events.add(method.getName());
                this.args.add(args == null ? null : args[0]);
            }
            switch (method.getName()) {
                case "getMaxWidth":
                    return 320;
                case "getMaxHeight":
                    return 50;
                case "obtainPlacementId":
                case "obtainSegmentId":
                    return "0";
                case "getNativeAdType":
                    return com.appodeal.ads.Native.NativeAdType.Auto;
                case "getMediaAssetType":
                    return com.appodeal.ads.Native.MediaAssetType.ALL;
                default:
                    return method.getReturnType() == boolean.class ? Boolean.FALSE
                            : method.getReturnType() == int.class ? Integer.valueOf(1) : null;
            }
        });
    }

    /** Loads an ad of the type through the network's glue and adapter, as the host does. */
    public UnifiedAd load(Activity activity, String network, AdType adType, JSONObject adUnit) throws Exception {
        AdNetwork adNetwork = AdapterRegistry.forAdType(adType).getAdapter(network);
        UnifiedAd ad = adNetwork.createAdapter(adType);
        Object host = proxy();
        int before = events.size();
        ad.load(activity, (UnifiedAdParams) host, adNetwork.buildParams(adType, adUnit, new RestrictedData(false)),
                (UnifiedAdCallback) host);
        await(() -> events.size() > before && !events.get(events.size() - 1).equals("printError")
                && !events.get(events.size() - 1).equals("onAdInfoRequested"));
        return ad;
    }

    /** The argument of the last call of the callback method. */
    public Object arg(String event) {
        return args.get(events.lastIndexOf(event));
    }

    /** @return the URL of the path on the server, which it answers with the body (none: 204) */
    public String serve(String path, String body) throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                hits.add(exchange.getRequestURI().getPath());
                String answer = bodies.get(exchange.getRequestURI().getPath());
                byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(answer == null ? 204 : 200, answer == null ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
        }
        if (body != null) {
            bodies.put(path, body);
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Runs the main looper until the condition holds, for three seconds at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150; i++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail();
    }

    /** The first view of the type in the latest dialog. */
    public static <T extends View> T findInAd(Class<T> type) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type);
    }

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

    /** Taps the view of the latest dialog that shows the text. */
    public static void clickInAd(String text) {
        Dialog ad = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        ad.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
