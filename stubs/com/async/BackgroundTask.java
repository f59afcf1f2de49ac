/*
 * Stand-in for the com.async library's background task.
 */
package com.async;

/**
 * Work that {@link BackgroundTaskRunner} runs off the UI thread.
 * @param <T> type of the result
 */
public abstract class BackgroundTask<T> {
    public abstract T doInBackground() throws Exception;
}
