/*
 * Decides on each app launch whether to ask the user for a rating, keeping its state in the
 * private "apprater" preferences: a launch counter, a "later" timestamp and the "rated" and "deny"
 * flags. Once the counter reaches three, a chain of up to two dialogs follows. Step one asks
 * whether the user likes the app. Yes leads to step two, a store-rating request. No leads to step
 * three, which offers a support email. The single editor from showRateDialogIfDue is passed down
 * the chain, so every button handler writes through it.
 */
package com.dratevan.base.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.widget.Toast;

import com.dratevan.photofunfree2.R;
import com.dratevan.base.activities.TrackingActivity;

public class AppRater {

	/**
	 * Returns true only when the step-one dialog was shown. Each call that gets past the "deny"
	 * and "rated" checks counts as one launch, so calling it more than once per launch reaches the
	 * threshold sooner.
	 */
	public static boolean showRateDialogIfDue(final TrackingActivity activity) {
		final SharedPreferences prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE); //$NON-NLS-1$
		if (prefs.getBoolean("deny", false)) { //$NON-NLS-1$
			return false;
		}
		if (prefs.getBoolean("rated", false)) { //$NON-NLS-1$
			return false;
		}
		final SharedPreferences.Editor editor = prefs.edit();
		final long launches = prefs.getLong("launches", 0) + 1; //$NON-NLS-1$
		editor.putLong("launches", launches); //$NON-NLS-1$
		// The incremented count is saved with apply whether or not a dialog follows, so launches
		// accumulate across runs.
		editor.apply();
		// Example: after launches 1 and 2 nothing is shown; on the third call the dialog appears
		// unless a "later" time is recorded and still within two days.
		if (launches >= 3) {
			long then = prefs.getLong("later", 0); //$NON-NLS-1$
			if (then != 0) {
				long now = System.currentTimeMillis();
				// 2*24*3600*1000 = 172,800,000 ms, which is two days and still fits in an int
				// before it is added to the stored long.
				if(now < then + 2*24*3600*1000){
					return false;
				}
			}
			showRateStep1Dialog(activity, editor);
			return true;
		}
		return false;
	}
	
	/**
	 * Cancelling this or any later dialog writes nothing, so the launch count stays at three or
	 * more and the prompt returns on the next launch.
	 */
	private static void showRateStep1Dialog(final TrackingActivity activity, final SharedPreferences.Editor editor){
		activity.trackEventNoValue("rate", "step1");
		final Resources resources = activity.getResources();
		final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				dialog.dismiss();
				showRateStep2Dialog(activity, editor);
			}
		};
		final DialogInterface.OnClickListener listenerLinkNo = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				dialog.dismiss();
				showRateStep3Dialog(activity,editor);
			}
		};
		final AlertDialog dialog = new AlertDialog.Builder(activity)
		.setCancelable(true)
		.setMessage(resources.getString(R.string.rate_step1_text, resources.getString(R.string.app_name)))
		.setPositiveButton(R.string.rate_step1_yes, listener)
		.setNegativeButton(R.string.rate_step1_no, listenerLinkNo)
		.show();
		
	}
	
	private static void showRateStep2Dialog(final TrackingActivity activity, final SharedPreferences.Editor editor){
		activity.trackEventNoValue("rate", "step2");
		final Resources resources = activity.getResources();
		final AlertDialog dialog = new AlertDialog.Builder(activity)
		.setCancelable(true)
		.setMessage(resources.getString(R.string.rate_step2_text, resources.getString(R.string.marketplace_name)))
		.setPositiveButton(R.string.rate_step2_yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				// "rated" is committed before the store page is opened, so the prompt stops even
				// if the app is killed while the store is showing.
				try{
					activity.trackEventNoValue("rate", "yes");
					if (null != editor) {
						editor.putBoolean("rated", true); //$NON-NLS-1$
						editor.commit();
					}
				}catch(final Throwable error){
					Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
				}finally{
					dialog.dismiss();
				}
				// If opening the store page throws, "rated" is put back to false so the prompt can
				// appear again.
				try{
					IntegrityChecker.openStorePage(activity);
				}catch(final Throwable err){
					Toast.makeText(activity, err.getMessage(), Toast.LENGTH_LONG).show();
					if (null != editor) {
						editor.putBoolean("rated", false);
						editor.commit();
					}
				}
			}
		})
		.setNegativeButton(R.string.rate_step2_no, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				// "Later" resets the launch count to 0 and records the time. A new prompt then
				// needs three more launches and two days since this moment.
				try{
					activity.trackEventNoValue("rate", "later");
					if (null != editor) {
						editor.putLong("launches", 0); //$NON-NLS-1$
						editor.putLong("later", System.currentTimeMillis()); //$NON-NLS-1$
						editor.commit();
					}
				}catch(final Throwable error){
					Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
				}finally{
					dialog.dismiss();					
				}
			}
		})
		.show();		
	}
	
	private static void showRateStep3Dialog(final TrackingActivity activity, final SharedPreferences.Editor editor){
		activity.trackEventNoValue("rate", "step3");
		final Resources resources = activity.getResources();
		
		// "deny" is committed as soon as this dialog is built, so prompts stop for good whichever
		// button is pressed, or if it is cancelled.
		if (null != editor) {
			editor.putBoolean("deny", true); //$NON-NLS-1$
			editor.commit();
		}
		
		final AlertDialog dialog = new AlertDialog.Builder(activity)
		.setCancelable(true)
		.setMessage(resources.getString(R.string.rate_step3_text))
		.setPositiveButton(R.string.rate_step3_yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				activity.trackEventNoValue("rate", "msg");
				dialog.dismiss();
				try{
					// The mail subject names the app and the body is empty; any failure to send is
					// only shown as a toast.
					IntegrityChecker.sendSupportEmail(activity, String.format("Problems with %s",resources.getString(R.string.app_name)),"");
				}catch(final Throwable err){
					Toast.makeText(activity, err.getMessage(), Toast.LENGTH_LONG).show();
				}
			}
		})
		.setNegativeButton(R.string.rate_step3_no, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				activity.trackEventNoValue("rate", "nomsg");
				dialog.dismiss();					
			}
		})
		.show();		
	}
}
