package com.dratevan.base;

import com.dratevan.base.text.FontManager;

/**
 * Sets the {@link ListenerApplication#listenerRef} field.
 */
public final class ProgressListenerBinder {
    /**
     * Replaces any listener already set.
     */
    public static void bindListener(ListenerApplication application, dagger.Lazy<FontManager> listener) {
        application.listenerRef = listener;
    }
}
