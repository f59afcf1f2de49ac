/*
 * Stand-in for the AppLovin SDK's core: it registers activity lifecycle callbacks with the application.
 */
package com.applovin.impl.sdk;

import android.app.Application;
import android.content.Context;

public class CoreSdk {
    private final Application application;

    public CoreSdk(Context context) {
        application = (Application) context.getApplicationContext();
    }

    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
