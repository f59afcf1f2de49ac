package com.dratevan.base.text;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.EditText;
import android.widget.SeekBar;

import com.dratevan.base.ListenerApplication;
import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.cache.EditorModelHelper;
import com.dratevan.base.cache.PageCacheProto.CacheIndex;
import com.dratevan.base.cache.PageCacheProto.CacheValue;
import com.dratevan.base.cache.PageCacheProto.PageInfo;
import com.dratevan.base.config.SpiceFixture;
import com.dratevan.base.config.proto.SpiceConfigProto.ConfigMessage;
import com.dratevan.base.controls.MultiTouchLayer;
import com.dratevan.base.controls.TextSpiceDrawer;
import com.dratevan.base.controls.ThreeStatesButton;
import com.dratevan.base.util.TextMeasurer;
import com.dratevan.photofunfree2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.metalev.multitouch.controller.MultiTouchController.PositionAndScale;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

/**
 * The text tool (edit mode 5) on an editor whose photo is a dark grey picture, with fonts from
 * /system/fonts.
 */
@RunWith(RobolectricTestRunner.class)
public class TextLabelTest {
    private ActivityController<EditorActivity> controller;
    private EditorActivity a;

    @Before
    public void openEditor() throws Exception {
        // An empty config, so no stickers; the photo's red of 0x20 stays below lit()'s 0x80, so
        // the photo alone lights nothing.
        controller = SpiceFixture.openEditor(SpiceFixture.png(0xFF202020, 400, 300), new ConfigMessage());
        a = controller.get();
        assertNotNull(a.photoView.imageState);
    }

    private static void idle() {
        // 300 ms of looper time is enough for a redraw.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    private CacheIndex model() {
        return a.getCacheIndex();
    }

    private PageInfo label() {
        return EditorModelHelper.getTopItem(model()).getRecord();
    }

    private TextSpiceDrawer layer() {
        // The text layer is taken to be the topmost.
        return (TextSpiceDrawer) a.photoView.layers.get(a.photoView.layers.size() - 1);
    }

    /** Types text into the tool's input and accepts it, as the user does. */
    private void type(String text) {
        ((EditText) a.findViewById(R.id.input_text)).setText(text);
        a.findViewById(R.id.input_text_accept).performClick();
        idle();
    }

    /** Pixels of the saved picture brighter than the photo's grey, that is, the label's. */
    private int lit() {
        Bitmap result = a.photoView.renderResult();
        int[] pixels = new int[result.getWidth() * result.getHeight()];
        result.getPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
        int count = 0;
        for (int pixel : pixels) {
            // Only red is tested: the photo never counts, a black or fully transparent label
            // counts 0, and white and red labels both count.
            count += Color.red(pixel) > 0x80 ? 1 : 0;
        }
        return count;
    }

    @Test
    public void typedLabelIsDrawnOnThePhoto() {
        a.onClickText(null);
        assertEquals(5, model().kind);
        type("Hello");
        assertEquals("Hello", label().title);
        assertEquals("Hello", layer().textData.title);
        assertTrue(lit() > 50);

        a.findViewById(R.id.EBT_accept).performClick();
        assertEquals(0, model().kind);
        assertEquals("Hello", label().parent.title);
    }

    @Test
    public void fontColourOpacityAndAlignmentEachRedrawTheLabel() {
        FontManager fonts = ((ListenerApplication) a.getApplication()).fontManager.get();
        String family = fonts.getFamilyNames().get(0);
        // Fonts come from the host's /system/fonts, which must hold at least one file.
        assertTrue(new File("/system/fonts").listFiles().length > 0);
        a.onClickText(null);
        type("Hello");
        int white = lit();

        FontGrid fontGrid = (FontGrid) a.findViewById(R.id.text_fontgrid);
        fontGrid.performItemClick(null, fontGrid.getCount() - 1, 0);
        idle();
        assertEquals(fontGrid.getAdapter().getItem(fontGrid.getCount() - 1), label().summary);
        assertEquals(family, ((FontAdapter) fontGrid.getAdapter()).getFontName(0));

        ColorGrid colorGrid = (ColorGrid) a.findViewById(R.id.text_colorgrid);
        colorGrid.performItemClick(null, 13, 13);
        idle();
        assertEquals(0xFF000000, label().pageNumber);
        // Black has red 0, so no pixel passes the 0x80 test.
        assertEquals(0, lit());

        // The middle cell takes the colour bar's hue: red at its start.
        colorGrid.performItemClick(null, 7, 7);
        ((SeekBar) a.findViewById(R.id.text_color_seekbar)).setProgress(0);
        idle();
        assertEquals(0xFFFF0000, label().pageNumber);
        assertEquals(7, label().status);
        // The font changed since white was counted, so only half that count is asked for.
        assertTrue(lit() > white / 2);

        ((SeekBar) a.findViewById(R.id.text_opacity_seekbar)).setProgress(0);
        idle();
        // pageCount holds the opacity; at 0 nothing is drawn.
        assertEquals(0, label().pageCount);
        assertEquals(0, lit());

        a.findViewById(R.id.text_aligner).performClick();
        idle();
        assertEquals(1, ((ThreeStatesButton) a.findViewById(R.id.text_aligner)).getState());
        assertEquals(1, layer().textData.offset);
    }

