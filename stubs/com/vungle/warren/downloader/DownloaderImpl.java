/*
 * Stand-in for the Vungle SDK's downloader: it downloads nothing.
 */
package com.vungle.warren.downloader;

import com.vungle.warren.utility.ContextUtils;

import java.util.concurrent.Executor;

public class DownloaderImpl implements DownloadManager {
    public static final int DEFAULT_POLICY = 0;

    public DownloaderImpl(DownloadRequestQueue queue, int policy, int maxConcurrent, ContextUtils contextUtils,
                          Executor executor) {
    }
}
