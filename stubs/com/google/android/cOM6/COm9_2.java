/*
 * Stand-in for an AsyncTask-like library class kept under an obfuscated name. It does the work for
 * real: doInBackground runs on a worker thread, and the pre-execute, progress, post-execute and
 * cancel hooks run on the main looper. Member names are the ones the callers use.
 */
package com.google.android.cOM6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A task that runs {@link #doInBackground} off the UI thread and reports back on the main looper.
 * @param <Params> type of the parameters given to {@link #execute}
 * @param <Progress> type of the progress values given to {@link #publishProgress}
 * @param <Result> type of the result of {@link #doInBackground}
 */
public abstract class COm9_2<Params, Progress, Result> {
    /**
     * One shared worker, so tasks run one after another as with AsyncTask.execute; a daemon
     * thread, so it never keeps the process alive.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            final Thread thread = new Thread(runnable, "COm9_2 worker");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Object lock = new Object();
    private boolean started;
    private volatile boolean cancelled;
    private volatile boolean finished;
    private boolean interruptOnCancel;
    /** The thread running doInBackground, null before and after it. Guarded by lock. */
    private Thread worker;

    /**
     * Pre-execute hook: runs on the calling (UI) thread inside {@link #execute}, before the work.
     */
    public void beforeExecute() {
    }

    /**
     * Post-execute hook: runs on the main thread with the result, unless the task was cancelled.
     */
    public void onPostExecute(Result result) {
    }

    /**
     * Progress hook: runs on the main thread with the values given to {@link #publishProgress}.
     */
    public void onProgressUpdate(Progress... values) {
    }

    /**
     * Cancel hook: runs on the main thread instead of {@link #onPostExecute(Object)} once the task
     * was cancelled.
     */
    public void fireCancelled() {
    }

    /**
     * The work; runs on a worker thread.
     */
    public abstract Result doInBackground(Params... params);

    /**
     * Release step of {@link #cancel(boolean)}, on the cancelling thread: interrupts the running work
     * when the cancel asked for it. Subclasses that override it call super.
     */
    public void cancelAndRelease() {
        synchronized (lock) {
            if (interruptOnCancel && worker != null) {
                worker.interrupt();
            }
        }
    }

    /**
     * Cancels the task: the work is skipped if it has not started, {@link #fireCancelled()} replaces
     * the post-execute hook, and progress is no longer published.
     * @param mayInterruptIfRunning whether the running work gets interrupted
     * @return false if the task had already finished or been cancelled
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (isDone()) {
            return false;
        }
        cancelled = true;
        synchronized (lock) {
            interruptOnCancel = mayInterruptIfRunning;
        }
        cancelAndRelease();
        return true;
    }

    /**
     * @return true once the task has finished or been cancelled
     */
    public final boolean isDone() {
        return cancelled || finished;
    }

    /**
     * Publishes progress from the work: {@link #onProgressUpdate} gets the values on the main thread.
     */
    @SafeVarargs
    public final void publishProgress(final Progress... values) {
        if (isDone()) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    onProgressUpdate(values);
                }
            }
        });
    }

    /**
     * Starts the task; call it once, from the UI thread.
     */
    @SafeVarargs
    public final void execute(final Params... params) {
        synchronized (lock) {
            if (started) {
                throw new IllegalStateException("The task has already been executed");
            }
            started = true;
        }
        beforeExecute();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    worker = Thread.currentThread();
                }
                Result result = null;
                try {
                    if (!cancelled) {
                        result = doInBackground(params);
                    }
                } catch (RuntimeException | Error e) {
                    // A failed task ends as cancelled; the error still reaches the thread's handler.
                    cancelled = true;
                    throw e;
                } finally {
                    synchronized (lock) {
                        worker = null;
                        // Clears an interrupt meant for the work, so the pooled thread starts clean.
                        Thread.interrupted();
                    }
                    postFinish(result);
                }
            }
        });
    }

    private void postFinish(final Result result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                finished = true;
                if (cancelled) {
                    fireCancelled();
                } else {
                    onPostExecute(result);
                }
            }
        });
    }
}
