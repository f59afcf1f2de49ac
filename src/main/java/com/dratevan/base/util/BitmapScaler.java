/*
 * Resizes a bitmap to a target size. With mulScale, it halves each dimension per pass until it
 * reaches the target and upscales in one pass; without it, a single pass goes straight to the
 * target. Each new bitmap is registered with BitmapUtils.helper, and intermediates are freed as
 * soon as the next pass exists.
 */
package com.dratevan.base.util;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapScaler {
	static public Bitmap scaleBitmap(Context context, Bitmap original,int width,int height,boolean mulScale){
		Bitmap result = original;
		int originalWidth = width;
		int originalHeight = height;
		if (mulScale){
			originalWidth = original.getWidth();
			originalHeight = original.getHeight();
			result = original;
		}
		// Example with mulScale, 1000x800 to 300x300: the first pass gives 500x400. In the second,
		// 250 and 200 are raised to 300, giving 300x300, and the loop ends.
		while(true) {
			if (mulScale) {
				if (originalWidth > width) {
					originalWidth /= 2;
					// check for borderline cases
					if(originalWidth < width){
						originalWidth = width;
					}
				} else if (originalWidth < width) {
					// upscale in a single step
					originalWidth = width;
				}
				if (originalHeight > height) {
					originalHeight /= 2;
					// check for borderline cases
					if(originalHeight < height){
						originalHeight = height;
					}
				} else if (originalHeight < height) {
					// upscale in a single step
					originalHeight = height;
				}
			}
			Bitmap temp = scaleOnce(context, result, originalWidth, originalHeight);
			 // release only intermediate bitmaps, never the passed one
			if(result != original){
				BitmapUtils.helper.freeBitmap(context, result);
			}
			result = temp;
			if ((originalWidth == width) && (originalHeight == height))
				break;
		}
		return result;
	}

	private static Bitmap scaleOnce(Context context, Bitmap original,
			int width, int height) {
		// filter=false picks pixels without bilinear filtering.
		Bitmap result = Bitmap.createScaledBitmap(original, width, height, false);
		BitmapUtils.helper.registerBitmap(context, result);
		return result;
	}
	
}
