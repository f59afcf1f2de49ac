package com.dratevan.base.config;

import android.backport.webp.WebPFactory;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.config.proto.SpiceConfigProto.IconVariant;
import com.dratevan.base.jobs.DownloadInfo;
import com.dratevan.base.jobs.DownloadService;
import com.dratevan.base.util.IOUtils;
import com.dratevan.base.util.StorageDirs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;

import static com.dratevan.base.config.SpiceFixture.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpiceServiceTest {
    private SpiceFixture fixture;

    @After
    public void tearDown() {
        fixture.close();
    }

    private static int shownColor(Gallery gallery, int position) {
        ImageView view = (ImageView) gallery.getChildAt(position);
        // 0 stands for no bitmap yet (the placeholder); the stickers are solid, so one pixel tells
        // the colour.
        return view.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) : 0;
    }

    @Test
    public void galleryShowsPlaceholderThenDownloadedThumbnails() throws Exception {
        fixture = new SpiceFixture(Color.RED, Color.BLUE);
        EditorActivity a = fixture.openEditor().get();
        Gallery gallery = fixture.openGallery(a);
        // Checked right after the gallery fills, before the thumbnail downloads have had time to
        // answer.
        assertFalse(((ImageView) gallery.getChildAt(0)).getDrawable() instanceof BitmapDrawable);

        waitFor(() -> shownColor(gallery, 0) == Color.RED && shownColor(gallery, 1) == Color.BLUE);
        String thumbnail = fixture.config.icons[0].variants[1].fallbackChecksum;
        assertTrue(fixture.requests.contains(thumbnail));
        assertTrue(StorageDirs.getDataFile(a, thumbnail).exists());
    }

    private static void setNetwork(EditorActivity a, NetworkInfo network) {
        // A null NetworkInfo means no active network; the broadcast is delivered by idling the
        // main looper.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadsWaitForTheNetworkToComeBack() throws Exception {
        fixture = new SpiceFixture(Color.RED);
        EditorActivity a = fixture.openEditor().get();
        setNetwork(a, null);
        Gallery gallery = fixture.openGallery(a);
        // A real second without idling the looper: if the downloader ran while offline, requests
        // would no longer be empty.
        Thread.sleep(1000);
        assertTrue(fixture.requests.isEmpty());

        setNetwork(a, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        waitFor(() -> shownColor(gallery, 0) == Color.RED);
    }

    @Test
    public void unlockedThumbnailIsShownAndShownOnesAreServedFromMemory() throws Exception {
        fixture = new SpiceFixture(SpiceFixture.png(Color.RED, 60, 40), SpiceFixture.png(Color.BLUE, 60, 40));
        EditorActivity a = fixture.openEditor().get();
        // The config names no medium thumbnail, so the unlocked one shows the regular thumbnail.
        a.getFilterChain().unlock(1);
        Gallery gallery = fixture.openGallery(a);
        waitFor(() -> shownColor(gallery, 0) == Color.RED && shownColor(gallery, 1) == Color.BLUE);

        // With the cached file gone, a red icon can only come from memory.
        assertTrue(StorageDirs.getDataFile(a, fixture.config.icons[0].variants[0].fallbackChecksum).delete());
        Drawable icon = a.getFilterChain().loadIcon(a, null, 0);
        assertTrue(icon instanceof BitmapDrawable);
        assertEquals(Color.RED, ((BitmapDrawable) icon).getBitmap().getPixel(0, 0));
    }

    @Test
    public void withoutWebPAnIconWithoutShortNameIsQueuedNotACrash() throws Exception {
        fixture = new SpiceFixture(Color.RED);
        EditorActivity a = fixture.openEditor().get();
        // The flag is static, so it is set back in the finally block for the tests that follow.
        WebPFactory.available = false;
        try {
            assertFalse(a.getFilterChain().loadIcon(a, null, 0) instanceof BitmapDrawable);
            assertEquals(2, a.getFilterChain().prefetchAll());
        } finally {
            WebPFactory.available = true;
        }
    }

    private DownloadInfo download(EditorActivity a, String name) {
        // The set's name is the URL template; the file name fills its "%s".
        DownloadInfo info = new DownloadInfo(String.format(fixture.config.icons[0].name, name));
        info.callback = a.getFilterChain();
        return info;
    }

    @Test
    public void restartedDownloaderRunsJobsAndTriesAChangedFileOnlyWithinItsAttempts() throws Exception {
        fixture = new SpiceFixture(Color.RED, Color.BLUE);
        EditorActivity a = fixture.openEditor().get();
        IconVariant[] v = fixture.config.icons[0].variants;
        DownloadService downloader = a.getFilterChain().getDownloader();
        // Stopped and started before anything is queued, so the jobs below run on the restarted
        // downloader.
        downloader.stop(a, null);
        downloader.start(a, null);
        downloader.enqueue(download(a, v[0].fallbackChecksum), null);
        DownloadInfo changed = download(a, v[1].fallbackChecksum);
        // The served bytes hash to v[1]'s name, never to v[0]'s, so this download can never match;
        // after the second below, exactly one request of it must show.
        changed.expectedHash = v[0].fallbackChecksum;
        downloader.enqueue(changed, null);
        waitFor(() -> StorageDirs.getDataFile(a, v[0].fallbackChecksum).exists()
                && fixture.requests.contains(v[1].fallbackChecksum));
        Thread.sleep(1000);
        assertEquals(1, Collections.frequency(fixture.requests, v[1].fallbackChecksum));
    }

    @Test
    public void twoDownloadersAtOnceKeepEachFileItsOwnBytes() throws Exception {
        fixture = new SpiceFixture(Color.RED, Color.BLUE);
        EditorActivity a = fixture.openEditor().get();
        IconVariant[] v = fixture.config.icons[0].variants;
        // As the menu's "cache all" does beside the editor's own downloader.
        DownloadService other = new DownloadService(a);
        other.start(a, null);
        // Each answer takes 300 ms, so the two downloads are in flight together.
        fixture.answerDelay = 300;
        a.getFilterChain().getDownloader().enqueue(download(a, v[0].fallbackChecksum), null);
        other.enqueue(download(a, v[1].fallbackChecksum), null);
        waitFor(() -> StorageDirs.getDataFile(a, v[0].fallbackChecksum).exists()
                && StorageDirs.getDataFile(a, v[1].fallbackChecksum).exists());
        // A download whose file the other took over fails its move and runs again.
        assertEquals(2, fixture.requests.size());
        for (IconVariant variant : v) {
            File file = StorageDirs.getDataFile(a, variant.fallbackChecksum);
            try (FileInputStream in = new FileInputStream(file)) {
                // Each file's SHA-1 must equal its name, so neither holds the other's bytes.
                assertEquals(variant.fallbackChecksum, IOUtils.sha1Of(in));
            }
        }
        other.stop(a, null);
    }

    @Test
    public void fetchOfAStickerEndsWhenTheEditorIsFinishing() throws Exception {
        fixture = new SpiceFixture(Color.RED);
        EditorActivity a = fixture.openEditor().get();
        a.finish();
        // On its own thread, so a fetch that never ends shows as a join timeout, not a hung test.
        Thread fetch = new Thread(() -> {
            try {
                a.getFilterChain().fetchItemFile(a, 0, null);
            } catch (InterruptedException e) {
                // stopped below when it did not end
            }
        });
        fetch.start();
        fetch.join(5000);
        boolean ended = !fetch.isAlive();
        // Liveness is read first; the interrupt only frees a thread still stuck.
        fetch.interrupt();
        assertTrue(ended);
    }
}
