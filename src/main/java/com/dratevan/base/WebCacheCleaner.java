package com.dratevan.base;

import android.webkit.WebStorage;

/**
 * Clears what WebView keeps for web pages besides its database files: local storage and web
 * databases of every origin.
 */
final class WebCacheCleaner {
    /**
     * WebStorage is process-wide, so every WebView of the app loses its data.
     */
    static void clear() {
        WebStorage.getInstance().deleteAllData();
    }
}
