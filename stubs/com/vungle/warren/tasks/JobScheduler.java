/*
 * Stand-in for the Vungle SDK's job scheduler type.
 */
package com.vungle.warren.tasks;

public interface JobScheduler {
    void enqueue(JobRequest request);
}
