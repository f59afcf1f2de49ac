/*
 * Stand-in for the Vungle SDK's executors.
 */
package com.vungle.warren.utility;

import java.util.concurrent.Executor;

public interface AppUtilities {
    Executor getJobExecutor();

    Executor getIoExecutor();

    Executor getDatabaseExecutor();
}
