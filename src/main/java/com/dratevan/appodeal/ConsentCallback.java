/*
 * Callback run when a consent check ends, whatever its outcome.
 */
package com.dratevan.appodeal;

public interface ConsentCallback {
	void execute();
}
