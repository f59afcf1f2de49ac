package com.dratevan.base.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dratevan.base.Task;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.MemoryUtils;
import com.dratevan.base.util.FilterValidator;
import com.dratevan.base.util.ToastHelper;
import com.dratevan.photofunfree2.R;

/**
 * The Class ExtendedActivity.
 */
public abstract class ExtendedActivity extends LocalizedActivity implements
        Task {
    /** The task. */
    private com.google.android.cOM6.COm9_2<?, ?, ?> task;

    /**
     * True from the moment an external or editor activity is launched until the next onPause.
     */
    protected boolean launchingExternal;

    /** The task lock. */
    private final Object taskLock = new Object();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Memory is freed before super.onCreate to lower the chance of running out of memory
        // during setup.
        MemoryUtils.freeMemory();
        try {
            // If the activity runs out of memory during creation, the user gets an error,
            // resources are released and the process exits.
            super.onCreate(savedInstanceState);
            LogUtils.logTagged(this,
                    "super onCreate successfully");
        } catch (OutOfMemoryError e) {
            showErrorResource(R.string.error_not_enough_memory);
            release();
            LogUtils.logException("ExtendedActivity", e, "create");
            System.exit(0);
        }
    }

    /**
     * Show message.
     *
     * @param message the message
     */

    public void showMessage(String message) {
        // Short toast for plain messages and errors; showToastResource and showNotice use the long
        // duration.
        showMessageWithLength(message, Toast.LENGTH_SHORT);
    }

    /**
     * Show error resource.
     *
     * @param res the res
     */

    public void showErrorResource(int res) {
        showMessageWithLength(getString(res), Toast.LENGTH_SHORT);
    }

    /**
     * Show toast resource.
     *
     * @param res the res
     */
    public void showToastResource(int res) {
        showMessageWithLength(getString(res), Toast.LENGTH_LONG);
    }

    /**
     * Show notice.
     *
     * @param msg the msg
     */
    public void showNotice(String msg) {
        showMessageWithLength(msg, Toast.LENGTH_LONG);
    }

    /**
     * Show message with length.
     *
     * @param message  the message
     * @param duration the toast duration
     */
    protected void showMessageWithLength(String message, int duration) {
        ToastHelper.showToast(this, message, duration);
    }

    /**
     * Open url.
     *
     * @param url the url
     */
    public void openUrl(final String url) {
        MemoryUtils.freeMemory();
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.setData(Uri.parse(url));
        this.launchingExternal = true;
        // This can throw ActivityNotFoundException when nothing handles the URL; callers catch it,
        // and launchingExternal is already true by then.
        this.startActivity(intent);
    }

    /**
     * Go to company market item.
     *
     * @param v the v
     */
    public void goToCompanyMarketItem(View v) {
        this.trackEventNoValue("exitto", "company-listing");
        final String url = getString(R.string.param_url_company_market,
                getPackageName());

        try {
            // If no market app is installed, the same listing opens as a web page instead.
            openUrl(url);
        } catch (final ActivityNotFoundException e) {
            openUrl(getString(R.string.param_url_company_web,
                    getPackageName()));
        }
    }

    /**
     * Go to buy featured item.
     *
     * @param v the v
     */
    public void goToBuyFeaturedItem(View v) {
        final String item = getResources()
                .getString(R.string.param_featured_item);
        // Nothing opens when the configured item fails validation.
        if (FilterValidator.isValid(item)) {
            final String url = getString(R.string.param_url_item_market, item);
            try {
                openUrl(url);
            } catch (final ActivityNotFoundException e) {
                openUrl(getString(R.string.param_url_item_web, item));
            }
        }
    }

    /**
     * Go to facebook.
     *
     * @param v the v
     */
    public void goToFacebook(View v) {
        final String url = getResources().getString(
                R.string.param_url_facebook);
        if (FilterValidator.isValid(url)) {
            this.trackEventNoValue("exitto", "facebook");
            try {
                openUrl(url);
            } catch (final ActivityNotFoundException e) {
                logExceptionWithTag(e, "goToFacebook");
            }
        }
    }

    /**
     * Do nothing.
     *
     * @param v the v
     */
    public void doNothing(View v) {
    }

    /**
     * Open privacy policy.
     */
    public void openPrivacyPolicy() {
        this.trackEventNoValue("exitto", "privacy");
        try {
            // An exception from the first open goes straight to the log; there is no fallback URL.
            openUrl("http://www.photo-apps.example/privacy.html");
        } catch (final ActivityNotFoundException e) {
            logExceptionWithTag(e, "privacy");
        }
    }

    /**
     * Sets the task.
     *
     * @param <Params>       the generic type
     * @param <Progress>     the generic type
     * @param <Result>       the generic type
     * @param newTaskToStart the new task
     */
    protected <Params, Progress, Result> void setTask(
            com.google.android.cOM6.COm9_2<Params, Progress, Result> newTaskToStart) {
        // Any earlier task is cancelled under the same lock, so at most one task is ever held.
        synchronized (this.taskLock) {
            cancelTask();
            this.task = newTaskToStart;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        launchingExternal = false;
    }

    /**
     * Exceptions thrown by the superclass resume are logged and not rethrown.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
        } catch (Throwable e) {
            LogUtils.logError("ExtendedActivity", e);
        }
    }

    /**
     * Cancel task.
     */
    protected void cancelTask() {
        synchronized (this.taskLock) {
            if (null != this.task) {
                // Cancel is requested only when the task reports it has not already finished or
                // been cancelled; the reference is dropped either way.
                if (!this.task.isDone()) {
                    try {
                        this.task.cancel(true);
                    } catch (Throwable e) {
                        LogUtils.logException("ExtendedActivity", e,
                                "interrupting task...");
                    }
                }
                this.task = null;
            }
        }
    }
}
