/*
 * Allocates and frees ARGB_8888 bitmaps on Android versions before Honeycomb, grouping them per
 * Context. It reports their pixel memory to the Dalvik VMRuntime through reflection.
 * allocateBitmap and registerBitmap put a bitmap into a per-context set and report its bytes as an
 * external free. freeBitmap takes a bitmap out of one context's set, and only when no other
 * context still holds it does it recycle the bitmap and report the bytes as allocated again.
 * freeAllBitmaps does this for a whole context and then drops its set.
 */
package com.dratevan.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class which allocates bitmaps before Android Honeycomb
 *
 */
@SuppressWarnings("deprecation")
class BitmapFactoryPreHoneycomb implements BitmapAllocator {

	/**
	 * Set of the associated bitmaps
	 */
	private final Map<Integer, Set<Bitmap>> bitmapSetsByContext;

	/**
	 * Tracker of bitmap memory allocation
	 */
	private final VmRuntimeTracker runtimeTracker = new VmRuntimeTracker();

	public BitmapFactoryPreHoneycomb() {
		// Construction fails on Honeycomb or later, so callers must choose this allocator only on
		// older API levels.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			throw new RuntimeException("BitmapFactoryPreHoneycomb cannot be used on Honeycomb and more api");
		}
		// Keys are identity hash codes of Context objects, not the contexts themselves, so the
		// table holds no reference to any context. Two contexts with equal identity hashes would
		// share one set.
		bitmapSetsByContext = new Hashtable<Integer, Set<Bitmap>>();
	}

	/**
	 * Checks, whether the bitmap exists
	 */
	private boolean containsBitmap(Bitmap bitmap) {
		// Scans every context's set, and returns true as soon as any of them holds the bitmap.
		if (bitmap == null) {
			return false;
		}
		synchronized (bitmapSetsByContext) {
			for (int key : bitmapSetsByContext.keySet()) {
				Set<Bitmap> set = bitmapSetsByContext.get(key);
				if (set != null && set.contains(bitmap)) {
					return true;
				}
			}
			return false;
		}
	}

	protected void addToContextSet(Context context,
			Bitmap bitmap) {
		if (context == null || bitmap == null) {
			return;
		}
		LogUtils.logFormatted("BitmapFactoryPreHComb", "adding bitmap %dx%d into context set...",
				bitmap.getWidth(), bitmap.getHeight());
		Set<Bitmap> set = getBitmapSet(context);
		if (set != null) {
			synchronized (set) {
				set.add(bitmap);
			}
		}
		LogUtils.logFormatted("BitmapFactoryPreHComb", "adding bitmap %dx%d into context set done",
				bitmap.getWidth(), bitmap.getHeight());
	}

	/**
	 * Checks, whether the bitmap includes in any context instead of "context" parameter
	 */
	private boolean isInOtherContext(Context context, Bitmap bitmap) {
		if (bitmap == null) {
			return false;
		}
		// The caller's own context is skipped, so freeBitmap can ask whether any other context
		// still shares the bitmap.
		int contextKey = contextKey(context);
		synchronized (bitmapSetsByContext) {
			for (int key : bitmapSetsByContext.keySet()) {
				if (key == contextKey) {
					continue;
				}
				Set<Bitmap> set = bitmapSetsByContext.get(key);
				if (set != null && set.contains(bitmap)) {
					return true;
				}
			}
			return false;
		}
	}

	protected Set<Bitmap> getBitmapSet(Context context) {
		int contextKey = contextKey(context);
		// System.identityHashCode gives 0 for null, so a null context gets no set. Otherwise a
		// missing set is created and stored, which means this lookup also registers the context.
		if (contextKey == 0) {
			return null;
		}
		synchronized (bitmapSetsByContext) {
			Set<Bitmap> set = bitmapSetsByContext.get(contextKey);
			if (set == null) {
				set = new HashSet<Bitmap>();
				bitmapSetsByContext.put(contextKey, set);
			}
			return set;
		}
	}

	private int contextKey(Context context) {
		return System.identityHashCode(context);
	}

	@Override
	public Bitmap allocateBitmap(Context context, int width, int height) {
		LogUtils.logFormatted("BitmapFactoryPreHComb", "alocating bitmap %dx%d...",
				width, height);
		// Pixels are always ARGB_8888, 4 bytes each. A 100x50 bitmap has 400 row bytes, so 400 *
		// 50 = 20000 bytes are reported as freed here and as allocated again in freeBitmap.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// the bitmap memory is reported to the VM as freed on allocation
		// and as allocated again when the bitmap is recycled
		runtimeTracker.trackFree(bitmap.getRowBytes() * bitmap.getHeight());
		addToContextSet(context, bitmap);
		LogUtils.logFormatted("BitmapFactoryPreHComb", "alocating bitmap %dx%d done",
				width, height);
		return bitmap;
	}

	@Override
	public void registerBitmap(Context context, Bitmap bitmap) {
		if (context == null || bitmap == null) {
			return;
		}
		LogUtils.logFormatted("BitmapFactoryPreHComb", "registering externally created bitmap %dx%d...",
				bitmap.getWidth(), bitmap.getHeight());
		synchronized (bitmapSetsByContext) {
			// Only a bitmap that no context holds yet is reported as freed. Registering the same
			// bitmap again, or under a second context, therefore does not report its bytes twice.
			if (!containsBitmap(bitmap)) {
				runtimeTracker.trackFree(bitmap.getRowBytes() * bitmap.getHeight());
			}
		}
		addToContextSet(context, bitmap);
		LogUtils.logFormatted("BitmapFactoryPreHComb", "registering externally created bitmap %dx%d done",
				bitmap.getWidth(), bitmap.getHeight());
	}

	@Override
	public void freeBitmap(Context context, Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		LogUtils.logFormatted("BitmapFactoryPreHComb", "free bitmap %dx%d...",
				bitmap.getWidth(), bitmap.getHeight());
		synchronized (bitmapSetsByContext) {
			Set<Bitmap> set = getBitmapSet(context);
			if (set != null) {
				// The bitmap leaves this context's set first, so the check below sees only the
				// contexts that still hold it.
				set.remove(bitmap);
			}
			// A bitmap that is already recycled, or still held by another context, only leaves
			// this set; it is neither recycled nor tracked.
			if (!bitmap.isRecycled()) {
				if (!isInOtherContext(context, bitmap)) {
					try {
						bitmap.recycle();
					} catch (Throwable e) {
						// the memory is tracked back even if recycling fails
					}
					runtimeTracker.trackAllocation(bitmap.getRowBytes() * bitmap.getHeight());
				}
			}
		}
		LogUtils.logFormatted("BitmapFactoryPreHComb", "free bitmap %dx%d done",
				bitmap.getWidth(), bitmap.getHeight());
	}

	@Override
	public void freeAllBitmaps(Context context) {
		if (context == null) {
			return;
		}
		LogUtils.logFormatted("BitmapFactoryPreHComb", "free all from the context %s ...",
				context.toString());
		synchronized (bitmapSetsByContext) {
			Set<Bitmap> set = getBitmapSet(context);
			// freeBitmap removes entries from this same set, so the loop runs over a copy to avoid
			// changing the set it walks.
			List<Bitmap> copySet = new LinkedList<Bitmap>(set);
			for (Bitmap bitmap : copySet) {
				freeBitmap(context, bitmap);
			}
			// Drops the now empty set. getBitmapSet above creates a set when the context had none,
			// so this removal also undoes that.
			bitmapSetsByContext.remove(contextKey(context));
		}
		LogUtils.logFormatted("BitmapFactoryPreHComb", "free all from the context %s done",
				context.toString());
	}

	/**
	 * Runtime VM tracker
	 */
	private final class VmRuntimeTracker {
		private Object runtime = null;
		private Method trackAllocationMethod = null;
		private Method trackFreeMethod = null;

		/**
		 * Looks up VMRuntime.getRuntime and its external-allocation methods by reflection. If any
		 * step throws, all three fields are reset to null and both tracking methods return false
		 * without doing anything.
		 */
		public VmRuntimeTracker() {
			boolean failed = false;
			try {
				Class<?> clazz = Class.forName("dalvik.system.VMRuntime");
				Method getRuntimeMethod = clazz.getMethod("getRuntime");
				runtime = getRuntimeMethod.invoke(null);
				trackAllocationMethod = clazz.getMethod("trackExternalAllocation", new Class[]{Long.TYPE});
				trackFreeMethod = clazz.getMethod("trackExternalFree", new Class[]{Long.TYPE});
			} catch (Throwable th) {
				failed = true;
			}
			if (failed) {
				Log.i("BitmapFactoryPreHComb", "VMRuntime hack does not work!");
				runtime = null;
				trackAllocationMethod = null;
				trackFreeMethod = null;
			}
		}

		public boolean trackAllocation(long bytes) {
			if (runtime == null) {
				return false;
			}
			try {
				Object value = trackAllocationMethod.invoke(runtime, bytes);
				// A non-Boolean return, such as null from a void method, counts as success.
				// Reflective failures return false.
				return value instanceof Boolean ? ((Boolean) value) : true;
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
			return false;
		}

		public boolean trackFree(long bytes) {
			if (runtime == null) {
				return false;
			}
			try {
				Object value = trackFreeMethod.invoke(runtime, bytes);
				return value instanceof Boolean ? ((Boolean) value) : true;
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
			return false;
		}
	};
}
