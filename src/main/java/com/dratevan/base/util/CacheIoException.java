/*
 * An IOException with a message, copied from a throwable without keeping that throwable as the
 * cause.
 */
package com.dratevan.base.util;

import java.io.IOException;

public final class CacheIoException extends IOException {

	public CacheIoException(Throwable th) {
		super(th.getMessage());
	}

	public CacheIoException(String message) {
		super(message);
	}

}
