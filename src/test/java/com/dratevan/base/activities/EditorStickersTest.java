package com.dratevan.base.activities;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Gallery;
import android.widget.SeekBar;

import com.dratevan.base.cache.EditorModelHelper;
import com.dratevan.base.cache.PageCacheProto.CacheValue;
import com.dratevan.base.config.SpiceFixture;
import com.dratevan.base.config.proto.SpiceConfigProto.IconVariant;
import com.dratevan.base.controls.SpiceImageControl;
import com.dratevan.base.util.StorageDirs;
import com.dratevan.photofunfree2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import static com.dratevan.base.config.SpiceFixture.waitFor;
import static com.dratevan.base.config.SpiceFixture.waitForTask;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Stickers in the editor. The photo (300x200) and each new sticker (60x40) start centred on the
 * 320x470 screen, at (160, 235) and scale 1: the sticker covers x 130..190, y 215..255.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorStickersTest {
    /**
     * Every test must set this, directly or through openWithSticker, or tearDown throws a
     * NullPointerException.
     */
    private SpiceFixture fixture;
    private ActivityController<EditorActivity> editor;

    @After
    public void tearDown() {
        fixture.close();
    }

    /**
     * Builds a fixture with one sticker per colour, opens the editor, picks sticker 0 and waits
     * for it to be fetched and placed.
     */
    private EditorActivity openWithSticker(int... colors) throws Exception {
        fixture = new SpiceFixture(colors);
        editor = fixture.openEditor();
        EditorActivity a = editor.get();
        a.onSourceSelected(0);
        waitForTask();
        return a;
    }

    /** Sends the photo view a touch with one or two fingers at x0, y0[, x1, y1]. */
    private static void touch(EditorActivity a, int action, float... xy) {
        // Two values per finger; an odd trailing value is dropped. Pointer ids are 0..count-1,
        // matching their index.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; precisions are 1, and meta state, buttons,
        // device, edge flags, source and flags are all 0.
        a.photoView.onTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static int pixel(SpiceImageControl sticker, int x, int y) {
        return sticker.getBitmap().getPixel(x, y);
    }

    @Test
    public void stickerPickedInTheGalleryIsFetchedDecryptedAndPlaced() throws Exception {
        fixture = new SpiceFixture(Color.RED, Color.BLUE);
        EditorActivity a = fixture.openEditor().get();
        Gallery gallery = fixture.openGallery(a);
        gallery.performItemClick(gallery.getChildAt(0), 0, 0);
        waitForTask();
        SpiceImageControl sticker = a.photoView.getSpiceImg();
        assertEquals(60, sticker.getBitmap().getWidth());
        assertEquals(Color.RED, pixel(sticker, 30, 20));
        assertTrue(fixture.requests.contains(fixture.config.icons[0].variants[0].fallbackKey));
        assertEquals(0, EditorModelHelper.getActiveItemType(a.getCacheIndex()));
        assertTrue(a.topToolbar.isShown());
    }

    @Test
    public void fingersMoveZoomAndTurnStickerAndDragPhotoWithIt() throws Exception {
        EditorActivity a = openWithSticker(Color.RED);
        CacheValue at = a.photoView.getSpiceImg().position;
        touch(a, MotionEvent.ACTION_DOWN, 160, 235);
        touch(a, MotionEvent.ACTION_MOVE, 190, 245);
        touch(a, MotionEvent.ACTION_UP, 190, 245);
        // minValue and maxValue carry the sticker's centre x and y. The centre starts at (160,
        // 235), and the +30, +10 drag gives (190, 245).
        assertEquals(190, at.minValue, 0.01);
        assertEquals(245, at.maxValue, 0.01);

        // Two fingers at (200, 245) and (220, 245) spread to twice their distance and turn a
        // quarter: the sticker doubles and turns about the point between them.
        touch(a, MotionEvent.ACTION_DOWN, 200, 245);
        // Pointer index 1 goes in the action bits: the second finger goes down while the first is
        // still listed.
        touch(a, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 245, 220, 245);
        touch(a, MotionEvent.ACTION_MOVE, 210, 235, 210, 275);
        // The fingers go from 20 apart at angle 0 to 40 apart at a quarter turn, with the midpoint
        // moving from (210, 245) to (210, 255). The centre was at (190, 245), which is (-20, 0)
        // from the old midpoint. Doubled and turned, that becomes (0, -40), so the new centre is
        // (210, 215). offset holds the angle in radians.
        assertEquals(210, at.minValue, 0.01);
        assertEquals(215, at.maxValue, 0.01);
        assertEquals(2, at.scale, 0.001);
        assertEquals(Math.PI / 2, at.offset, 0.001);
        // After the second finger lifts, the first one (at 210, 235) drags alone. Moving it by +10
        // moves the centre from 210 to 220, with no jump from the lifted finger.
        touch(a, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 210, 235, 210, 275);
        touch(a, MotionEvent.ACTION_MOVE, 220, 235);
        assertEquals(220, at.minValue, 0.01);
        touch(a, MotionEvent.ACTION_UP, 220, 235);

        // One finger on the photo drags it and the sticker on it.
        CacheValue photo = a.photoView.imageState.position;
        // The photo covers x 10..310, y 135..335. The turned, doubled sticker covers x 180..260, y
        // 155..275, so (40, 200) touches only the photo. The +10, +20 drag moves both centres by
        // that amount.
        touch(a, MotionEvent.ACTION_DOWN, 40, 200);
        touch(a, MotionEvent.ACTION_MOVE, 50, 220);
        touch(a, MotionEvent.ACTION_UP, 50, 220);
        assertEquals(170, photo.minValue, 0.01);
        assertEquals(255, photo.maxValue, 0.01);
        assertEquals(230, at.minValue, 0.01);
        assertEquals(235, at.maxValue, 0.01);
    }

    @Test
    public void brushOfSliderSizeErasesAndRestores() throws Exception {
        EditorActivity a = openWithSticker(Color.RED);
        SpiceImageControl sticker = a.photoView.getSpiceImg();
        a.findViewById(R.id.editortoolbar_btn_erase_spice).performClick();
        SeekBar bar = a.findViewById(R.id.editortoolbar_brush_size_bar);
        // The size is set through the toolbar's listener, and the assert checks that refreshViews
        // shows it on the bar.
        a.topToolbar.onProgressChanged(bar, 19, true);
        a.refreshViews();
        assertEquals(19, bar.getProgress());
        touch(a, MotionEvent.ACTION_DOWN, 160, 235);
        // The touch at the sticker's centre clears its pixel (30, 20). Pixel (30, 5), 15 px away,
        // is left alone at brush size 19.
        assertTrue(Color.alpha(pixel(sticker, 30, 20)) < 16);
        assertEquals(Color.RED, pixel(sticker, 30, 5));

        assertTrue(a.findViewById(R.id.editortoolbar_btn_restore_spice).isEnabled());
        a.findViewById(R.id.editortoolbar_btn_restore_spice).performClick();
        assertEquals(2, a.getCacheIndex().kind);
        touch(a, MotionEvent.ACTION_DOWN, 160, 235);
        // Restoring at the same point brings back full alpha and the original red.
        assertTrue(Color.alpha(pixel(sticker, 30, 20)) > 240);
        assertEquals(0xFF0000, pixel(sticker, 30, 20) & 0xFFFFFF);
    }

    @Test
    public void stickerFlipsAndIsRemoved() throws Exception {
        EditorActivity a = openWithSticker(Color.RED);
        a.findViewById(R.id.editortoolbar_btn_flip_spice).performClick();
        // The flip shows in the enabled flag, both on the placed sticker and on the top item in
        // the cache index.
        assertTrue(a.photoView.getSpiceImg().position.enabled);
        assertTrue(EditorModelHelper.getTopItem(a.getCacheIndex()).enabled);

        a.findViewById(R.id.editortoolbar_btn_remove_spice).performClick();
        assertNull(a.photoView.getSpiceImg());
        assertEquals(0, a.getCacheIndex().entries.length);
        assertFalse(a.topToolbar.isShown());
    }

    @Test
    public void stickerWhoseFileIsMissingLeavesNoItemAndTheNextIsPlacedAsNew() throws Exception {
        fixture = new SpiceFixture(Color.RED, Color.BLUE);
        // The fixture has no file under this key, so fetching sticker 0 fails.
        fixture.config.icons[0].variants[0].fallbackKey = "missing";
        EditorActivity a = fixture.openEditor().get();
        SharedPreferences prefs = a.getSharedPreferences("dratevan.prefs", 0);
        // The flag is cleared so the test can tell whether a placement counted as the first.
        prefs.edit().putBoolean("helpGesturesShown", false).commit();
        a.onSourceSelected(0);
        waitForTask();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.getCacheIndex().entries.length);
        assertFalse(a.topToolbar.isShown());
        // The failed sticker left no item and did not count as placed.
        assertFalse(prefs.getBoolean("helpGesturesShown", false));

        // Placed as a new sticker, not glued: the first one placed shows the gestures help.
        a.onSourceSelected(1);
        waitForTask();
        assertEquals(Color.BLUE, pixel(a.photoView.getSpiceImg(), 30, 20));
        assertEquals(1, a.getCacheIndex().entries.length);
        assertTrue(prefs.getBoolean("helpGesturesShown", false));
    }

    @Test
    public void nextStickerGluesThePlacedOneIntoThePhoto() throws Exception {
        EditorActivity a = openWithSticker(Color.RED, Color.BLUE);
        a.onSourceSelected(1);
        waitForTask();
        // The red sticker now is in the photo's pixels, under the blue one.
        assertEquals(Color.RED, a.photoView.imageState.getBitmap().getPixel(150, 100));
        assertEquals(Color.BLUE, pixel(a.photoView.getSpiceImg(), 30, 20));
        assertEquals(1, a.getCacheIndex().entries.length);
        assertEquals(1, EditorModelHelper.getActiveItemType(a.getCacheIndex()));
    }

    @Test
    public void stickerWhoseBitmapWasRecycledIsLoadedAgainWhenGlued() throws Exception {
        EditorActivity a = openWithSticker(Color.RED, Color.BLUE);
        // Gluing must load the sticker again instead of drawing this recycled bitmap.
        a.photoView.getSpiceImg().getBitmap().recycle();
        a.onSourceSelected(1);
        waitForTask();
        assertEquals(Color.RED, a.photoView.imageState.getBitmap().getPixel(150, 100));
    }

    @Test
    public void cacheAllDownloadsEveryStickerFileThenReports() throws Exception {
        fixture = new SpiceFixture(Color.RED);
        EditorActivity a = fixture.openEditor().get();
        // Answers are delayed, so completion is only known through the toast.
        fixture.answerDelay = 500;
        shadowOf(a).clickMenuItem(R.id.menu_cache);
        waitFor(() -> "Images caching completed".equals(ShadowToast.getTextOfLatestToast()));
        // For each variant, both the fallbackKey file and the fallbackChecksum file are stored.
        for (IconVariant v : fixture.config.icons[0].variants) {
            assertTrue(StorageDirs.getDataFile(a, v.fallbackKey).exists());
            assertTrue(StorageDirs.getDataFile(a, v.fallbackChecksum).exists());
        }
    }

    @Test
    public void startScreensDownloadAllRunsOnceWhenTheEditorsPhotoHasLoaded() throws Exception {
        fixture = new SpiceFixture(Color.RED, Color.BLUE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(start).clickMenuItem(R.id.menu_cache);
        // The download asked for on the start screen starts here, once the editor's photo has
        // loaded.
        fixture.openEditor();
        waitFor(() -> "Images caching completed".equals(ShadowToast.getTextOfLatestToast()));
        for (IconVariant v : fixture.config.icons[0].variants) {
            assertTrue(fixture.requests.contains(v.fallbackKey));
            assertTrue(fixture.requests.contains(v.fallbackChecksum));
        }
        // The pending cacheAll flag is cleared, so a second editor makes no requests.
        assertFalse(start.getSharedPreferences("dratevan.prefs", 0).getBoolean("cacheAll", true));
        int asked = fixture.requests.size();
        fixture.openEditor();
        assertEquals(asked, fixture.requests.size());
    }

    @Test
    public void layerStackComesBackWhenTheEditIsContinued() throws Exception {
        EditorActivity a = openWithSticker(Color.RED, Color.BLUE);
        touch(a, MotionEvent.ACTION_DOWN, 160, 235);
        touch(a, MotionEvent.ACTION_MOVE, 190, 245);
        touch(a, MotionEvent.ACTION_UP, 190, 245);
        // Mode 1 erases at the sticker's centre, pixel (30, 20). Mode 0 ends it before the
        // activity goes away.
        a.setEditMode(1);
        touch(a, MotionEvent.ACTION_DOWN, 190, 245);
        a.setEditMode(0);
        // Destroying the editor saves the layer stack, and the next editor from the same fixture
        // continues it. The sticker comes back asynchronously, hence waitFor.
        editor.pause().stop().destroy();
        EditorActivity b = fixture.openEditor().get();
        waitFor(() -> b.photoView.getSpiceImg() != null);
        assertEquals(190, b.photoView.getSpiceImg().position.minValue, 0.01);
        assertEquals(245, b.photoView.getSpiceImg().position.maxValue, 0.01);
        assertTrue(Color.alpha(pixel(b.photoView.getSpiceImg(), 30, 20)) < 16);
        // A corner pixel away from the erased spot stays red.
        assertEquals(Color.RED, pixel(b.photoView.getSpiceImg(), 2, 2));
    }

    @Test
    public void unreadableSavedStickerIsFetchedAgainWhenTheEditIsContinued() throws Exception {
        EditorActivity a = openWithSticker(Color.RED);
        editor.pause().stop().destroy();
        // The saved sticker bitmap is overwritten with three bytes that cannot be decoded, so the
        // editor must fetch the sticker again.
        Files.write(a.getFileStreamPath(EditorModelHelper.CACHE_DATA_BMP).toPath(), new byte[]{1, 2, 3});
        EditorActivity b = fixture.openEditor().get();
        waitFor(() -> b.photoView.getSpiceImg() != null);
        assertEquals(Color.RED, pixel(b.photoView.getSpiceImg(), 30, 20));
    }
}
