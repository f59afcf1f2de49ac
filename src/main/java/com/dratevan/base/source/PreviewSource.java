package com.dratevan.base.source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Resumes from an earlier preview, so no activity has to be launched.
 */
public final class PreviewSource extends PhotoSource {

	@Override
	public boolean start(Activity activity, SourceCallback model) {
		// nothing to do here
		return true;
	}
	
	@Override
	public boolean handleResult(Activity activity, SourceCallback model, Intent data, int resultCode) {
		// nothing to do here
		return true;
	}

	/**
	 * Available only while the preview file exists in the app's files directory.
	 */
	@Override
	public boolean isSupported(Context context) {
		// we check the existence of the preview file in the app's files directory
		return context.getFileStreamPath(".dratevan.preview.bmp").exists();
	}

}
