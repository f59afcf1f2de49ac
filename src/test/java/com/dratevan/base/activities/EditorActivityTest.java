package com.dratevan.base.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import com.dratevan.appodeal.GdprConsentHelper;
import com.dratevan.base.Application;
import com.dratevan.base.cache.EditorModelHelper;
import com.dratevan.base.config.SpiceFixture;
import com.dratevan.base.config.proto.SpiceConfigProto.ConfigMessage;
import com.dratevan.base.controls.SpiceImageControl;
import com.dratevan.photofunfree2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import static com.dratevan.base.config.SpiceFixture.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The editor opened from each source, and its save, share and return jobs. The sticker config
 * check stays in force, so each test hands the editor's SpiceService a config of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {
    /**
     * The test app is the app's own Application class.
     */
    final Application app = (Application) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Half of 1 << 20 blocks free, above the low-storage limit.
        ShadowStatFs.registerStats(app.getFilesDir(), 1 << 20, 1 << 19, 1 << 19);
        // Saving and the camera need mounted external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As on a device, Pictures lies on external storage (Robolectric puts them apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Static flag, reset so no form state from another test carries over.
        GdprConsentHelper.isFormShowing = false;
        // Without skipIntro the start screen would hand over to the intro.
        app.getSharedPreferences("dratevan.prefs", 0).edit().putBoolean("skipIntro", true).commit();
    }

    /** A 40x30 JPEG whose EXIF says it is turned by 90 degrees. */
    private static File turnedJpeg(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 40 wide and 30 high, JPEG quality 90.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        // Only the EXIF tag marks the turn; the pixels stay 40x30.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return file;
    }

    private StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /** The editor that a started intent opens, handed a config and loaded. */
    private EditorActivity openEditor(Intent intent) throws Exception {
        assertEquals(EditorActivity.class.getName(), intent.getComponent().getClassName());
        // An empty config is enough to let the editor finish loading.
        return SpiceFixture.load(Robolectric.buildActivity(EditorActivity.class, intent).setup().get(), new ConfigMessage());
    }

    private EditorActivity openEditorWithPhoto() throws Exception {
        // The current-edit file holds the photo the editor opens.
        turnedJpeg(app.getFileStreamPath(".dratevan.current.bmp"));
        return openEditor(new Intent(app, EditorActivity.class));
    }

    @Test
    public void galleryPickFallbackOpensPhotoTurnedByExif() throws Exception {
        // No app answers GET_CONTENT, so the gallery falls back to PICK.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), new ResolveInfo());
        // Without this, Robolectric would start GET_CONTENT though no app takes it.
        shadowOf(app).checkActivities(true);
        StartActivity s = start();
        StartActivityTest.find(s.findViewById(R.id.image_source_view), s.getString(R.string.btn_load_gallery)).performClick();
        Intent request = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, request.getAction());

        Uri image = Uri.parse("content://photos.example/image/7");
        // The picked content URI reads from a turned JPEG.
        shadowOf(app.getContentResolver()).registerInputStream(image,
                new FileInputStream(turnedJpeg(new File(app.getCacheDir(), "picked.jpg"))));
        shadowOf(s).receiveResult(request, Activity.RESULT_OK, new Intent().setData(image));

        EditorActivity a = openEditor(shadowOf(s).getNextStartedActivity());
        Bitmap background = a.photoView.imageState.getBitmap();
        // Turned by its EXIF on load: 40x30 becomes 30 wide and 40 high.
        assertEquals(30, background.getWidth());
        assertEquals(40, background.getHeight());
    }

    @Test
    public void cameraAsksPermissionAndCancelledShotKeepsLastEdit() throws Exception {
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE), new ResolveInfo());
        File current = turnedJpeg(app.getFileStreamPath(".dratevan.current.bmp"));
        long size = current.length();
        StartActivity s = start();
        StartActivityTest.find(s.findViewById(R.id.image_source_view), s.getString(R.string.btn_load_camera)).performClick();
        // 10002 is the request code answered by onRequestPermissionsResult below.
        assertEquals(10002, shadowOf(s).getLastRequestedPermission().requestCode);
        // Taken off the queue so the next started intent is the camera's.
        shadowOf(s).getNextStartedActivity(); // the permission dialog

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        s.onRequestPermissionsResult(10002, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        Intent shot = shadowOf(s).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());

        // A cancelled shot starts nothing and leaves the current-edit file as it was.
        shadowOf(s).receiveResult(shot, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(s).getNextStartedActivity());
        assertEquals(size, app.getFileStreamPath(".dratevan.current.bmp").length());
    }

    @Test
    public void continueReopensSavedModelAndLayers() throws Exception {
        ActivityController<EditorActivity> first = Robolectric.buildActivity(EditorActivity.class);
        turnedJpeg(app.getFileStreamPath(".dratevan.current.bmp"));
        EditorActivity a = SpiceFixture.load(first.setup().get(), new ConfigMessage());
        // A placed sticker: its model entry and its saved bitmap.
        EditorModelHelper.addItemWithType(a, a.getCacheIndex(), 0);
        try (FileOutputStream out = new FileOutputStream(app.getFileStreamPath(EditorModelHelper.CACHE_DATA_BMP))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A count that must come back in the reopened editor.
        a.getCacheIndex().count = 12;
        // The first editor is gone before the second opens.
        first.pause().stop().destroy();

        try (FileOutputStream out = new FileOutputStream(app.getFileStreamPath(".dratevan.preview.bmp"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StartActivity s = start();
        StartActivityTest.find(s.findViewById(R.id.image_source_view), s.getString(R.string.btn_load_continue)).performClick();
        EditorActivity b = openEditor(shadowOf(s).getNextStartedActivity());
        // The sticker image loads asynchronously.
        waitFor(() -> b.photoView.getSpiceImg() != null);
        assertEquals(12, b.getCacheIndex().count);
        // Only the one sticker added above.
        assertEquals(1, b.getCacheIndex().entries.length);
        assertTrue(b.photoView.layers.get(0) instanceof SpiceImageControl);
    }

    /** Opens the share chooser and picks its item at position. */
    private static void choose(EditorActivity a, int position) throws Exception {
        a.onClickShare(a.findViewById(R.id.EBT_share));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        android.widget.ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Item 0 is always Save; share targets follow from position 1.
        assertEquals(a.getString(R.string.save), list.getAdapter().getItem(0).toString());
        shadowOf(list).performItemClick(position);
        // The share button stays disabled while the job runs and is enabled again when it ends.
        waitFor(() -> a.findViewById(R.id.EBT_share).isEnabled());
    }

    @Test
    public void saveWritesJpegToGalleryThenOffersRating() throws Exception {
        EditorActivity a = openEditorWithPhoto();
        // With two launches stored, the save is followed by the rating prompt.
        app.getSharedPreferences("apprater", 0).edit().putLong("launches", 2).commit();
        choose(a, 0);
        AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
        // Saved under Pictures/dratevan.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dratevan");
        File[] jpegs = dir.listFiles();
        assertEquals(1, jpegs.length);
        assertEquals(a.getString(R.string.image_saved_to_gallery, jpegs[0].getPath()), shadowOf(saved).getMessage());
        // The pixels are saved as stored, 40x30, with the source's EXIF orientation.
        try (FileInputStream in = new FileInputStream(jpegs[0])) {
            // "6" is EXIF's number for ORIENTATION_ROTATE_90.
            assertEquals("6", new ExifInterface(in).getAttribute(ExifInterface.TAG_ORIENTATION));
        }
        assertEquals(40, android.graphics.BitmapFactory.decodeFile(jpegs[0].getPath()).getWidth());
        // Handed to the media scanner so the gallery lists it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(jpegs[0].getPath()));

        saved.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.rate_step1_text, a.getString(R.string.app_name)),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private void addShareTarget(String packageName) throws Exception {
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        // Only targets that take image/jpeg over SEND are offered.
        send.addDataType("image/jpeg");
        ComponentName target = new ComponentName(packageName, packageName + ".Share");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(target);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(target, send);
    }

    @Test
    public void shareHandsImageToTargetAndFacebookToShareDialog() throws Exception {
        addShareTarget("org.example.mail");
        EditorActivity a = openEditorWithPhoto();
        // Position 1 is the first share target after Save.
        choose(a, 1);
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("org.example.mail.Share", sent.getComponent().getClassName());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out through the app's own content provider, not as a file path.
        assertEquals("com.dratevan.photofunfree2.provider", stream.getAuthority());
        assertNotNull(app.getContentResolver().openInputStream(stream));

        // Facebook, the only target now, gets the picture through the share dialog.
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName("org.example.mail", "org.example.mail.Share"));
        addShareTarget("com.facebook.katana");
        choose(a, 1);
        // For Facebook no intent is started; the share dialog, which logs, takes the picture.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(ShadowLog.getLogsForTag("ShareDialog").isEmpty());
    }

    @Test
    public void cancelledLoadReturnsToStart() throws Exception {
        // Without a config the loading dialog stays up.
        EditorActivity a = Robolectric.buildActivity(EditorActivity.class).setup().get();
        // No config ever arrives: the loading dialog waits until it is cancelled.
        ShadowDialog.getLatestDialog().cancel();
        waitFor(a::isFinishing);
        Intent back = shadowOf(a).getNextStartedActivity();
        // Cancelling the load returns to the start screen.
        assertEquals(StartActivity.class.getName(), back.getComponent().getClassName());
    }
}
