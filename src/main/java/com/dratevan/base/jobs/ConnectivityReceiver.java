/*
 * Passes connectivity broadcasts on to a DownloadService that it holds weakly, so being registered
 * does not keep the service reachable. Once the service is collected, broadcasts are ignored.
 */
package com.dratevan.base.jobs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

public class ConnectivityReceiver extends BroadcastReceiver {
	private WeakReference<DownloadService> serviceRef;

	public ConnectivityReceiver(DownloadService service) {
		serviceRef = new WeakReference<DownloadService>(service);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		DownloadService service = serviceRef.get();
		if (service == null)
			return;
		service.onConnectivityChanged();
	}
}
