/*
 * Stand-in for the com.async library's task listener.
 */
package com.async;

import android.content.Context;

/**
 * Hears the outcome of a {@link BackgroundTask} on the UI thread.
 * @param <T> type of the result
 */
public interface TaskListener<T> {
    void onSuccess(Context context, T result);

    void onFailure(Context context, Exception e);
}
