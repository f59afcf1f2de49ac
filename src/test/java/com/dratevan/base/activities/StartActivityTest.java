package com.dratevan.base.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appodeal.ads.BannerView;
import com.dratevan.appodeal.GdprConsentHelper;
import com.dratevan.base.Application;
import com.dratevan.base.analytics.FirebaseTracker;
import com.dratevan.base.text.FontManager;
import com.dratevan.photofunfree2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The tests share this one application, so earlier registrations and preferences stay visible
     * within a test.
     */
    final Application app = (Application) RuntimeEnvironment.getApplication();

    /** A device with free space, storage mounted and no consent form up. */
    @Before
    public void setUp() {
        ShadowStatFs.registerStats(app.getFilesDir(), 1 << 20, 1 << 19, 1 << 19);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // isFormShowing is static and outlives a test, so it is reset each time.
        GdprConsentHelper.isFormShowing = false;
    }

    /** The first view under v whose text or content description is text. */
    static View find(View v, String text) {
        // String.valueOf turns a null text or description into "null", so views without one don't
        // throw.
        View found = text.equals(String.valueOf(v instanceof TextView ? ((TextView) v).getText()
                : v.getContentDescription())) ? v : null;
        // Depth-first, parent before children; the loop stops at the first match.
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = find(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    private static File png(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private StartActivity start(boolean camera) {
        if (camera) {
            // Registered before the activity is built, because the start screen looks for a camera
            // app as it sets up. A registration stays for the rest of the test.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(MediaStore.ACTION_IMAGE_CAPTURE), new ResolveInfo());
        }
        // Not a first run: the start screen stays up.
        app.getSharedPreferences("dratevan.prefs", 0).edit().putBoolean("skipIntro", true).commit();
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static View button(Activity a, int text) {
        // Null when no such button is shown.
        return find(a.findViewById(R.id.image_source_view), a.getString(text));
    }

    private static void assertEditorStarted(Activity a) {
        // getNextStartedActivity consumes the intent, so any earlier pick or capture intent must
        // be read first.
        assertEquals(EditorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appStartsIntoSourcesHouseAdAndBanner() {
        assertSame(app, Application.instance);
        assertTrue(app.tracker instanceof FirebaseTracker);
        assertTrue(app.fontManager.get() instanceof FontManager);

        // With no camera app, there is no camera button.
        assertNull(button(start(false), R.string.btn_load_camera));
        StartActivity a = start(true);
        assertSame(a, app.topActivity);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(((TextView) a.findViewById(R.id.houseads_title)).getText().toString().isEmpty());
        assertTrue(((ViewGroup) a.findViewById(R.id.ad_container)).getChildAt(0) instanceof BannerView);
    }

    @Test
    public void galleryPickImportsImageAndOpensEditor() throws Exception {
        StartActivity a = start(false);
        button(a, R.string.btn_load_gallery).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File own = png(new File(app.getFilesDir(), "picked"));
        Uri image = Uri.parse("content://photos.example/image/1");
        // The content URI reads the PNG written above, so the imported copy must match its length.
        shadowOf(app.getContentResolver()).registerInputStream(image, new FileInputStream(own));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(own.length(), app.getFileStreamPath(".dratevan.current.bmp").length());
        assertEditorStarted(a);
        BaseActivityTest.assertTracked("source", "gallery");
    }

    @Test
    public void cameraShotImportsImageAndOpensEditor() throws Exception {
        // Granted before the activity is built, ahead of the camera flow.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartActivity a = start(true);
        button(a, R.string.btn_load_camera).performClick();
        Intent shot = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());

        File photo = png(new File(app.getExternalCacheDir(), "IMG_1.png"));
        shadowOf(a).receiveResult(shot, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(photo.length(), app.getFileStreamPath(".dratevan.current.bmp").length());
        assertEditorStarted(a);
    }

    @Test
    public void previewContinuesLastEdit() throws Exception {
        // A preview from an earlier edit is written before the start screen is built. If the
        // continue button is missing, button returns null and the click throws.
        png(app.getFileStreamPath(".dratevan.preview.bmp"));
        StartActivity a = start(false);
        button(a, R.string.btn_load_continue).performClick();
        assertEditorStarted(a);
    }
}
