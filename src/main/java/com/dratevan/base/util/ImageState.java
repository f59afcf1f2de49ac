package com.dratevan.base.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Result of decoding an image with BitmapSafeLoader.
 *
 * The names rotation and sampleSize are swapped, and every caller uses them so: rotation holds the
 * sample size the bitmap was decoded with, and sampleSize holds the EXIF orientation code.
 */
public class ImageState {

	public Bitmap bitmap;

	/**
	 * Blank bitmap of the image's unrotated size
	 */
	public Bitmap thumbnail;

	/**
	 * Sample size of the decoded bitmap
	 */
	public int rotation = 1;

	/**
	 * EXIF orientation code of the source
	 */
	public int sampleSize = 1;

	/**
	 * True when the bitmap was rotated after decoding
	 */
	public boolean loaded;

	/**
	 * Never null
	 */
	public ExifData exif = new ExifData();

	/**
	 * Releases both bitmaps and clears every field.
	 */
	public void reset(Context context) {
		bitmap = BitmapUtils.releaseBitmap(context, bitmap);
		thumbnail = BitmapUtils.releaseBitmap(context, thumbnail);
		// Both fields reset to 1, not 0: sample size 1 is full resolution, and EXIF orientation 1
		// is normal.
		rotation = 1;
		sampleSize = 1;
		loaded = false;
		// This is a new instance, not a clear, so holders of the old ExifData keep its tags.
		exif = new ExifData();
	}
}
