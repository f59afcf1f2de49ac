/*
 * Adjusts the process locale and view cleanup for every subclassed activity. On creation a Chinese
 * default locale is narrowed to simplified or traditional Chinese and pushed into the resources,
 * but only when the JVM lists that locale as available. Later configuration changes are rewritten
 * to keep that choice. On destroy the content view tree is walked to detach background drawables
 * before memory is freed. Version checks also disable HTTP keep-alive below SDK 8 and skip cursor
 * management from SDK 11 on.
 */
package com.dratevan.base.activities;

import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.MemoryUtils;

import java.util.Locale;

public abstract class LocalizedActivity extends TrackingActivity {
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        try {
            Locale locale = null;
            // The default is lowercased and matched by suffix, e.g. "zh_TW" becomes "zh_tw", ends
            // with "tw" and picks traditional Chinese, while "zh_CN" falls to simplified; when the
            // default already equals the target, locale stays null and nothing is updated.
            String loc = Locale.getDefault().toString().toLowerCase(
                    Locale.ENGLISH);
            if (loc.startsWith("zh")) {
                if (loc.endsWith("tw") || loc.endsWith("mo")
                        || loc.endsWith("hk") || loc.endsWith("hant")) {
                    if (!Locale.getDefault().equals(Locale.TRADITIONAL_CHINESE))
                        locale = Locale.TRADITIONAL_CHINESE;
                } else if (!Locale.getDefault().equals(Locale.SIMPLIFIED_CHINESE)) {
                    locale = Locale.SIMPLIFIED_CHINESE;
                }
            }
            if (locale != null) {
                // A target that the JVM does not list as available leaves both the default and the
                // resources unchanged.
                final Locale[] available = Locale.getAvailableLocales();
                for (final Locale l : available) {
                    if (l.equals(locale)) {
                        // Setting the default first matters because onConfigurationChanged later
                        // falls back to Locale.getDefault() for every locale other than exact
                        // zh_CN and zh_TW.
                        Locale.setDefault(locale);
                        final Configuration config = new Configuration();
                        config.locale = locale;
                        this.getBaseContext().getResources()
                                .updateConfiguration(
                                        config,
                                        this.getBaseContext().getResources()
                                                .getDisplayMetrics());
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure is only logged, so creation goes on with the locale left as it was.
            LogUtils.logException("PatchedActivity", e);
        }
        // This system property is process-wide, so it affects every HTTP connection made after it
        // is set, not just this activity's.
        if (Build.VERSION.SDK_INT < 8) {
            System.setProperty("http.keepAlive", "false");
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void startManagingCursor(Cursor c) {
        // From API 11 on the call does nothing, so the activity never takes over the cursor's
        // lifecycle.
        if (Build.VERSION.SDK_INT < 11) {
            super.startManagingCursor(c);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getWindow()
                .setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, starting from the framework's content root; a null root
        // skips the walk but memory is still freed.
        final View root = findViewById(android.R.id.content);
        if (root != null) {
            unbindDrawables(root);
        }
        MemoryUtils.freeMemory();
    }

    /**
     * Recurses depth first: each view's background loses its callback, children are visited before
     * their parent's removeAllViews, and AdapterView subclasses keep their children because
     * removeAllViews throws for them.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground()
                    .setCallback(null);
        }
        if (view instanceof ViewGroup) {
            // The child count is re-read on each pass; no children are removed until the loop has
            // finished.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            if ((view instanceof AdapterView<?>)) {
                return;
            }
            try {
                ((ViewGroup) view).removeAllViews();
            } catch (UnsupportedOperationException e) {
                // some view groups do not allow removing their children
            } catch (Throwable e) {
                LogUtils.logException("PatchedActivity", e, "unbindDrawables");
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only exact "zh_CN" and "zh_TW" keep Chinese; every other locale is replaced with the
        // process default, the user's language as onCreate narrowed it, before super sees it.
        if ("zh_CN".equals(newConfig.locale.toString())) {
            newConfig.locale = Locale.SIMPLIFIED_CHINESE;
        } else if ("zh_TW".equals(newConfig.locale.toString())) {
            newConfig.locale = Locale.TRADITIONAL_CHINESE;
        } else {
            newConfig.locale = Locale.getDefault();
        }
        super.onConfigurationChanged(newConfig);
    }
}
