package com.vungle.warren;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.vungle.warren.tasks.JobRequest;
import com.vungle.warren.tasks.runner.JobRunnerFactory;
import com.vungle.warren.utility.ContextUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DelayedJobSchedulerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Runnable> ran = new ArrayList<>();
    /**
     * ran::add receives each dispatched job, so ran.size() counts dispatches.
     */
    private final DelayedJobScheduler scheduler =
            new DelayedJobScheduler(null, ran::add, new JobRunnerFactory(), ContextUtils.getInstance(app));

    private void idle(long millis) {
        // Advances the main looper's clock, running what falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void runsAJobWhenDueAndAReplacingJobInsteadOfThePendingOne() {
        scheduler.enqueue(new JobRequest("sync", 1000, false, 0));
        // One millisecond short of the 1000 ms delay, nothing runs.
        idle(999);
        assertEquals(0, ran.size());
        idle(1);
        assertEquals(1, ran.size());

        scheduler.enqueue(new JobRequest("report", 1000, false, 0));
        // Same tag with true replaces the pending report: nothing at 1000 ms, one run at 3000.
        scheduler.enqueue(new JobRequest("report", 3000, true, 0));
        idle(1000);
        assertEquals(1, ran.size());
        idle(2000);
        assertEquals(2, ran.size());
    }

    @Test
    public void holdsANetworkJobUntilAConnectionComes() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // No active network, so the job that needs one is held.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        scheduler.enqueue(new JobRequest("download", 0, false, 1));
        idle(0);
        assertEquals(0, ran.size());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The scheduler learns of the connection through this broadcast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertEquals(1, ran.size());
    }
}
