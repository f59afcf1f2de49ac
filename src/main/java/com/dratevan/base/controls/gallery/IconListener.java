/*
 * Callback through which an IconSource reports the icon loaded for a position.
 */
package com.dratevan.base.controls.gallery;

import android.graphics.drawable.Drawable;

public interface IconListener {
	void onIconLoaded(int position, Drawable drawable);
}
