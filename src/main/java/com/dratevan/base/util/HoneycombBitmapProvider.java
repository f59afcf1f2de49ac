package com.dratevan.base.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class which allocates bitmaps from Android Honeycomb on. It tracks bitmaps per context like
 * BitmapFactoryPreHoneycomb, without reporting their memory to the VM, since bitmap pixels live on
 * the VM heap from Honeycomb on.
 */
class HoneycombBitmapProvider implements BitmapAllocator {

	/**
	 * Sets of the associated bitmaps, keyed by the identity hash of each Context
	 */
	private final Map<Integer, Set<Bitmap>> bitmapSetsByContext = new HashMap<Integer, Set<Bitmap>>();

	/**
	 * Keyed by identity, so contexts that are equal still get their own sets, and the map holds no
	 * reference to a context.
	 */
	private int contextKey(Context context) {
		return System.identityHashCode(context);
	}

	/**
	 * Checks, whether a context other than the given one holds the bitmap
	 */
	private boolean isInOtherContext(int contextKey, Bitmap bitmap) {
		for (Map.Entry<Integer, Set<Bitmap>> entry : bitmapSetsByContext.entrySet()) {
			// The Integer key unboxes here, so the keys are compared by value.
			if (entry.getKey() != contextKey && entry.getValue().contains(bitmap)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Bitmap allocateBitmap(Context context, int width, int height) {
		// ARGB_8888 takes 4 bytes per pixel, so 1000 x 1000 is about 4 MB.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		registerBitmap(context, bitmap);
		return bitmap;
	}

	/**
	 * A null context or bitmap is ignored, and the bitmap then stays untracked.
	 */
	@Override
	public void registerBitmap(Context context, Bitmap bitmap) {
		if (context == null || bitmap == null) {
			return;
		}
		// All map and set access goes through this one lock, so several threads may register and
		// free at once.
		synchronized (bitmapSetsByContext) {
			int key = contextKey(context);
			Set<Bitmap> set = bitmapSetsByContext.get(key);
			if (set == null) {
				set = new HashSet<Bitmap>();
				bitmapSetsByContext.put(key, set);
			}
			// Registering the same bitmap twice keeps one entry.
			set.add(bitmap);
		}
	}

	/**
	 * Removes the bitmap from the context's set and recycles it unless another context still
	 * holds it.
	 */
	@Override
	public void freeBitmap(Context context, Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		synchronized (bitmapSetsByContext) {
			// A null context gets key 0. The bitmap is then recycled unless some context still
			// holds it.
			int key = contextKey(context);
			Set<Bitmap> set = bitmapSetsByContext.get(key);
			if (set != null) {
				set.remove(bitmap);
			}
			// A shared bitmap survives until the last context frees it. A recycled bitmap is not
			// recycled twice.
			if (!bitmap.isRecycled() && !isInOtherContext(key, bitmap)) {
				bitmap.recycle();
			}
		}
	}

	@Override
	public void freeAllBitmaps(Context context) {
		if (context == null) {
			return;
		}
		synchronized (bitmapSetsByContext) {
			Set<Bitmap> set = bitmapSetsByContext.get(contextKey(context));
			if (set != null) {
				// Iterates over a copy because freeBitmap removes entries from the live set.
				List<Bitmap> copySet = new LinkedList<Bitmap>(set);
				for (Bitmap bitmap : copySet) {
					freeBitmap(context, bitmap);
				}
			}
			// The entry is removed even when empty, so the map does not grow with finished
			// contexts.
			bitmapSetsByContext.remove(contextKey(context));
		}
	}
}
