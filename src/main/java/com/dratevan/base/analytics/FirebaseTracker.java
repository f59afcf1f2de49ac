package com.dratevan.base.analytics;

import android.app.Activity;
import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratevan.base.listeners.IntentLauncher;
import com.dratevan.base.util.LogUtils;

/**
 * Both tracking methods only log their arguments; the analytics instance is created and enabled but
 * no event is sent from this class.
 */
public class FirebaseTracker  implements IntentLauncher {

    private final FirebaseAnalytics analytics;

    public FirebaseTracker(Application app) {
        analytics = FirebaseAnalytics.getInstance(app);
        // Collection is switched on each time a tracker is constructed.
        analytics.setAnalyticsCollectionEnabled(true);
    }

    @Override
    public void setVariable(Activity activity, String name, String value) {
        LogUtils.logTagged(this, "setTrackerVar name=%s, value=%s", name, value);
    }

    @Override
    public void trackEvent(Activity activity, String category, String action, long value) {
        // The value is ignored; nothing is sent.
        LogUtils.logTagged(this, "trackEvent category=%s, action=%s", category, action);
    }

    @Override
    public String getTag() {
        return FirebaseTracker.class.getSimpleName();
    }
}
