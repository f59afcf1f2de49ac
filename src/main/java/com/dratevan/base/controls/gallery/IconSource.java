/*
 * Supplies icons by index: a count, a cache lookup whose null GalleryAdapter treats as a miss, and
 * a load that reports through an IconListener.
 */
package com.dratevan.base.controls.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface IconSource {
	int getCount();
	Drawable getCachedIcon(Context context, int index);
	void loadIcon(Context context, int index, IconListener listener);
}
