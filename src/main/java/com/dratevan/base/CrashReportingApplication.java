/*
 * Application base that starts Crashlytics through Fabric and sends uncaught exceptions through
 * its own logging before handing them to the previously installed handler. It then runs
 * ApplicationConfigurer to inject dependencies.
 */
package com.dratevan.base;

import com.crashlytics.android.Crashlytics;
import com.dratevan.base.analytics.TrackerModule;
import com.dratevan.base.util.LogUtils;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public abstract class CrashReportingApplication extends ListenerApplication {
    private static final String logTag = CrashReportingApplication.class.getName();
    private static Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(new Fabric.Builder(this)
                .kits(new Kit[]{new Crashlytics()})
                .debuggable(false).build());
        // The previous handler is captured before the new one replaces it, so handleUncaught can
        // pass exceptions on to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                handleUncaught(t, e);
            }
        });
        // This runs after super.onCreate and crash reporting are set up. build throws unless the
        // app module was set, which happens here.
        ApplicationConfigurer.builder()
                .setAppModule(new TrackerModule(this))
                .build()
                .configure(this);
    }

    private void handleUncaught(Thread t, Throwable e) {
        LogUtils.logException(logTag, e);
        // When no handler was installed before, the exception is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }


    interface Configurer {
        void configure(CrashReportingApplication application);
    }
}
