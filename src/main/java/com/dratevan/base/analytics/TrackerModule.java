/*
 * Holds the application and builds a new FirebaseTracker from it on every createTracker call.
 */
package com.dratevan.base.analytics;

import android.app.Application;

import com.dratevan.base.listeners.IntentLauncher;

public class TrackerModule {

    private final Application application;

    public TrackerModule(Application app) {
        this.application = app;
    }

    public IntentLauncher createTracker() {
        return  new FirebaseTracker(application);
    }
}
