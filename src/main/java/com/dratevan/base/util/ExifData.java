package com.dratevan.base.util;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * EXIF tags kept from the source photo and written into the JPEG files the app saves.
 *
 * The orientation tag is kept as read: the saved pixels are in the source's stored orientation,
 * because ImageEditorView.renderResult turns the displayed bitmap back by -orientationDegrees,
 * and BitmapSafeLoader reads the tag again when the saved file is opened.
 */
public class ExifData {

	/**
	 * This order is the order the tags are written, because the map keeps insertion order.
	 */
	private static final String[] KEPT_TAGS = {
			ExifInterface.TAG_ORIENTATION,
			ExifInterface.TAG_DATETIME,
			ExifInterface.TAG_DATETIME_ORIGINAL,
			ExifInterface.TAG_DATETIME_DIGITIZED,
			ExifInterface.TAG_MAKE,
			ExifInterface.TAG_MODEL,
			ExifInterface.TAG_FLASH,
			ExifInterface.TAG_FOCAL_LENGTH,
			ExifInterface.TAG_EXPOSURE_TIME,
			ExifInterface.TAG_F_NUMBER,
			ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY,
			ExifInterface.TAG_WHITE_BALANCE,
			ExifInterface.TAG_GPS_LATITUDE,
			ExifInterface.TAG_GPS_LATITUDE_REF,
			ExifInterface.TAG_GPS_LONGITUDE,
			ExifInterface.TAG_GPS_LONGITUDE_REF,
			ExifInterface.TAG_GPS_ALTITUDE,
			ExifInterface.TAG_GPS_ALTITUDE_REF,
			ExifInterface.TAG_GPS_TIMESTAMP,
			ExifInterface.TAG_GPS_DATESTAMP,
			ExifInterface.TAG_GPS_PROCESSING_METHOD
	};

	/**
	 * Values of the kept tags the source had, by tag name
	 */
	private final Map<String, String> values = new LinkedHashMap<String, String>();

	/**
	 * Clockwise rotation that shows the image upright, for EXIF orientation codes 3, 6 and 8;
	 * every other code gives 0.
	 */
	public static int orientationDegrees(int exifOrientation) {
		switch (exifOrientation) {
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
		}
	}

	public void readFrom(ExifInterface exif) {
		// The map is cleared first, so tags of an earlier source do not carry over to this one.
		values.clear();
		for (String tag : KEPT_TAGS) {
			String value = exif.getAttribute(tag);
			// Absent tags are skipped, so writeTo leaves them unset instead of writing null.
			if (value != null) {
				values.put(tag, value);
			}
		}
	}

	/**
	 * Writes the kept tags into the JPEG file at path; nothing is written when none were read.
	 */
	public void writeTo(String path) throws IOException {
		if (values.isEmpty()) {
			return;
		}
		// The path must already hold a JPEG. saveAttributes rewrites that file in place.
		ExifInterface exif = new ExifInterface(path);
		for (Map.Entry<String, String> entry : values.entrySet()) {
			exif.setAttribute(entry.getKey(), entry.getValue());
		}
		exif.saveAttributes();
	}
}
