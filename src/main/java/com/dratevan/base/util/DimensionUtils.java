package com.dratevan.base.util;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

final public class DimensionUtils {

	/**
	 * Truncates toward zero, so for example 1.5 dp at density 1.0 becomes 1 px.
	 */
	final public static int dpToPx(float valueInDp, DisplayMetrics displayMetrics) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, displayMetrics);
	}

	@SuppressWarnings("UnnecessaryLocalVariable")
	final public static int dpToPx(float valueInDp, View anyView) {
		final int result = DimensionUtils.dpToPx(valueInDp, anyView.getResources().getDisplayMetrics());
		return result;
	}
}
