/*
 * Holds copied job requests with an absolute uptime deadline and submits each one to the executor
 * once that deadline has passed. enqueue stores the job and at once calls runDueJobs, which runs
 * due jobs, holds back due jobs that need a network while none exists, and posts one main-thread
 * tick for the earliest future deadline. That tick and the resource listener both call runDueJobs
 * again, and every entry point is synchronized on the scheduler.
 */
package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.vungle.warren.tasks.JobRepository;
import com.vungle.warren.tasks.JobRequest;
import com.vungle.warren.tasks.JobScheduler;
import com.vungle.warren.tasks.runnable.JobRunnable;
import com.vungle.warren.tasks.runner.JobCallback;
import com.vungle.warren.utility.ContextUtils;
import com.vungle.warren.utility.ContextUtils.ScreenListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Enqueues a {@link JobRequest} to be run after a specific delay relative to the device uptime.
 */
class DelayedJobScheduler implements JobScheduler {

    private static final String TAG = DelayedJobScheduler.class.getSimpleName();
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ContextUtils resourceMonitor;

    private final JobCallback callback;
    private JobRepository repository;
    private Executor executor;
    private List<PendingJob> pendingJobs;
    /**
     * Deadline of the tick last posted, or Long.MAX_VALUE when no future job exists; used to skip
     * re-posting for the same time.
     */
    private long lastScheduledTime = Long.MAX_VALUE;
    private Runnable tickRunnable;

    DelayedJobScheduler(JobRepository repository, Executor executor, JobCallback callback, ContextUtils resourceMonitor) {
        this.repository = repository;
        this.executor = executor;
        this.callback = callback;
        this.pendingJobs = new CopyOnWriteArrayList<>();
        this.resourceMonitor = resourceMonitor;
        this.tickRunnable = new WeakTickRunnable(new WeakReference<>(this));
    }

    @Override
    public synchronized void enqueue(JobRequest request) {
        // The delay moves into the PendingJob deadline, so the stored copy has its own delay set
        // to zero.
        JobRequest job = request.copy();
        String tag = job.getTag();
        long delayMs = job.getDelay();
        job.setDelay(0);

        if (job.isUpdateCurrent()) {
            // The copy-on-write list iterates over a snapshot, so removing matches inside the loop
            // is allowed and every earlier job with the same tag is dropped.
            for (PendingJob pendingJob : pendingJobs) {
                if (pendingJob.request.getTag().equals(tag)) {
                    Log.d(TAG, "replacing pending job with new " + tag);
                    pendingJobs.remove(pendingJob);
                }
            }
        }

        // Example: a job enqueued at uptime 1000 with delay 500 is due at 1500, and runDueJobs
        // then posts a tick for 1500.
        pendingJobs.add(new PendingJob(SystemClock.uptimeMillis() + delayMs, job));

        runDueJobs();
    }

    private synchronized void runDueJobs() {
        long currentTime = SystemClock.uptimeMillis();

        long nextScheduledTime = Long.MAX_VALUE;
        long jobsWaitingForResource = 0L;
        for (PendingJob pendingJob : pendingJobs) {

            if (currentTime >= pendingJob.runAtMillis) {

                // jobs that need a network wait while there is no connection
                boolean canAttempt = true;
                if (pendingJob.request.getNetworkType() == 1 &&
                        resourceMonitor.getConnectionType() == -1) {
                    // A held-back job stays in pendingJobs and adds nothing to nextScheduledTime,
                    // so only the resource listener, a later enqueue or another job's tick retries
                    // it.
                    canAttempt = false;
                    jobsWaitingForResource++;
                }

                if (canAttempt) {
                    pendingJobs.remove(pendingJob);
                    executor.execute(new JobRunnable(pendingJob.request, repository, this, callback));
                }

            } else {
                nextScheduledTime = Math.min(nextScheduledTime, pendingJob.runAtMillis);
            }
        }

        // removeCallbacks clears any earlier tick, so at most one tick is pending; when the
        // earliest deadline is unchanged, the existing tick is kept.
        if (nextScheduledTime != Long.MAX_VALUE && nextScheduledTime != lastScheduledTime) {
            mainHandler.removeCallbacks(tickRunnable);
            mainHandler.postAtTime(tickRunnable, TAG, nextScheduledTime);
        }
        lastScheduledTime = nextScheduledTime;

        // The listener stays registered only while some due job is waiting, and each callback
        // reruns this method.
        if (jobsWaitingForResource > 0L) {
            resourceMonitor.registerResourceListener(resourceListener);
        } else {
            resourceMonitor.unregisterResourceListener(resourceListener);
        }
    }

    /**
     * Holds the scheduler weakly so that the static main-thread Handler does not keep it alive;
     * once the scheduler is collected, a tick does nothing.
     */
    private static class WeakTickRunnable implements Runnable {
        WeakReference<DelayedJobScheduler> scheduler;

        WeakTickRunnable(WeakReference<DelayedJobScheduler> scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public void run() {
            DelayedJobScheduler scheduler = this.scheduler.get();
            if (scheduler != null) {
                scheduler.runDueJobs();
            }
        }
    }

    private static class PendingJob {
        private final long runAtMillis;
        JobRequest request;

        PendingJob(long runAtMillis, JobRequest request) {
            this.runAtMillis = runAtMillis;
            this.request = request;
        }
    }


    private final ScreenListener resourceListener = new ScreenListener() {
        @Override
        public void onScreenChanged(int screenMode) {
            runDueJobs();
        }
    };
}
