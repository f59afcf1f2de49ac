/*
 * Wraps another LogCallback so that each notification runs on an executor rather than on the
 * caller's thread. Every method first checks for a null delegate and returns without submitting
 * anything. Otherwise it captures its arguments in a Runnable that calls the same method on the
 * delegate. Delegate calls therefore happen later on executor threads, and their relative order
 * follows the executor; a single-thread executor keeps them in submission order.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

import java.util.concurrent.ExecutorService;

class AsyncLogger implements LogCallback {

    /**
     * May be null, in which case every notification is dropped.
     */
    private final LogCallback delegate;
    /**
     * Receives one task per notification; a rejected submission surfaces as the executor's
     * exception in the calling method.
     */
    private final ExecutorService executor;

    public AsyncLogger(ExecutorService executor, LogCallback delegate) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void notifyStart(final String placementId) {
        if (delegate == null) {
            return;
        }

        // The arguments are final so the anonymous Runnable can capture them, and the delegate
        // sees the values they had at call time.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.notifyStart(placementId);
            }
        });
    }

    @Override
    public void notifyProgress(final String placementId, final boolean isCta, final boolean isCompleted) {
        if (delegate == null) {
            return;
        }

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.notifyProgress(placementId, isCta, isCompleted);
            }
        });
    }

    @Override
    public void notifyPause(final String placementId) {
        if (delegate == null) {
            return;
        }

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.notifyPause(placementId);
            }
        });
    }

    @Override
    public void notifyResume(final String placementId) {
        if (delegate == null) {
            return;
        }

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.notifyResume(placementId);
            }
        });
    }

    @Override
    public void notifyFinish(final String placementId) {
        if (delegate == null) {
            return;
        }

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.notifyFinish(placementId);
            }
        });
    }

    @Override
    public void notifyClose(final String placementId) {
        if (delegate == null) {
            return;
        }

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.notifyClose(placementId);
            }
        });
    }

    @Override
    public void notifyError(final String placementId, final VungleException exception) {
        if (delegate == null) {
            return;
        }

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.notifyError(placementId, exception);
            }
        });
    }
}
