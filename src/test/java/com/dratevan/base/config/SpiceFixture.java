package com.dratevan.base.config;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.Gallery;

import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.config.proto.SpiceConfigProto.ConfigMessage;
import com.dratevan.base.config.proto.SpiceConfigProto.IconSet;
import com.dratevan.base.config.proto.SpiceConfigProto.IconVariant;
import com.dratevan.base.util.AesStreamCipher;
import com.dratevan.base.util.IOUtils;
import com.dratevan.photofunfree2.R;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * A sticker config as the loader hands it on once decoded, built by the test behind the config
 * check: each sticker is a solid 60x40 PNG, encrypted as AesStreamCipher writes it under the
 * config's key, and a 20x20 thumbnail; an HTTP server on 127.0.0.1 serves both under their SHA-1.
 */
public class SpiceFixture implements AutoCloseable {
    public static final String LABEL = "00112233445566778899aabbccddeeff";
    public final ConfigMessage config = new ConfigMessage();
    /** Paths asked of the server, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** How long the server takes to answer, in ms. */
    public volatile long answerDelay;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer server;

    public SpiceFixture(int... colors) throws Exception {
        // One 60x40 sticker and one 20x20 thumbnail per colour, in the colours' order.
        this(pngs(colors, 60, 40), pngs(colors, 20, 20));
    }

    /** Stickers of the given PNG files, each its own thumbnail. */
    public SpiceFixture(byte[]... stickers) throws Exception {
        this(stickers, stickers);
    }

    private SpiceFixture(byte[][] stickers, byte[][] thumbnails) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The path starts with "/", so dropping one character leaves the bare SHA-1 that
            // serve() stores the file under.
            String name = exchange.getRequestURI().getPath().substring(1);
            requests.add(name);
            try {
                // With answerDelay at 0 this returns at once; on interrupt the flag is set again
                // and the request is still answered.
                Thread.sleep(answerDelay);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] body = files.get(name);
            // A length of -1 sends no body, which goes with a 404 for a name never served.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        server.start();
        IconSet set = new IconSet();
        set.name = set.title = "http://127.0.0.1:" + server.getAddress().getPort() + "/%s";
        set.variants = new IconVariant[stickers.length];
        for (int i = 0; i < stickers.length; i++) {
            IconVariant v = set.variants[i] = new IconVariant();
            ByteArrayOutputStream sealed = new ByteArrayOutputStream();
            // The served sticker is the sealed output, not the PNG, so a loader can only show it
            // after undoing the cipher under LABEL.
            v.sourceKey = AesStreamCipher.toHex(new AesStreamCipher(LABEL)
                    .encryptStream(new ByteArrayInputStream(stickers[i]), sealed));
            v.fallbackKey = serve(sealed.toByteArray());
            // With the byte[] constructor the thumbnail is the sticker's own PNG, so both keys
            // name the same bytes.
            v.fallbackChecksum = serve(thumbnails[i]);
        }
        config.packageName = "com.dratevan.photofunfree2";
        config.label = LABEL;
        config.icons = new IconSet[] {set};
    }

    private String serve(byte[] body) throws Exception {
        String sha1 = IOUtils.sha1Of(new ByteArrayInputStream(body));
        // Files are keyed by content, so equal bodies share one entry and one name.
        files.put(sha1, body);
        return sha1;
    }

    private static byte[][] pngs(int[] colors, int width, int height) {
        byte[][] pngs = new byte[colors.length][];
        for (int i = 0; i < colors.length; i++) {
            pngs[i] = png(colors[i], width, height);
        }
        return pngs;
    }

    public static byte[] png(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return png(bitmap);
    }

    public static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Opens the editor on a grey 300x200 photo with this config: see {@link #openEditor(byte[], ConfigMessage)}. */
    public ActivityController<EditorActivity> openEditor() throws Exception {
        return openEditor(png(Color.GRAY, 300, 200), config);
    }

    /**
     * Opens the editor on the photo (an image file's bytes), hands its SpiceService the config and
     * waits until the photo is loaded.
     */
    public static ActivityController<EditorActivity> openEditor(byte[] photo, ConfigMessage config) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app.getSharedPreferences("dratevan.prefs", 0).edit().putBoolean("helpGesturesShown", true).commit();
        // Written before the activity is built below, so the file is in place when setup() creates
        // the editor.
        try (FileOutputStream out = app.openFileOutput(".dratevan.current.bmp", 0)) {
            out.write(photo);
        }
        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class).setup();
        load(controller.get(), config);
        return controller;
    }

    /**
     * Hands the opened editor's SpiceService the config (the loader waits for one before it loads
     * the photo) and waits until the photo is loaded.
     */
    public static EditorActivity load(EditorActivity a, ConfigMessage config) throws Exception {
        a.getFilterChain().setConfig(config);
        waitForTask();
        return a;
    }

    /** Shows the editor's sticker gallery and waits until it holds a view for each sticker. */
    public Gallery openGallery(EditorActivity a) throws Exception {
        a.onClickStickers(null);
        Gallery gallery = a.findViewById(R.id.EBT_spices_gallery);
        // Only the first icon set is counted; this fixture builds no other.
        waitFor(() -> gallery.getChildCount() == config.icons[0].variants.length);
        return gallery;
    }

    /** Waits until the progress dialog of the editor's task is gone: the task has ended. */
    public static void waitForTask() throws Exception {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Runs the main looper (its clock too) until the condition holds; fails after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 200 rounds of 50 ms give ten seconds of looper clock; the real 20 ms sleeps add at least
        // four seconds of wall time.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) return;
            // idleFor moves only the looper's clock; this real pause lets the server and download
            // threads get on.
            Thread.sleep(20);
        }
        fail("timed out");
    }

    @Override
    public void close() {
        // A delay of 0 stops at once, without waiting for exchanges still open.
        server.stop(0);
    }
}
