package com.dratevan.base.filter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.cache.EditorModelHelper;
import com.dratevan.base.cache.PageCacheProto.PageTags;
import com.dratevan.base.config.SpiceFixture;
import com.dratevan.base.config.proto.SpiceConfigProto.IconVariant;
import com.dratevan.base.util.StorageDirs;
import com.dratevan.photofunfree2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import static com.dratevan.base.config.SpiceFixture.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The filters tool (edit mode 4) on a placed sticker: a 4x2 sticker whose left half is opaque
 * 0xFF806040 and whose right half is transparent.
 */
@RunWith(RobolectricTestRunner.class)
public class FiltersToolbarTest {
    private static final int STICKER = 0xFF806040;
    private SpiceFixture fixture;

    /** Waits for the AsyncTasks queued so far (the sticker's backup and its restore). */
    private static void awaitAsyncTasks() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        // The serial executor runs tasks in order, so this one runs after every task queued before
        // it.
        AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
        latch.await();
        // Idling delivers those tasks' results to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap sticker() {
        Bitmap b = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        // Row-major with stride 4: both rows are S S 0 0, so x 0–1 is opaque and x 2–3
        // transparent; e.g. (1,1) is STICKER and (2,0) is 0.
        b.setPixels(new int[]{STICKER, STICKER, 0, 0, STICKER, STICKER, 0, 0}, 0, 4, 0, 0, 4, 2);
        return b;
    }

    @After
    public void stopServer() {
        fixture.close();
    }

    /**
     * The editor with a photo and, behind the config check, a test config of one sticker (the 4x2
     * one unless given), placed by the sticker gallery's task; its medium icon, the filter icons'
     * source, is cached.
     */
    private EditorActivity editorWithSticker() throws Exception {
        return editorWithSticker(sticker());
    }

    private EditorActivity editorWithSticker(Bitmap sticker) throws Exception {
        byte[] png = SpiceFixture.png(sticker);
        fixture = new SpiceFixture(png);
        IconVariant item = fixture.config.icons[0].variants[0];
        // Set before the editor opens, because the config handed to it is this same object.
        item.mediumKey = "sticker0";
        EditorActivity a = fixture.openEditor().get();
        File icon = StorageDirs.getDataFile(a, item.mediumKey);
        // The data directory may not exist yet.
        icon.getParentFile().mkdirs();
        Files.write(icon.toPath(), png);
        a.onSourceSelected(0);
        waitFor(() -> a.photoView.getSpiceImg() != null && a.photoView.getSpiceImg().getBitmap() != null);
        return a;
    }

    private static Bitmap openFilters(EditorActivity a) throws InterruptedException {
        a.onClickFilters(null);
        awaitAsyncTasks();
        return a.photoView.getSpiceImg().getBitmap();
    }

    /** Moves the chosen filter's bars and lets go of the last, as a user does. */
    private static void slide(EditorActivity a, int filter, int... progress) {
        ViewGroup bars = a.findViewById(R.id.filters_add);
        SeekBar bar = null;
        for (int i = 0; i < progress.length; i++) {
            // Each row holds its bar as first child; the values go to the rows in order.
            bar = (SeekBar) ((ViewGroup) bars.getChildAt(i)).getChildAt(0);
            bar.setProgress(progress[i]);
        }
        ((SeekBarFilter) FilterRegistry.filters[filter]).onStopTrackingTouch(bar);
    }

    private static PageTags savedTags(EditorActivity a) {
        return EditorModelHelper.findActiveItem(a.getCacheIndex()).getMessage().info;
    }

    private static Bitmap icon(Gallery gallery, int position) {
        // A null convertView makes a fresh cell each call, so the icon reflects the current state.
        ViewGroup cell = (ViewGroup) gallery.getAdapter().getView(position, null, gallery);
        Drawable icon = ((ImageView) cell.getChildAt(0)).getDrawable();
        return icon instanceof BitmapDrawable ? ((BitmapDrawable) icon).getBitmap() : null;
    }

    @Test
    public void galleryShowsEachFilterPresetOfTheSticker() throws Exception {
        EditorActivity a = editorWithSticker();
        openFilters(a);
        Gallery gallery = a.findViewById(R.id.filters_gallery);
        // contrast and brightness 1.5, gamma 3, posterize 10, RGB +0.5
        int[] presets = {0xFFE09850, 0xFFCBB8A1, 0xFF8E5539, 0xFFC09060};
        for (int i = 0; i < presets.length; i++) {
            final int position = i;
            waitFor(() -> icon(gallery, position) != null);
            // (0,1) lies in the opaque half; (3,1) in the transparent half must stay 0 under every
            // preset.
            assertEquals("filter " + i, presets[i], icon(gallery, i).getPixel(0, 1));
            assertEquals("filter " + i, 0, icon(gallery, i).getPixel(3, 1));
        }
    }

    @Test
    public void eachFilterChangesTheStickerAndAcceptKeepsItsSettings() throws Exception {
        EditorActivity a = editorWithSticker();
        Bitmap sticker = openFilters(a);
        // Contrast 1.5 with brightness 0.5, gamma 0.5, posterize 2, green +1. This host keeps a
        // bitmap's bytes in BGRA order where a device keeps RGBA, which swaps what the red and blue
        // bars do to a sticker here, so the RGB filter moves green alone.
        int[][] progress = {{150, 50}, {50}, {2}, {100, 200, 100}};
        // For the RGB filter 100 is no change and 200 doubles green: 0x60 becomes 0xC0 in
        // 0xFF80C040.
        int[] expected = {0xFF200800, 0xFF402410, 0xFFFF0000, 0xFF80C040};
        Gallery gallery = a.findViewById(R.id.filters_gallery);
        for (int i = 0; i < expected.length; i++) {
            gallery.performItemClick(null, i, i);
            slide(a, i, progress[i]);
            final int pixel = expected[i];
            waitFor(() -> sticker.getPixel(1, 1) == pixel);
            // The transparent half must stay 0 under every filter.
            assertEquals(0, sticker.getPixel(2, 0));
        }
        a.findViewById(R.id.EBT_accept).performClick();
        assertEquals(0, a.getCacheIndex().kind);
        assertEquals("rgb", savedTags(a).label);
        assertArrayEquals(new int[]{100, 200, 100}, savedTags(a).ids);
        assertEquals(0xFF80C040, sticker.getPixel(1, 1));
    }

    @Test
    public void anotherFilterIsChosenOnceTheQueuedOneHasRun() throws Exception {
        // An 800x800 sticker, whose filtering takes a while.
        Bitmap big = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        big.eraseColor(STICKER);
        EditorActivity a = editorWithSticker(big);
        Bitmap sticker = openFilters(a);
        Gallery gallery = a.findViewById(R.id.filters_gallery);
        gallery.performItemClick(null, 0, 0);
        slide(a, 0, 150, 50);
        // The first filter's result is awaited before the second is queued.
        waitFor(() -> sticker.getPixel(1, 1) == 0xFF200800);
        gallery.performItemClick(null, 2, 2);
        slide(a, 2, 2);
        // Asserted with no wait after: choosing contrast again must come only after posterize has
        // run on the 800x800 sticker.
        gallery.performItemClick(null, 0, 0);
        assertEquals(0xFFFF0000, sticker.getPixel(1, 1));
    }

    @Test
    public void reopenedToolShowsTheSettingsAndCancelRestoresThem() throws Exception {
        EditorActivity a = editorWithSticker();
        Bitmap sticker = openFilters(a);
        Gallery gallery = a.findViewById(R.id.filters_gallery);
        gallery.performItemClick(null, 2, 2);
        slide(a, 2, 2);
        waitFor(() -> sticker.getPixel(0, 0) == 0xFFFF0000);
        a.findViewById(R.id.EBT_accept).performClick();

        openFilters(a);
        ViewGroup bars = a.findViewById(R.id.filters_add);
        assertEquals(1, bars.getChildCount());
        assertEquals(2, ((SeekBar) ((ViewGroup) bars.getChildAt(0)).getChildAt(0)).getProgress());
        // Posterize moved off its accepted 2 and contrast applied, so cancel has to undo both.
        slide(a, 2, 16);
        gallery = a.findViewById(R.id.filters_gallery);
        gallery.performItemClick(null, 0, 0);
        slide(a, 0, 150, 50);
        waitFor(() -> sticker.getPixel(0, 0) == 0xFF800000);
        a.findViewById(R.id.EBT_cancel).performClick();
        // The restore runs as an AsyncTask.
        awaitAsyncTasks();
        assertEquals(0xFFFF0000, sticker.getPixel(0, 0));
        assertEquals(0, sticker.getPixel(3, 0));
        assertEquals("posterize", savedTags(a).label);
        assertArrayEquals(new int[]{2}, savedTags(a).ids);
        assertEquals(0, a.getCacheIndex().kind);
    }
}
