package com.dratevan.base.util;

/**
 * Asks the VM to reclaim memory, before big allocations and after an OutOfMemoryError.
 */
public final class MemoryUtils {

	private MemoryUtils() {
	}

	public static void freeMemory() {
		// System.gc only suggests a collection, and the VM may do nothing.
		System.gc();
	}

	/**
	 * Same as freeMemory.
	 */
	public static void collectGarbage() {
		freeMemory();
	}
}
