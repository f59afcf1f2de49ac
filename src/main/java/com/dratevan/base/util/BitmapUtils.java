package com.dratevan.base.util;

import android.backport.webp.WebPFactory;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class BitmapUtils {

	static final BitmapAllocator helper =
			Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? new BitmapFactoryPreHoneycomb()
					: new HoneycombBitmapProvider();

	/**
	 * Doubles the sample size until the halved area fits, e.g. 4000x3000 against 3,000,000 pixels
	 * gives 1000x750 and a scale of 4.
	 */
	public static int sampleSizeForArea(int sourceWidth, int sourceHeight, int maxPixels) {
		LogUtils.logFormatted("BitmapHelper", "Source %dx%d, max=%d", sourceWidth, sourceHeight, maxPixels);
		int scale = 1;
		int pixels = sourceWidth * sourceHeight;
		while (pixels > maxPixels) {
			LogUtils.logFormatted("BitmapHelper", "Source %d, max=%d, scale=%d", pixels, maxPixels, scale);
			sourceWidth /= 2;
			sourceHeight /= 2;
			scale *= 2;
			pixels = sourceWidth * sourceHeight;
		}
		return scale;
	}

	public static int sampleSizeForBounds(int sourceWidth, int sourceHeight, int maxWidth, int maxHeight) {
		int scale = 1;
		// Halving stops as soon as either side fits, so the result can still exceed the other
		// bound; e.g. 800x200 against 400x400 gives a scale of 1.
		while (sourceWidth > maxWidth && sourceHeight > maxHeight) {
			LogUtils.logFormatted("BitmapHelper", "Source %dx%d, wanted=%dx%d, scale=%d", sourceWidth, sourceHeight, maxWidth, maxHeight,
					scale);
			sourceWidth /= 2;
			sourceHeight /= 2;
			scale *= 2;
		}
		return scale;
	}

	public static int sampleSizeForFile(final File file, final int maxPixels) throws FileNotFoundException {
		FileInputStream stream = new FileInputStream(file);
		try {
			return sampleSizeForStream(stream, maxPixels);
		} finally {
			IOUtils.closeQuietly(stream);
		}
	}

	private static int sampleSizeForStream(final InputStream stream, final int maxPixels) throws FileNotFoundException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Reads only the header, so no pixel memory is allocated; the area rule then picks the
		// sample size.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(stream, null, options);
		LogUtils.logFormatted("BitmapHelper", "Source %dx%d", options.outWidth, options.outHeight);
		return sampleSizeForArea(options.outWidth, options.outHeight, maxPixels);
	}

	public static Bitmap rotate(Bitmap src, float angle) {
		Matrix m = new Matrix();
		m.setRotate(angle, (float) src.getWidth() / 2, (float) src.getHeight() / 2);
		Bitmap rotatedBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, false);
		return rotatedBitmap;
	}

	public static Bitmap decodeFile(Context context, File file, BitmapFactory.Options workerOptions,
									boolean webP, int sampleSize) throws CacheIoException,
			IOException {
		FileInputStream stream = new FileInputStream(file);
		if (webP) {
			byte[] source;
			try {
				source = IOUtils.readAllBytes(stream);
			} finally {
				IOUtils.closeQuietly(stream);
			}
			return decodeWebP(context, source, workerOptions, sampleSize);
		}
		try {
			return decodeStream(context, stream, workerOptions, sampleSize);
		} finally {
			IOUtils.closeQuietly(stream);
		}
	}

	public static Bitmap decodeWebP(Context context, byte[] source,
									BitmapFactory.Options workerOptions, int sampleSize) throws CacheIoException,
			FileNotFoundException {

		if (workerOptions == null)
			workerOptions = new BitmapFactory.Options();

		workerOptions.inJustDecodeBounds = false;
		workerOptions.inSampleSize = sampleSize;
		workerOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

		Bitmap bitmap = WebPFactory.nativeDecodeByteArray(source, workerOptions);
		if (bitmap != null)
			helper.registerBitmap(context, bitmap);
		if (bitmap == null)
			throw new CacheIoException("Cannot decode bitmap");
		return bitmap;
	}

	@SuppressWarnings("deprecation")
	private static Bitmap decodeStream(final Context context, final InputStream stream,
									   BitmapFactory.Options workerOptions, int sampleSize) throws CacheIoException {

		if (workerOptions == null)
			workerOptions = new BitmapFactory.Options();

		workerOptions.inJustDecodeBounds = false;
		workerOptions.inSampleSize = sampleSize;
		workerOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
		workerOptions.inDither = false;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			// Deprecated and ignored from API 21.
			workerOptions.inPurgeable = true;
			workerOptions.inInputShareable = true;
		}
		//16Kb
		workerOptions.inTempStorage = new byte[16 * 1024];

		// Decode
		Bitmap bitmap = BitmapFactory.decodeStream(stream, null, workerOptions);
		if (bitmap != null)
			helper.registerBitmap(context, bitmap);
		if (bitmap == null)
			throw new CacheIoException("Cannot decode bitmap");
		return bitmap;
	}

	public static Bitmap remapBitmap(final Context context, final Bitmap source, final boolean freeSource) throws IOException {
		final File file = StorageDirs.getCacheFile(context, "examplesoft_bitmap.tmp");
		return remapBitmapViaFile(context, source, file, freeSource);
	}

	public static Bitmap remapBitmapViaFile(final Context context, final Bitmap source, final File file, final boolean freeSource)
			throws IOException {
		file.getParentFile().mkdirs();

		final RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");

		final int width = source.getWidth();
		final int height = source.getHeight();
		final FileChannel fileChannel = randomAccessFile.getChannel();
		try {
			// Size assumes 4 bytes per pixel, so the source has to be ARGB_8888. The int product
			// overflows near 537 million pixels.
			MappedByteBuffer map = fileChannel.map(FileChannel.MapMode.READ_WRITE, 0, width * height * 4);
			source.copyPixelsToBuffer(map);
			if (freeSource)
				releaseBitmap(context, source);

			final Bitmap result = createBlankBitmap(context, width, height);
			((Buffer) map).position(0);
			result.copyPixelsFromBuffer(map);

			return result;
		} finally {
			fileChannel.close();
			randomAccessFile.close();
		}
	}

	public static void writePixelsToFile(final int[] source, final File file) throws IOException {
		file.getParentFile().mkdirs();

		final RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");

		final FileChannel fileChannel = randomAccessFile.getChannel();
		try {
			MappedByteBuffer map = fileChannel.map(FileChannel.MapMode.READ_WRITE, 0, source.length * 4);

			final long tick = System.currentTimeMillis();

			int i = 0;
			// A do-while loop reads source[0] before any bounds check, so an empty array throws.
			do {
				int color = source[i];

				int A = (color >> 24) & 0xFF;
				int R = (color >> 16) & 0xFF;
				int G = (color >> 8) & 0xFF;
				int B = (color) & 0xFF;

				R *= A;
				G *= A;
				B *= A;

				// Divides by 255 with rounding, not by 256. For example, 255*255 = 65025 gives 255,
				// and 128*255 = 32640 gives 128.
				R = (R + 1 + (R >> 8)) >> 8;
				G = (G + 1 + (G >> 8)) >> 8;
				B = (B + 1 + (B >> 8)) >> 8;

				// Stores the pixel in R,G,B,A byte order with premultiplied colour, the layout that
				// readPixelsFromFile expects.
				int pre = (R << 8) | G;
				pre = (pre << 8) | B;
				pre = (pre << 8) | A;
				map.putInt(pre);
				i++;
			} while (i < source.length);

			LogUtils.logTag("QQ", String.valueOf(System.currentTimeMillis() - tick));
		} finally {
			fileChannel.close();
			randomAccessFile.close();
		}
	}

	public static void readPixelsFromFile(final int[] target, final File file) throws IOException {
		final RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");

		final FileChannel fileChannel = randomAccessFile.getChannel();
		try {
			MappedByteBuffer map = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, target.length * 4);

			for (int i = 0; i < target.length; i++) {
				int color = map.getInt();

				int R = (color >> 24) & 0xFF;
				int G = (color >> 16) & 0xFF;
				int B = (color >> 8) & 0xFF;
				int A = (color) & 0xFF;

				// Un-premultiplies the colour and clamps it to 255. Fully transparent and fully opaque
				// pixels are kept as they are.
				if (A != 0 && A != 255) {
					float scale = 255f / A;

					R *= scale;
					if (R > 255)
						R = 255;

					G *= scale;
					if (G > 255)
						G = 255;

					B *= scale;
					if (B > 255)
						B = 255;
				}

				color = (A << 24) | (R << 16) | (G << 8) | B;
				target[i] = color;
			}
		} finally {
			fileChannel.close();
			randomAccessFile.close();
		}
	}

	public static void saveBitmapPixels(final Bitmap source, final File file) throws IOException {
		file.getParentFile().mkdirs();

		final RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");

		final int width = source.getWidth();
		final int height = source.getHeight();

		LogUtils.logFormatted("BitmapHelper", "saveBitmapToIntArrayFile f=%s, w=%d, h=%d, length=%d",
				file.getAbsolutePath(),
				width,
				height,
				width * height * 4);

		final FileChannel fileChannel = randomAccessFile.getChannel();
		try {
			source.copyPixelsToBuffer(fileChannel.map(FileChannel.MapMode.READ_WRITE, 0, width * height * 4));
		} finally {
			fileChannel.close();
			randomAccessFile.close();
		}
	}

	public static void loadBitmapPixels(final File file, final Bitmap target) throws IOException {

		final int width = target.getWidth();
		final int height = target.getHeight();

		final RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");

		final FileChannel fileChannel = randomAccessFile.getChannel();
		try {
			LogUtils.logFormatted("BitmapHelper", "loadBitmapFromIntArrayFile f=%s, w=%d, h=%d, length=%d",
					file.getAbsolutePath(),
					width,
					height,
					width * height * 4);

			target.copyPixelsFromBuffer(fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, width * height * 4));
		} finally {
			fileChannel.close();
			randomAccessFile.close();
		}
	}

	public static Bitmap createBlankBitmap(Context context, int width, int height) {
		return helper.allocateBitmap(context, width, height);
	}

	public static void prepareBitmap(Context context, Bitmap bitmap) {
		helper.registerBitmap(context, bitmap);
	}

	/**
	 * Always returns null so that callers can clear their reference in one statement: bmp =
	 * releaseBitmap(ctx, bmp).
	 */
	public static Bitmap releaseBitmap(Context context, Bitmap bitmap) {
		if (bitmap != null)
			helper.freeBitmap(context, bitmap);
		return null;
	}

	public static void trimMemory(Context context) {
		helper.freeAllBitmaps(context);
	}

	public static Bitmap renderText(final Context context, final String text, final int textSizeDp, final int textColor) {

		// Measure text
		final float textSizePx = textSizeDp * context.getResources().getDisplayMetrics().scaledDensity;
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setColor(textColor);
		paint.setTextSize((int) textSizePx);
		paint.setStyle(Paint.Style.FILL);
		final Rect textBounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), textBounds);

		// Draw text
		final Bitmap result = Bitmap.createBitmap(textBounds.width(), textBounds.height(), Bitmap.Config.ARGB_8888);
		result.eraseColor(Color.TRANSPARENT);
		final Canvas canvas = new Canvas(result);
		canvas.drawText(text, 0, -textBounds.top, paint);
		return result;
	}
}
