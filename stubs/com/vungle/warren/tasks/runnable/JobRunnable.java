/*
 * Stand-in for the Vungle SDK's job runner: the SDK's jobs talk to its server, so running
 * one does nothing here.
 */
package com.vungle.warren.tasks.runnable;

import com.vungle.warren.tasks.JobRepository;
import com.vungle.warren.tasks.JobRequest;
import com.vungle.warren.tasks.JobScheduler;
import com.vungle.warren.tasks.runner.JobCallback;

public class JobRunnable implements Runnable {
    public JobRunnable(JobRequest request, JobRepository repository, JobScheduler scheduler, JobCallback callback) {
    }

    @Override
    public void run() {
    }
}
