package com.dratevan.base.util;

/**
 * Null-or-empty tests for strings. Nano proto strings default to "", so an empty string means the
 * value is absent: isValid and hasText say it is present, isEmpty and isFiltered that it is not.
 */
public final class FilterValidator {

	private FilterValidator() {
	}

	/**
	 * Both null and "" count as absent. Text of only spaces counts as present.
	 */
	public static boolean isValid(String value) {
		return value != null && value.length() > 0;
	}

	public static boolean hasText(String value) {
		return isValid(value);
	}

	public static boolean isEmpty(String value) {
		return !isValid(value);
	}

	public static boolean isFiltered(String value) {
		return !isValid(value);
	}
}
