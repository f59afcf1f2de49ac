/*
 * Opens a URL through an ACTION_VIEW intent with FLAG_ACTIVITY_NO_HISTORY, so the launched
 * activity is not kept in the back stack. Any failure, such as no handler for the URL, is logged,
 * shown as a toast and reported as false.
 */
package com.dratevan.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class GotoHelper {
	
	public static boolean openUrl(final Context context,final String url){
		try{
			MemoryUtils.freeMemory();
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.setData(Uri.parse(url));
			context.startActivity(intent);
			return true;
		}catch(final Throwable err){
			final String msg = String.format("Can't open url %s", url);
			LogUtils.logException("GotoHelper", err, msg);
			Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			return false;
		}
	}
	
	public static boolean openPrivacyPolicy(final Context context) {
		return openUrl(context, "http://www.app-publisher.example/privacy.html"); //$NON-NLS-1$
	}
}
