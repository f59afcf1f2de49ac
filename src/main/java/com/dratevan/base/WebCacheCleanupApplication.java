/*
 * Deletes the WebView database files and clears the web cache on each app start, after the
 * superclass's onCreate has run.
 */
package com.dratevan.base;

import com.dratevan.base.util.LogUtils;
import com.dratevan.base.WebCacheCleaner;

public abstract class WebCacheCleanupApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        // Each step has its own try, so one failure doesn't stop the others; failures are only
        // logged.
        try { deleteDatabase("webview.db"); } catch (Throwable t) { LogUtils.logException("PatchedApplication", t); }
        try { deleteDatabase("webviewCache.db"); } catch (Throwable t) { LogUtils.logException("PatchedApplication", t); }
        try { WebCacheCleaner.clear(); } catch (Throwable t) { LogUtils.logException("PatchedApplication", t); }
    }
}
