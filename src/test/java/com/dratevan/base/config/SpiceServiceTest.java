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
import com.dratevan.base.util.StorageDirs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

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
        return view.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) : 0;
    }

    @Test
    public void galleryShowsPlaceholderThenDownloadedThumbnails() throws Exception {
        fixture = new SpiceFixture(Color.RED, Color.BLUE);
        EditorActivity a = fixture.openEditor().get();
        Gallery gallery = fixture.openGallery(a);
        assertFalse(((ImageView) gallery.getChildAt(0)).getDrawable() instanceof BitmapDrawable);

        waitFor(() -> shownColor(gallery, 0) == Color.RED && shownColor(gallery, 1) == Color.BLUE);
        String thumbnail = fixture.config.icons[0].variants[1].fallbackChecksum;
        assertTrue(fixture.requests.contains(thumbnail));
        assertTrue(StorageDirs.getDataFile(a, thumbnail).exists());
    }

    private static void setNetwork(EditorActivity a, NetworkInfo network) {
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

        assertTrue(StorageDirs.getDataFile(a, fixture.config.icons[0].variants[0].fallbackChecksum).delete());
        Drawable icon = a.getFilterChain().loadIcon(a, null, 0);
        assertTrue(icon instanceof BitmapDrawable);
        assertEquals(Color.RED, ((BitmapDrawable) icon).getBitmap().getPixel(0, 0));
    }

    @Test
    public void withoutWebPAnIconWithoutShortNameIsQueuedNotACrash() throws Exception {
        fixture = new SpiceFixture(Color.RED);
        EditorActivity a = fixture.openEditor().get();
        WebPFactory.lpT3 = false;
        try {
            assertFalse(a.getFilterChain().loadIcon(a, null, 0) instanceof BitmapDrawable);
            assertEquals(2, a.getFilterChain().prefetchAll());
        } finally {
            WebPFactory.lpT3 = true;
        }
    }
}
