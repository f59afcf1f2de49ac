package com.dratevan.base.jobs;

/**
 * Notified by JobRunner when a queued job finishes or fails.
 */
public interface JobCallback<I extends Job, O> {
	void onSuccess(JobRunner<I, O> source, I job, O result) throws Throwable;

	// return true to reschedule job
	boolean onFailure(JobRunner<I, O> source, I job, Throwable error);
}