    @Test
    public void cancelledEditLeavesTheLabelAsItWas() {
        a.onClickText(null);
        type("One");
        a.findViewById(R.id.EBT_accept).performClick();

        a.editText();
        assertEquals("One", ((EditText) a.findViewById(R.id.input_text)).getText().toString());
        type("Two");
        ((SeekBar) a.findViewById(R.id.text_opacity_seekbar)).setProgress(100);
        idle();
        assertEquals("Two", label().title);
        assertEquals(100, label().pageCount);

        a.findViewById(R.id.EBT_cancel).performClick();
        idle();
        assertEquals(0, model().kind);
        assertEquals("One", label().title);
        // 255 is the accepted label's opacity; the bar's 100 is undone.
        assertEquals(255, label().pageCount);
        assertEquals("One", layer().textData.title);

        // A new label that is cancelled before it was ever accepted is dropped.
        a.onClickText(null);
        a.findViewById(R.id.EBT_cancel).performClick();
        // Only the accepted "One" label remains, in the model and as a layer.
        assertEquals(1, model().entries.length);
        assertEquals(1, a.photoView.layers.size());
    }

    @Test
    public void secondLineAddsOneLineSpacingToTheMeasuredHeight() {
        Paint paint = new Paint();
        paint.setTextSize(40);
        Rect one = new Rect();
        Rect two = new Rect();
        TextMeasurer.measureText("Ag", paint, one);
        TextMeasurer.measureText("Ag\nAg", paint, two);
        // The cast drops the fraction of the spacing, as the measured height does.
        assertEquals(one.height() + (int) paint.getFontSpacing(), two.height());
    }

    /** A font file of a header, one directory entry and a name table of that length holding "Test" (name ID 4). */
    private static File font(int tableLength) throws Exception {
        // 12-byte header plus one 16-byte entry puts the table at 28; its 6-byte header and one
        // 12-byte record put the string at 28+18=46, ending at byte 50.
        ByteBuffer b = ByteBuffer.allocate(50);
        b.putInt(0x00010000).putShort((short) 1).putShort((short) 0).putShort((short) 0).putShort((short) 0);
        b.putInt(0x6e616d65).putInt(0).putInt(28).putInt(tableLength);
        // 18 is where the name table's strings start: 6-byte header plus one 12-byte record.
        b.putShort((short) 0).putShort((short) 1).putShort((short) 18);
        b.putShort((short) 1).putShort((short) 0).putShort((short) 0).putShort((short) 4).putShort((short) 4).putShort((short) 0);
        b.put("Test".getBytes(StandardCharsets.US_ASCII));
        File file = File.createTempFile("font", ".ttf");
        file.deleteOnExit();
        Files.write(file.toPath(), b.array());
        return file;
    }

    private static boolean isOpen(File file) throws Exception {
        // Each entry of /proc/self/fd is a link to a file this process holds open.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                // toRealPath, since the temp directory may be reached through a link.
                if (Files.readSymbolicLink(fd.toPath()).equals(file.toPath().toRealPath())) return true;
            } catch (IOException e) {
                // closed meanwhile
            }
        }
        return false;
    }

    @Test
    public void fontNameEndingAtTheTableEndIsReadAShortTableSkippedAndTheFileClosed() throws Exception {
        FontNameReader reader = new FontNameReader();
        // 22 = 18 + 4, so "Test" ends exactly at the table's end.
        File font = font(22);
        assertEquals("Test", reader.readFontName(font.getPath()));
        assertFalse(isOpen(font));
        // A 4-byte table is shorter than its own header and record, so no name is read.
        assertNull(reader.readFontName(font(4).getPath()));
    }

    @Test
    public void labelMovesScalesRotatesAndIsSaved() throws Exception {
        a.onClickText(null);
        type("Moved");
        a.findViewById(R.id.EBT_accept).performClick();
        int before = lit();

        // What the touch controller does with a finger on the label: move, pinch and turn it.
        MultiTouchLayer text = layer();
        assertTrue(text.hitTest(text.position.minValue, text.position.maxValue));
        PositionAndScale move = new PositionAndScale();
        a.photoView.getPositionAndScale(text, move);
        // Scale 2 and 0.5 are the values checked as scale and offset after saving.
        move.set(move.getXOff() + 20, move.getYOff() + 10, true, 2f, false, 2f, 2f, true, 0.5f);
        assertTrue(a.photoView.setPositionAndScale(text, move, null));
        // Twice the scale covers about four times the area; more than double allows for edges cut
        // off.
        assertTrue(lit() > before * 2);

        // Pausing saves the model, which loadModel reads back from storage.
        controller.pause();
        CacheValue saved = EditorModelHelper.getTopItem(EditorModelHelper.loadModel(a));
        assertEquals("Moved", saved.getRecord().title);
        assertEquals(text.position.minValue, saved.minValue, 0.01f);
        assertEquals(2f, saved.scale, 0.01f);
        assertEquals(0.5f, saved.offset, 0.01f);
    }
}
