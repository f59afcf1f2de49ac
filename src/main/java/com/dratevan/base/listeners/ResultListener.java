/*
 * Listener that reports its availability and receives results keyed by a fragment request code.
 */
package com.dratevan.base.listeners;

public interface ResultListener {

	public boolean isAvailable();

	public void onResult(int fragmentRequestCode);

}
