/*
 * Stand-in for androidx appcompat's ContextThemeWrapper (see AppCompatImageButton): the platform
 * ContextThemeWrapper does the work.
 */
package androidx.appcompat.view;

import android.content.Context;

/**
 * A context with its own theme.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public ContextThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }
}
