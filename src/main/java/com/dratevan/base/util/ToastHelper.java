/*
 * Shows a toast on the UI thread: directly when already on the main looper's thread, otherwise
 * posted through runOnUiThread.
 */
package com.dratevan.base.util;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

public class ToastHelper {
	static public void showToast(final Activity activity, final String text, final int duration){
		MemoryUtils.freeMemory();
		if(Looper.getMainLooper().getThread() == Thread.currentThread()){
			Toast.makeText(activity, text, duration).show();
		}else{
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, text,duration).show();
				}
			});
		}
	}
}
