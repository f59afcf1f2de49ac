/*
 * Base for image sources: subclasses launch a request in start and import the returned image in
 * handleResult, while this class supplies the request code, the storage check and the default
 * result test.
 */
package com.dratevan.base.source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dratevan.base.util.StorageUtils;
import com.dratevan.photofunfree2.R;

public abstract class PhotoSource {
	
	protected SourceType sourceType;
	
	public abstract boolean start(Activity activity, SourceCallback model) throws SourceException;
	
	public abstract boolean handleResult(Activity activity, SourceCallback model, Intent data, int resultCode) throws SourceException;
	
	public abstract boolean isSupported(Context context);
	
	public void setSourceType(SourceType sourceType) {
		this.sourceType = sourceType;
	}
	
	/**
	 * Requires setSourceType first, which SourceType.getSource does; codes are 10 plus the
	 * ordinal, so CONTINUE gives 10, CAMERA 11 and GALLERY 12.
	 */
	public int getRequestCode() {
		return 10 + sourceType.ordinal();
	}
	
	protected void checkStorageAvailable() throws SourceException {
		if(!StorageUtils.isExternalAvailable()) {
			throw new SourceException(R.string.error_sd_not_accessible);
		}
	}
	
	public boolean isResultOk(Activity activity, int resultCode) {
		return (resultCode == Activity.RESULT_OK);
	}

}
