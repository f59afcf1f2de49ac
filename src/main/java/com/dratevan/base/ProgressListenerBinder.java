package com.dratevan.base;

import com.dratevan.base.text.FontManager;

/**
 * Sets the {@link ListenerApplication#fontManager} field.
 */
public final class ProgressListenerBinder {
    /**
     * Replaces any font manager already set.
     */
    public static void bindFontManager(ListenerApplication application, dagger.Lazy<FontManager> fontManager) {
        application.fontManager = fontManager;
    }
}
