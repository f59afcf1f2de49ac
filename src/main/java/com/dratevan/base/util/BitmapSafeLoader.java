/*
 * Decodes image files into an ImageState while recovering from OutOfMemoryError by decoding at
 * coarser sample sizes. loadBitmap decodes a given file, either through BitmapFactory or through
 * the WebP backport on bytes read up front, and can produce a mutable bitmap. open loads the app's
 * current image file through loadWithRetries, which starts from a size-based sample size and calls
 * decodeAtScale on each attempt. decodeAtScale applies the EXIF orientation and fills in the
 * state's exif data. Every failure reaches the caller as CacheIoException.
 */
package com.dratevan.base.util;

import android.backport.webp.WebPFactory;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.exifinterface.media.ExifInterface;

import com.dratevan.base.AppConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapSafeLoader {
	private static final String TAG = "BitmapSafeLoader"; //$NON-NLS-1$
	
	static public void loadBitmap(Context context,File imageFile,ImageState state,boolean webp,boolean mutable) throws CacheIoException{
		byte[] webpFileData = null;
		// WebP data is read into memory once and reused for every decode attempt; a read failure
		// stops loading at once.
		if(webp){
			InputStream webpInputStream = null;
			try {
				webpInputStream = new FileInputStream(imageFile);
				webpFileData = IOUtils.readAllBytes(webpInputStream);
			} catch (IOException e) {
				throw new CacheIoException(e);
			} finally {
				IOUtils.closeQuietly(webpInputStream);
			}
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap newBitmap = null;
		// The starting value of -1 makes the first attempt use scale 1, and each retry doubles it:
		// 1, 2, 4, 8, and so on.
		int scale = -1;
		int MAX_ATTEMPTS = 100;
		int attempt = 0;
		options.inScaled = false;
		options.inDither = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inDither=false;   //Disable Dithering mode
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ){
			options.inPurgeable = true;          //Tell to gc that whether it needs free memory, the Bitmap can be cleared
			options.inInputShareable = true;     //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
		}
		if(mutable){
			LogUtils.logTag(TAG, "Asked mutable bitmap");
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
				enableMutable(options);
			}
		}
		// Only OutOfMemoryError is caught inside the loop, so a CacheIoException from a failed or
		// null decode leaves the method at once without trying another scale.
		while((newBitmap == null) && (attempt++<MAX_ATTEMPTS)){
			if(scale < 1){
				scale = 1;
			}else{
				scale *= 2;
			}
			options.inSampleSize = scale;
			try {
				if(webp){
					try {
						LogUtils.logFormatted(TAG, "Trying to decode WebP with scale=%d", scale);
						newBitmap = WebPFactory.nativeDecodeByteArray(webpFileData, options);
					} catch (OutOfMemoryError error) {
						// OutOfMemoryError is rethrown so the outer handler can retry at the next
						// scale; any other WebP decoder error ends loading.
						throw error;
					} catch (Throwable err) {
						throw new CacheIoException(String.format("While decoding webp file : %s", err.getMessage()));
					}
				}else{
					LogUtils.logFormatted(TAG, "Trying to decode by BitmapFactory.decodeFile with scale=%d", scale);
					newBitmap = BitmapFactory.decodeFile(imageFile.getPath(), options);
				}
				if(null == newBitmap){
					throw new CacheIoException("While decoding file");
				}
				// When the decoder did not return a mutable bitmap (for example on API levels
				// without inMutable), BitmapUtils.remapBitmap is asked for one with true, and any
				// error there becomes CacheIoException.
				if(mutable && !newBitmap.isMutable()){
					LogUtils.logTag(TAG, "Bitmap is not Mutable, do make it mutable");
					try{
						newBitmap = BitmapUtils.remapBitmap(context,newBitmap,true);
					}catch(Throwable err){
						throw new CacheIoException(err);
					}
				}else if(mutable && newBitmap.isMutable()){
					LogUtils.logTag(TAG, "Bitmap already Mutable, fine!");
				}
				break;
			} catch (OutOfMemoryError error) {
				// The partial bitmap is released and memory freed before the loop doubles the
				// scale and tries again.
				newBitmap = BitmapUtils.releaseBitmap(context, newBitmap);
				MemoryUtils.freeMemory();
				LogUtils.logFormatted(TAG,"Open with scale %s failed", scale);
			}
		}
		if(null == newBitmap){
			throw new CacheIoException(String.format("Failed to open file in %d attempts", MAX_ATTEMPTS));
		}
		LogUtils.logFormatted(TAG, "Open with scale %s success!", scale);
		state.bitmap = newBitmap;
		state.rotation = scale;
	}

	private static void enableMutable(BitmapFactory.Options options) {
		LogUtils.logFormatted(TAG, "ICS, API=%d using inMutable", Build.VERSION.SDK_INT);
		options.inMutable = true;
	}
	
	/**
	 * Reades currently loaded image, decodes it as a bitmap and does some cached information preparation
	 * 
	 */
	static public ImageState open(final Context context) throws CacheIoException{
		final ImageState result = new ImageState();
		// getFileStreamPath resolves the name in the app's private files directory.
		final File imageFile = context.getFileStreamPath(".dratevan.current.bmp");
		if(!imageFile.exists()) {
			throw new CacheIoException("File is not found");
		}
		try{
			loadWithRetries(context, imageFile, result);
			return result;
		}catch(CacheIoException err){
			throw err;
		}catch(Throwable err){
			throw new CacheIoException(err);
		}
	}

	/**
	 * Loading with retries. Supports:
	 * - rotation
	 * - scaling for low memory
	 * - recovery to empty state if can't load image
	 * @throws IOException on failed io operation
	 */
	private static void loadWithRetries(final Context context,
			final File imageFile, final ImageState result) throws IOException {
		int MAX_ATTEMPTS = 100;
		int attempt = 0;
		// The first attempt uses a sample size computed from the file and AppConstants.cacheLimit
		// rather than 1.
		int sampleSize = BitmapUtils.sampleSizeForFile(imageFile,AppConstants.cacheLimit);
		// The state is reset before the first attempt and after each failure, so a failed attempt
		// leaves no partial bitmap behind for the loop check.
		result.reset(context);
		while((null==result.bitmap) && (attempt++<MAX_ATTEMPTS)){
			LogUtils.logFormatted(TAG,"Trying to decode with scale %s ...", sampleSize);
			try{
				decodeAtScale(context, imageFile, sampleSize, result);
				int w = result.bitmap.getWidth();
				int h = result.bitmap.getHeight();
				LogUtils.logFormatted(TAG,"Loaded bitmap %dx%d", w, h);
				if(result.loaded) {
					int tmp=w;
					w = h;
					h = tmp;
				}
				LogUtils.logFormatted(TAG,"Creating bitmap2 %dx%d", w, h);
				// A blank bitmap is created with the decoded dimensions, swapped when
				// decodeAtScale rotated the image.
				result.thumbnail = BitmapUtils.createBlankBitmap(context, w, h); 
				LogUtils.logFormatted(TAG,"Decode with scale %s ... was success",sampleSize);
				break;
			}catch(OutOfMemoryError error){
				result.reset(context);
				LogUtils.logFormatted(TAG,"Open with scale %s failed",sampleSize);
				sampleSize*=2;
				continue;
			}catch(Throwable error){
				result.reset(context);
				LogUtils.logFormatted(TAG,"Open with scale %s failed, msg:",sampleSize, error.getMessage());
				continue;
			}
		}
		if(null == result.bitmap){
			throw new CacheIoException(String.format("Failed to open file in %d attempts", MAX_ATTEMPTS));
		}
		LogUtils.logFormatted(TAG,"Open with scale %s success!", sampleSize);
	}

	/**
	 * detect orientation, try to rotate, if needed and apply
	 * @param sampleSize for big images
	 * @throws IOException 
	 */
	private static void decodeAtScale(final Context context, final File imageFile,
			int sampleSize, final ImageState result) throws IOException {
		Bitmap bitmap = BitmapUtils.decodeFile(context,imageFile,null,
				false,sampleSize);
		float ratio = bitmap.getWidth()/(float)bitmap.getHeight();
		// Stays 1 if reading EXIF throws; getAttributeInt yields 0 when the tag is absent.
		int exifOrientation = 1;
		try {
			final ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
			exifOrientation = exif.getAttributeInt("Orientation", 0);
			result.exif.readFrom(exif);
		} catch (Throwable err) {
			LogUtils.logException(TAG, err);
		}
		result.loaded = false;
		result.sampleSize = exifOrientation;
		long rotation = ExifData.orientationDegrees(exifOrientation);
		// Only landscape decodes are rotated. A 4000x3000 image (ratio 1.33) with a nonzero
		// orientation angle is rotated, while a 3000x4000 one (ratio 0.75) is kept as decoded.
		if((ratio > 1)&&(rotation != 0)){
			Bitmap loadedBitmap = bitmap;
			try{
				bitmap= BitmapUtils.rotate(bitmap,rotation);
			}finally{
				loadedBitmap = BitmapUtils.releaseBitmap(context,loadedBitmap);
			}
			result.loaded = true;
		}
		result.bitmap = bitmap;
		result.rotation = sampleSize;
	}
}
