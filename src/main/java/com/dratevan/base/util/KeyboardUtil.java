package com.dratevan.base.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public final class KeyboardUtil {

	private KeyboardUtil() {
	}

	public static void hideKeyboard(View view) {
		InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// With flags 0, the keyboard hides even when the user opened it explicitly.
		manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * The view may be a layout: it passes the focus to its editable child, and the keyboard is
	 * shown for that child.
	 */
	public static void showKeyboard(View view) {
		// The keyboard shows only for a focused view, so focus is requested first.
		view.requestFocus();
		View focused = view.findFocus();
		InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT is a request the system may decline, for instance when the window is not
		// yet attached.
		manager.showSoftInput(focused != null ? focused : view, InputMethodManager.SHOW_IMPLICIT);
	}
}
