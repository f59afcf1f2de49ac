/*
 * Holds the image Uri that a source pushes in start and reads back in handleResult.
 */
package com.dratevan.base.source;

import android.net.Uri;

public interface SourceCallback {
	
	Uri getImageUri();
	
	void setImageUri(Uri data);

}
