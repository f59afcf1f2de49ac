package com.vungle.warren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class AsyncLoggerTest {
    /**
     * Calls each method once, in the order the first test expects.
     */
    private static void notifyEach(LogCallback logger) {
        logger.notifyStart("p");
        logger.notifyProgress("p", true, false);
        logger.notifyPause("p");
        logger.notifyResume("p");
        logger.notifyFinish("p");
        logger.notifyClose("p");
        logger.notifyError("p", null);
    }

    @Test
    public void handsEachCallToTheDelegateOnTheExecutor() throws Exception {
        // Thread-safe list: the proxy adds from the logger thread while the test thread reads.
        final List<String> calls = new CopyOnWriteArrayList<>();
        LogCallback delegate = (LogCallback) Proxy.newProxyInstance(LogCallback.class.getClassLoader(),
                new Class<?>[] {LogCallback.class}, (proxy, method, args) -> {
                    // Method name, first argument and running thread; args[0] is "p" in every
                    // call.
                    calls.add(method.getName() + " " + args[0] + " " + Thread.currentThread().getName());
                    return null;
                });
        // One thread keeps submit order; its name shows each call ran there.
        ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "logger"));
        notifyEach(new AsyncLogger(executor, delegate));
        // Shutdown lets queued tasks finish; the wait fails the test after 5 seconds.
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));

        assertEquals(Arrays.asList("notifyStart p logger", "notifyProgress p logger", "notifyPause p logger",
                "notifyResume p logger", "notifyFinish p logger", "notifyClose p logger", "notifyError p logger"), calls);
    }

    @Test
    public void withoutADelegateNothingReachesTheExecutor() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.shutdown();
        // a shut-down executor refuses every task, so a call that reached it would throw
        notifyEach(new AsyncLogger(executor, null));
    }
}
