package com.dratevan.base.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Allocates and tracks bitmaps per Context so that all of a context's bitmaps can be released
 * together.
 */
interface BitmapAllocator {

	/**
	 * Allocates a bitmap
	 */
	Bitmap allocateBitmap(Context context, int width, int height);

	/**
	 * Registers the bitmap, which created externally
	 */
	void registerBitmap(Context context, Bitmap bitmap);

	/**
	 * Frees the bitmap
	 */
	void freeBitmap(Context context, Bitmap bitmap);

	void freeAllBitmaps(Context context);
}
