package com.dratevan.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateTimeUtils {

	private DateTimeUtils() {
	}

	/**
	 * Formats the current time with the given format.
	 */
	public static String formatNow(SimpleDateFormat format) {
		// SimpleDateFormat is not thread-safe, so a shared format must be used by one thread at a
		// time.
		return format.format(new Date());
	}
}
