/*
 * Stand-in for the com.async library's task runner. It does the work for real: the task runs on its
 * own thread and the listener hears the outcome on the UI thread.
 */
package com.async;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs a {@link BackgroundTask} off the UI thread.
 */
public final class BackgroundTaskRunner {
    private BackgroundTaskRunner() {
    }

    /**
     * Runs the task on a new thread; the listener gets the result, or the exception thrown, on the UI
     * thread with the activity as its context.
     */
    public static <T> void run(final Activity activity, final BackgroundTask<T> task,
                               final TaskListener<T> listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = task.doInBackground();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(activity, result);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(activity, e);
                        }
                    });
                }
            }
        }, "BackgroundTaskRunner");
        thread.setDaemon(true);
        thread.start();
    }
}
