/*
 * Launches an image-capture activity and imports the photo it returns into the editor. start
 * checks storage and write permission. On devices where allowsExternalData holds, it also inserts
 * a MediaStore row, passes that row's Uri to the camera as the output target and keeps the Uri in
 * the SourceCallback. handleResult then takes the Uri from the returned intent or the stored one,
 * resolves it to a non-empty file and imports it through the inherited processFile. Without
 * external data it can fall back to the newest gallery image.
 */
package com.dratevan.base.source;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;

import com.dratevan.base.IntentHandler;
import com.dratevan.base.cache.EditorModelHelper;
import com.dratevan.base.util.DateTimeUtils;
import com.dratevan.base.util.FilterValidator;
import com.dratevan.base.util.GalleryWriter;
import com.dratevan.base.util.IOUtils;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.MemoryUtils;
import com.dratevan.base.util.PermissionUtils;
import com.dratevan.photofunfree2.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class CameraSource extends GallerySource {

	private static final String TAG = "CameraSourceExecutor";

	@Override
	public boolean start(Activity activity, SourceCallback model) throws SourceException {
		MemoryUtils.freeMemory();
		checkStorageAvailable();
		String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
		// Without write permission the request is sent and false is returned, so no capture starts
		// during this call.
		if (!PermissionUtils.isPermissionGranted(activity, permission)) {
			String[] permissions = {permission};
			ActivityCompat.requestPermissions(activity, permissions, 10002);
			return false;
		}
		// Clears any Uri kept from an earlier shot, so handleResult cannot import a stale target
		// when no new one is pushed.
		model.setImageUri(null);
		Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		if(allowsExternalData()) {
			String fileName = buildFileName();
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.TITLE, fileName);
			ContentResolver cr = activity.getContentResolver();
			// The row is created before the capture so the camera has a content Uri to write into.
			Uri imageUri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			// insert returns null when storage is unavailable or the provider refuses the row.
			if (imageUri == null) {
				throw new SourceException(R.string.error_camera_not_accessible);
			}
			LogUtils.logFormatted(TAG, "Push external camera data=%s", imageUri.toString());
			model.setImageUri(imageUri);
			// The Uri goes into the callback, which handleResult reads later, and into
			// EXTRA_OUTPUT, which tells the camera where to write.
			i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		}

		PackageManager packageManager = activity.getPackageManager();
		List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(i, 0);
		// The capture intent is wrapped in a chooser only when more than one activity can handle
		// it, and an IntentHandler activity receives the chooser intent before launch.
		if(resolveInfos.size() > 1) {
			i = Intent.createChooser(i, activity.getString(R.string.camera_chooser_title));
			if(activity instanceof IntentHandler) {
				((IntentHandler) activity).handleIntent(i);
			}
		}
		try {
			activity.startActivityForResult(i, getRequestCode());
		}
		catch(Throwable t) {
			// On launch failure the pushed Uri is dropped so that a later handleResult cannot read
			// it.
			model.setImageUri(null);
			throw new SourceException(R.string.error_camera_not_accessible, t);
		}
		// Returns false after launching; the image is imported later in handleResult under
		// getRequestCode().
		return false;
	}

	@Override
	public boolean handleResult(Activity activity, SourceCallback model, Intent data, int resultCode) throws SourceException {
		checkStorageAvailable();
		// Earlier editor storage is cleared before the new photo is imported.
		EditorModelHelper.clearStorage(activity);
		LogUtils.logTag(TAG, "android.os.Build.BRAND:" + Build.BRAND);
	    LogUtils.logTag(TAG, "android.os.Build.MANUFACTURER:" + Build.MANUFACTURER);
	    LogUtils.logTag(TAG, "android.os.Build.MODEL:" + Build.MODEL);
	    LogUtils.logTag(TAG, "android.os.Build.PRODUCT:" + Build.PRODUCT);
	    LogUtils.logFormatted(TAG, "Intent: %s, resultCode=%d", String.valueOf(data), resultCode);

		if(allowsExternalData()) {
			// the camera was asked to write the image to the uri pushed in start()

			return processExtraData(activity, model, data);
		}
		// Without external data, the returned intent must carry a Uri that resolves to a readable,
		// non-empty file; any failure falls back to the MediaStore image with the highest _ID.
		if(data == null || data.getData() == null || !processExtraData(activity, model, data)) {
			// try gallery

			return processLastGalleryImage(activity);
		}
		return true;
	}

	private boolean processExtraData(Activity activity, SourceCallback model, Intent data) throws SourceException {
		LogUtils.logTag(TAG, "processing with extra data");
		// The intent's Uri takes precedence over the one pushed in start; data may be null, and
		// then only the stored Uri is tried.
		Uri imageUri = data != null ? data.getData() : null;
		if (imageUri == null) {
			imageUri = model.getImageUri();
		}
		if(imageUri == null) {
			LogUtils.logTag(TAG, "no uri found");
			return false;
		}
		else {
			LogUtils.logFormatted(TAG, "Selected image URI=%s", String.valueOf(imageUri));
			String path = resolveImagePath(activity, imageUri);
			if(path == null) {
				return false;
			}
			return processFile(activity, path);
		}
	}

	/**
	 * Returns null when the Uri has no file path, when the file does not exist or when it has zero
	 * length, and each of these makes processExtraData return false.
	 */
	private String resolveImagePath(Activity activity, Uri imageUri) {
		String path = GalleryWriter.getPathFromUri(activity, imageUri);
		if(path == null) {
			return null;
		}
		File file = new File(path);
		if(!file.exists()) {
			return null;
		}
		LogUtils.logFormatted(TAG, "image file length=%d", file.length());
		if(file.length() == 0) {
			// file is actually empty

			return null;
		}
		return path;
	}
	
	/**
	 * Builds a name of the form IMG_ plus the yyyyMMdd_HHmmss time plus .jpg; Locale.US keeps the
	 * digits ASCII whatever the device locale.
	 */
	private String buildFileName() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
		return "IMG_" + DateTimeUtils.formatNow(sdf) + ".jpg";
	}
	
	@Override
	public boolean isSupported(Context context) {
		// Without a context or package manager the camera is reported as supported; otherwise at
		// least one activity must handle ACTION_IMAGE_CAPTURE.
		if(context == null || context.getPackageManager() == null) {
			return true;
		}
		Intent myIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		List<ResolveInfo> resolveInfos	= context.getPackageManager().queryIntentActivities(myIntent, 0);
		return	resolveInfos.size() > 0;
	}
	
	/**
	 * When external data is allowed, results that are not OK are still processed, because the
	 * image may already have been written to the pushed Uri; a cancelled shot is not, so the
	 * previous edit stays.
	 */
	@Override
	public boolean isResultOk(Activity activity, int resultCode) {
		// For example, RESULT_OK is processed on every device, RESULT_CANCELED never is, and any
		// other code is processed only when allowsExternalData holds.
		if(resultCode != Activity.RESULT_CANCELED && (allowsExternalData() || resultCode == Activity.RESULT_OK)) {
			LogUtils.logTag(TAG, "will try to process result");
			
			return true;
		}
		else {
			LogUtils.logTag(TAG, "will not process result because result is not ok and external data was not allowed");
			
			return false;
		}
	}
	
	private boolean processLastGalleryImage(Activity activity) throws SourceException {
		LogUtils.logTag(TAG, "processing last gallery image");
		String path = findLastGalleryImagePath(activity);
		if(FilterValidator.isValid(path)) {
			return processFile(activity, path);
		}
		return false;
	}

	@SuppressWarnings("deprecation")
    private String findLastGalleryImagePath(Activity activity) {
		String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA };
		// Sorting by _ID descending puts the row with the highest ID first, and only that row is
		// read.
		String orderBy = MediaStore.Images.Media._ID + " DESC";
		Cursor cursor = activity.getContentResolver().query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
            projection, // Which columns to return
            null, // Which rows to return (all rows)
            null, // Selection arguments (none)
            orderBy  // Ordering
		);
		String path = null;
		if(cursor.moveToFirst()) {
			int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			path = cursor.getString(columnIndex);
			IOUtils.closeCursorQuietly(cursor);
		
			return path;
		}
		IOUtils.closeCursorQuietly(cursor);
		return null;
	}
	
	/**
	 * False only when Build.BRAND equals the string below, ignoring case; on those devices no
	 * output Uri is pushed, and results rely on the returned intent or the gallery.
	 */
	private boolean allowsExternalData() {
		return !Build.BRAND.equalsIgnoreCase("samsung");
	}

}
