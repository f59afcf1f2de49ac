/*
 * Shows a non-cancelable error dialog on an Activity with three buttons: open the store page,
 * email support with device details, or exit. Each button also closes the dialog and finishes the
 * Activity. A static flag, checked under the class lock, prevents a second dialog while one is
 * open, and each handler clears it. Helpers open URLs read from string resources and start an
 * email composer.
 */
package com.dratevan.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.Toast;

import com.dratevan.photofunfree2.R;

/**
 * Small helper, contains static method for helping to show Integrity validation error to user.
 */
public final class IntegrityChecker {

    /**
     * Set when a dialog is built and cleared in every button and key handler, which run on the UI
     * thread.
     */
    private static boolean dialogShowing = false;

    public static synchronized void showIntegrityError(final Activity activity) {
        showErrorDialog(activity, "Error during integrity validation", "Possibly application is broken, please download application from legal source or connect to support.", "Goto store");
    }

    /**
     * Shows error dialog for current activity
     */
    public static synchronized void showErrorDialog(final Activity activity, String title, String message, String positiveTitle) {
        LogUtils.logTag("AppCheckHelper", "creating app terminate dialog...");
        // The log line runs even when the call then returns without showing anything.
        if(dialogShowing || activity == null || activity.isFinishing()) {
            return;
        }

        // Set before the dialog is shown on the UI thread, so a call arriving in between is also
        // rejected.
        dialogShowing = true;

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveTitle, new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStorePage(activity);

                        dialog.dismiss();
                        dialogShowing = false;
                        activity.finish();
                    }
                })
                .setNeutralButton("Support", new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String appVersion = "Unknown";
                        try {
                            appVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                        } catch(PackageManager.NameNotFoundException ignored) {
                        }

                        // The report lists model, device, Android release and app version, with
                        // "Unknown" kept when package info cannot be read.
                        String errorText = String.format("Model:%s,\nDevice:%s,\nSDK: %s\nApp: %s\n",
                                android.os.Build.MODEL, 
                                android.os.Build.DEVICE,
                                android.os.Build.VERSION.RELEASE,
                                appVersion);

                        sendSupportEmail(activity, "Integrity validation issue", errorText);

                        dialog.dismiss();
                        dialogShowing = false;
                        activity.finish();
                    }
                })
                .setNegativeButton("Exit", new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialogShowing = false;
                        activity.finish();
                    }
                })
                .setCancelable(false)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    // Any key event, down or up, opens the store, closes the dialog and finishes
                    // the Activity. Returning false leaves the event unconsumed.
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        LogUtils.logTag("AppCheckHelper", "Key Listener");
                        openStorePage(activity);

                        dialog.dismiss();
                        dialogShowing = false;
                        activity.finish();
                        return false;
                    }
                });

        Runnable showRunnable = new Runnable() {
            @Override
            public void run() {
                builder.show();
            }
        };

        // The builder is made on the calling thread but shown through runOnUiThread, so callers
        // may be on a background thread.
        activity.runOnUiThread(showRunnable);
    }

    /**
     * Tries the market URL first and falls back to the web URL if that launch throws. If the web
     * launch also throws, the exception propagates.
     */
    public static void openStorePage(final Activity activity) {
        try {
            openResourceUrl(activity, R.string.param_url_item_market);
        } 
        catch(Throwable t) {
            openResourceUrl(activity, R.string.param_url_item_web);
        }
    }

    /**
     * The resource string receives the package name as its format argument.
     */
    public static void openResourceUrl(final Activity activity, final int resUrlId) {
        // load URL from resources
        String ratingUrl = activity.getResources().getString(resUrlId, activity.getPackageName()); // format with package name

        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ratingUrl)));
    }
    
    public static void sendSupportEmail(Context context, String subject, String text) {
        sendEmail(context, "support@photoapp.example", subject, text);
    }

    public static void sendEmail(Context context, String toAddress, String subject, String text) {
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setType("message/rfc822");
        // Subject and body are percent-encoded, so spaces become "%20" inside the mailto URI.
        sendIntent.setData(Uri.parse(String.format("mailto:%s?subject=%s&body=%s", 
                toAddress, Uri.encode(subject), Uri.encode(text))));
        
        try {
            // If no app can handle the intent, a toast is shown instead of throwing.
            context.startActivity(sendIntent);
        } 
        catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "No email app found.", Toast.LENGTH_LONG).show();
        }
    }
}
