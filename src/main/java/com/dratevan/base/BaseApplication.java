package com.dratevan.base;

import com.dratevan.base.listeners.IntentLauncher;

/**
 * Holds an optional {@link IntentLauncher}, set through {@link ListenerBinder}.
 */
public abstract class BaseApplication extends android.app.Application {
    /**
     * May be null until set.
     */
    public IntentLauncher tracker;

    public static boolean isInitialized;
}
