/*
 * Callback handed the advertising ID info once it is ready.
 */
package com.dratevan.appodeal;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

interface AdvertisingIdListener {
	void onAdvertisingIdReady(AdvertisingIdClient.Info info);
}
