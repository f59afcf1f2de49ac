package com.dratevan.base;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrashReportingApplicationTest {

    @Test
    public void uncaughtExceptionIsLoggedThenPassedOn() {
        // The default handler is global to the JVM; the finally puts it back for other tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        try {
            // Robolectric made the test's app first: start another one over a recording handler.
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
            // onCreate installs its handler over the current default, to which it passes each
            // crash on.
            Application app = new Application();
            shadowOf(app).callAttach(RuntimeEnvironment.getApplication().getBaseContext());
            app.onCreate();
            RuntimeException crash = new RuntimeException("crash");
            // Called directly rather than thrown, so the test thread survives.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(List.of(crash), passedOn);
            // The same Throwable is logged under the class name of CrashReportingApplication.
            assertTrue(ShadowLog.getLogsForTag(CrashReportingApplication.class.getName()).stream()
                    .anyMatch(l -> l.throwable == crash));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
