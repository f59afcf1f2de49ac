/*
 * Stand-in for the Vungle SDK's executors: one worker thread each.
 */
package com.vungle.warren.utility;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppUtilitiesImpl implements AppUtilities {
    private final Executor jobExecutor = Executors.newSingleThreadExecutor();
    private final Executor ioExecutor = Executors.newSingleThreadExecutor();
    private final Executor databaseExecutor = Executors.newSingleThreadExecutor();

    @Override
    public Executor getJobExecutor() {
        return jobExecutor;
    }

    @Override
    public Executor getIoExecutor() {
        return ioExecutor;
    }

    @Override
    public Executor getDatabaseExecutor() {
        return databaseExecutor;
    }
}
