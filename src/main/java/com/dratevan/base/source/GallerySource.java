package com.dratevan.base.source;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.dratevan.base.IntentHandler;
import com.dratevan.base.cache.EditorModelHelper;
import com.dratevan.base.util.GalleryWriter;
import com.dratevan.base.util.IntentDataImporter;
import com.dratevan.base.util.MemoryUtils;
import com.dratevan.photofunfree2.R;

import java.io.File;
import java.util.List;

public class GallerySource extends PhotoSource {

	@Override
	public boolean start(Activity activity, SourceCallback model) throws SourceException {
		checkStorageAvailable();
		MemoryUtils.freeMemory();
		Intent i = new Intent();
		i.setType("image/*");
		i.setAction(Intent.ACTION_GET_CONTENT);
		PackageManager packageManager = activity.getPackageManager();
		List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(i, 0);
		// The request is wrapped in a chooser only when more than one app can handle it.
		if(resolveInfos.size() > 1) {
			i = Intent.createChooser(i, activity.getString(R.string.gallery_chooser_title));
			if(activity instanceof IntentHandler) {
				((IntentHandler) activity).handleIntent(i);
			}
		}
		try {
			activity.startActivityForResult(i, getRequestCode());
		}
		catch(Throwable t) {
			// first invocation failed, try another intent
			MemoryUtils.freeMemory();
			try {
				activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), getRequestCode());
			}
			catch(ActivityNotFoundException e) {
				// The thrown exception carries the first failure t as its cause, not the
				// ActivityNotFoundException from the retry.
				throw new SourceException(R.string.error_gallery_not_accessible, t);				
			}
		}
		// Returns false after launching; the import happens in handleResult under the same request
		// code.
		return false;
	}

	@Override
	public boolean handleResult(Activity activity, SourceCallback model, Intent data, int resultCode) throws SourceException {
		// A null result intent is an error here, unlike in CameraSource.handleResult, which has
		// fallbacks.
		if(data == null) {
			throw new SourceException(R.string.error_photo_source_intent_is_null);
		}
		EditorModelHelper.clearStorage(activity);
		Uri selectedImage = data.getData();
		return processUri(activity, selectedImage);
	}
	
	protected boolean processUri(Activity activity, Uri selectedImage) throws SourceException {
		checkStorageAvailable();
		String path = GalleryWriter.getPathFromUri(activity, selectedImage);
		if(path == null) {
			// we could not extract a file path, take the data by uri
			return IntentDataImporter.importUri(activity, selectedImage);
		}
		else {
			// import by file path
			return IntentDataImporter.importFile(activity, new File(path));
		}
	}
	
	/**
	 * Storage is checked on each import, since CameraSource calls this directly without going
	 * through processUri.
	 */
	protected boolean processFile(Activity activity, String path) throws SourceException {
		checkStorageAvailable();
		return IntentDataImporter.importFile(activity, new File(path));
	}
	
	@Override
	public boolean isSupported(Context context) {
		// gallery is always supported in Android
		return true;
	}

}
