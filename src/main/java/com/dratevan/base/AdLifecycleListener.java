/*
 * Lifecycle hooks an activity forwards to an ad component, plus showAd, which displays an ad for a
 * given reason and reports back through a ResultCallback.
 */
package com.dratevan.base;

import android.content.Intent;
import android.os.Bundle;

import com.dratevan.base.activities.BaseActivity;

public interface AdLifecycleListener {
    void onPause(BaseActivity activity);

    void onDestroy(BaseActivity activity);

    void onResume(BaseActivity activity);

    void onExtend(BaseActivity activity);

    boolean onBackPressed(BaseActivity activity);

    void onStop(BaseActivity activity);

    void onCreate(BaseActivity activity, Bundle savedInstanceState);

    void onNewIntent(BaseActivity activity, Intent intent);

    boolean showAd(BaseActivity activity, Object showFor, ResultCallback callback);
}
