package com.dratevan.base.util;

import android.util.Log;

import com.dratevan.base.Taggable;

import java.util.Arrays;

/**
 * Writes log lines through android.util.Log. The tag is either a String or a Taggable, whose
 * getTag() is used. Messages with arguments go through String.format; a call never throws, so a
 * format that does not fit its arguments is logged as is with the arguments appended, and extra
 * arguments are ignored as String.format ignores them.
 */
public final class LogUtils {

	private LogUtils() {
	}

	public static void logTag(String tag, String message) {
		// Log rejects a null message, so null becomes the text "null".
		Log.d(tag, String.valueOf(message));
	}

	public static void logTagged(String tag, String format, Object... args) {
		Log.d(tag, format(format, args));
	}

	public static void logTagged(Taggable source, String format, Object... args) {
		logTagged(tagOf(source), format, args);
	}

	public static void logFormatted(String tag, String format, Object... args) {
		Log.d(tag, format(format, args));
	}

	public static void logFormatted(Taggable source, String format, Object... args) {
		logFormatted(tagOf(source), format, args);
	}

	/**
	 * Same as logFormatted.
	 */
	public static void logFormat(Taggable source, String format, Object... args) {
		logFormatted(source, format, args);
	}

	/**
	 * Same as logFormatted.
	 */
	public static void logDebug(Taggable source, String format, Object... args) {
		logFormatted(source, format, args);
	}

	public static void logMessage(Taggable source, String message) {
		logTag(tagOf(source), message);
	}

	public static void logInfo(String tag, String message) {
		Log.i(tag, String.valueOf(message));
	}

	public static void logInfo(Taggable source, String message) {
		logInfo(tagOf(source), message);
	}

	public static void logWarning(Taggable source, String message) {
		Log.w(tagOf(source), String.valueOf(message));
	}

	public static void logWarning(String tag, Throwable error) {
		// This call has no message; only the trace is written.
		Log.w(tag, error);
	}

	public static void logError(String tag, String message) {
		Log.e(tag, String.valueOf(message));
	}

	public static void logError(Taggable source, String message) {
		logError(tagOf(source), message);
	}

	public static void logError(String tag, Throwable error) {
		logException(tag, error);
	}

	public static void logException(String tag, Throwable error) {
		// Log leaves out the stack trace of an UnknownHostException, so toString in the message
		// still names it.
		Log.e(tag, String.valueOf(error), error);
	}

	public static void logException(Taggable source, Throwable error) {
		logException(tagOf(source), error);
	}

	public static void logException(String tag, Throwable error, String message) {
		// Here the message is the caller's text, and the trace carries the throwable.
		Log.e(tag, String.valueOf(message), error);
	}

	public static void logException(Taggable source, Throwable error, String message) {
		logException(tagOf(source), error, message);
	}

	/**
	 * Same as logException with a message.
	 */
	public static void logExceptionMessage(String tag, Throwable error, String message) {
		logException(tag, error, message);
	}

	private static String tagOf(Taggable source) {
		// A null source logs under a null tag instead of failing here.
		return source == null ? null : source.getTag();
	}

	/**
	 * Without arguments the format is the message itself, so a lone '%' in it does no harm.
	 */
	private static String format(String format, Object... args) {
		if (args == null || args.length == 0) {
			return String.valueOf(format);
		}
		try {
			return String.format(format, args);
		} catch (RuntimeException e) {
			// e.g. "%d" given a String, a null format, or an argument whose toString throws
			try {
				// Arrays.toString calls each argument's toString again, which may throw a second
				// time. Then only the format is left.
				return format + " " + Arrays.toString(args);
			} catch (RuntimeException e2) {
				return String.valueOf(format);
			}
		}
	}
}
