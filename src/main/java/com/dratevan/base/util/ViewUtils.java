package com.dratevan.base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils {

	public static final int NO_ID;

	static {
		//noinspection ConstantConditions
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			NO_ID = View.NO_ID;
		} else {
			NO_ID = -1;
		}
	}

	private static final AtomicInteger nextId = new AtomicInteger(1);

	// Generate a value suitable for use in View.setId(int). This value will not collide with ID values generated at
	// build time by aapt for R.id.
	public static int generateViewId() {
		for (; ; ) {
			final int result = nextId.get();
			// aapt-generated IDs have the high byte nonzero; clamp to the range under that.
			int newValue = result + 1;
			// Stays in 1..0x00FFFFFF; the compare-and-set loop retries when another thread has
			// advanced the counter.
			if (newValue > 0x00ffffff) newValue = 1; // Roll over to 1, not 0.
			if (nextId.compareAndSet(result, newValue)) {
				return result;
			}
		}
	}

	public static void inflateSafely(Context context, int xmlLayoutId, ViewGroup root) {
		try {
			View.inflate(context, xmlLayoutId, root);
		} catch (OutOfMemoryError ignored) {
			MemoryUtils.freeMemory();
			View.inflate(context, xmlLayoutId, root);
		} finally {
			MemoryUtils.freeMemory();
		}
	}

	public static void setViewsVisible(boolean isVisible, View... views) {
		for (View view : views) {
			setViewVisible(view, isVisible);
		}
	}

	public static void setViewVisible(View v, boolean isVisible) {
		if (v == null) {
			LogUtils.logTag("ViewHelper", "View was null, do no show hide it");
			return;
		}
		boolean isVisibleNow = v.getVisibility() == View.VISIBLE;
		// Skips setVisibility when the view already matches; INVISIBLE counts as not visible, so
		// hiding it turns it to GONE.
		if (isVisible == isVisibleNow) {
			return;
		}
		if (isVisible) {
			v.setVisibility(View.VISIBLE);
		} else {
			v.setVisibility(View.GONE);
		}
	}

	@SuppressWarnings("deprecation")
	public static void setBackground(View v, Drawable drawable) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			v.setBackgroundDrawable(drawable);
		} else {
			v.setBackground(drawable);
		}
	}
}
