/*
 * Stand-in for the Facebook SDK's share dialog: shows nothing and logs the request.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.SharePhotoContent;

/**
 * Shares content to Facebook.
 */
public final class ShareDialog {
    private ShareDialog() {
    }

    public static void show(Activity activity, SharePhotoContent content) {
        Log.i("ShareDialog", "share requested from " + activity.getClass().getSimpleName()
            + "; this stand-in shows no dialog");
    }
}
