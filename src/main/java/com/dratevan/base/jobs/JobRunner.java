/*
 * Base for running jobs on a pausable thread pool. enqueue wraps a job in a JobRunnable that calls
 * the subclass's download and sends the outcome to onJobDone or onJobFailed, which use the job's
 * callback. Download failures use up attempts, and handleFailure re-enqueues a job while attempts
 * remain and the callback agrees. execute instead runs a job on the calling thread with its own
 * retry loop. Jobs enqueued before start or after stop are dropped, and stop keeps pending
 * runnables from reaching callbacks.
 */
package com.dratevan.base.jobs;

import android.app.Activity;
import android.content.Context;

import com.dratevan.base.listeners.ResultListener;
import com.dratevan.base.util.CoreSizeExecutor;
import com.dratevan.base.util.PausableThreadPool;

import java.util.concurrent.TimeUnit;

public abstract class JobRunner<I extends Job, O> extends ActivityWorker<Activity> {

	public JobRunner(Activity activity) {
		super(activity);
	}

	protected Thread worker;
	protected PausableThreadPool executor;
	/**
	 * Volatile so pool threads see a stop at once; it is checked before and after each download.
	 */
	private volatile boolean cancelled = false;

	protected PausableThreadPool createExecutor(){
		// Four core and four maximum threads, with idle threads kept 5 s; start makes a new pool
		// this way each time.
		return new CoreSizeExecutor(4, 4, 5, TimeUnit.SECONDS, new SyncQueue<Runnable>());
	}

	/**
	 * Each start shuts the executor down and replaces it with a new one, and lets jobs run again
	 * after a stop.
	 */
	public synchronized void start(Context context, ResultListener listener) {
		if (executor != null)
			executor.shutdown();
		cancelled = false;
		executor = createExecutor();
	}

	public void enqueue(I job, ResultListener listener) {
		// A local copy because stop may null the field from another thread while enqueue, which is
		// not synchronized, runs.
		PausableThreadPool executor = this.executor;
		if (executor == null)
			return;
		logValue("Adding job %s", job.toString());
		executor.execute(new JobRunnable(job, listener));
		logValue("Job %s added", job.toString());
	}

	public void awaitCompletion(ResultListener listener) throws InterruptedException {
		// Polls every 500 ms. It returns when the listener reports available, when the pool is
		// gone or shutting down, or when queued plus active tasks reach zero; with a null listener
		// only the pool checks end it.
		while (listener == null || !listener.isAvailable()) {
			final PausableThreadPool executor = this.executor;
			if (executor == null)
				return;
			if (executor.isShutdown())
				return;
			if (executor.isTerminated())
				return;
			if (executor.isTerminating())
				return;
			if (listener != null) {
				// Counts waiting and running tasks: 3 queued and 1 active reports 4 to the
				// listener.
				final int queueSize = executor.getQueue().size() + executor.getActiveCount();
				if (queueSize != 0) {
					listener.onResult(queueSize);
				}
				if (queueSize == 0) {
					return;
				}
			}
			Thread.sleep(500);
		}
	}

	/*
	 * executes a job, retrying while attempts are left; throws the last error or InterruptedException
	 */
	public O execute(I job, ResultListener listener) throws Throwable {
		O result = null;
		Throwable error = null;
		logValue("Executing job %s", job.toString());
		// Ends on a result or when attempts run out: with 3 attempts and three throwing downloads,
		// attemptsLeft reaches 0 and the third error is thrown.
		while ((result == null) && (job.getAttemptsLeft() > 0)) {
			// Thread.interrupted clears the flag, and a listener that reports available aborts the
			// same way.
			final boolean done = Thread.interrupted() || (listener != null && listener.isAvailable());
			if (done)
				throw new InterruptedException();
			try {
				result = download(job, listener);
				logPair("Get result %s from job %s", result, job);
				// A null result (no live Activity) uses up an attempt too, so the loop ends.
				if (result == null)
					job.setAttemptsLeft(job.getAttemptsLeft() - 1);
			} catch (InterruptedException ie) {
				throw ie;
			} catch (final Throwable e) {
				error = e;
				logValue("Fails job %s", job.toString());
				job.setAttemptsLeft(job.getAttemptsLeft() - 1);
				logException(error);
			}
		}
		if (result != null)
			return result;
		// Attempts that all returned null leave no error, so the generic exception below is
		// thrown.
		if (error != null)
			throw error;
		throw new RuntimeException("no result and no error");
	}

	public synchronized void stop(Context context, ResultListener listener) {
		// Set first, so runnables already downloading skip their callbacks when they finish.
		cancelled = true;
		if (executor != null) {
			// Dropping the pool makes later enqueue calls do nothing until the next start.
			executor.shutdown();
			executor = null;
		}
		if ((worker != null) && worker.isAlive() && !worker.isInterrupted()) {
			try {
				worker.interrupt();
			} catch (final Throwable e) {
				// ignore
			}
		}
		worker = null;
	}

	protected void onJobDone(I job, O result) {
		final JobCallback<I, O> callback = getCallback(job);
		if (callback != null) {
			logDebug("job done, callback found, notify");
			try {
				// If onSuccess throws, the job is handled as failed and may be re-enqueued; no
				// attempt is taken off on this path.
				callback.onSuccess(this, job, result);
			} catch (Throwable e) {
				logException(e);
				handleFailure(job, e, callback);
			}
		} else {
			logDebug("job done, callback is NOT found");
		}
	}

	protected void onJobFailed(I job, Throwable failure) {
		final JobCallback<I, O> callback = getCallback(job);
		if (callback != null) {
			logDebug("job fails, callback found, notify");
			handleFailure(job, failure, callback);
		} else {
			logDebug("job fails, callback is NOT found");
		}
	}

	private void handleFailure(I job, Throwable failure, JobCallback<I, O> callback) {
		// For download failures JobRunnable has already taken off an attempt, so a job left with
		// none is not retried and its onFailure is not called.
		if (job.getAttemptsLeft() > 0) {
			boolean retry = true;
			boolean schedule;
			try {
				// If onFailure throws, retry stays true and the job is still re-enqueued.
				retry = callback.onFailure(this, job, failure);
			} catch (Throwable e) {
				logException(e);
			}
			schedule = retry;
			if (schedule) {
				// Re-enqueued without the original listener.
				enqueue(job, null);
			}
		}
	}

	protected abstract JobCallback<I, O> getCallback(I job);

	protected abstract O download(I job, ResultListener listener) throws Throwable;

	private class JobRunnable implements Runnable {
		private final I job;
		private final ResultListener listener;

		public JobRunnable(I job, ResultListener listener) {
			this.job = job;
			this.listener = listener;
		}

		@Override
		public void run() {
			// A runner stopped before this task started does no work at all.
			if (cancelled)
				return;
			Activity context = getActivity();
			if (context == null)
				return;
			logValue("Starting to process job %s", job.toString());
			try {
				O result = download(job, listener);
				logPair("Get result %s from job %s", result, job);
				if (cancelled)
					return;
				onJobDone(job, result);
			} catch (Throwable ie) {
				logValue("Fails job %s", job.toString());
				logException(ie);
				// Taken off before onJobFailed so handleFailure sees what is left: the default
				// single attempt drops to 0, so the job is neither retried nor passed to
				// onFailure.
				job.setAttemptsLeft(job.getAttemptsLeft() - 1);
				if (cancelled)
					return;
				onJobFailed(job, ie);
			}
		}
	}
}
