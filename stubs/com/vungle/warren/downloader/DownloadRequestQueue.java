/*
 * Stand-in for the Vungle SDK's download queue type.
 */
package com.vungle.warren.downloader;

public interface DownloadRequestQueue {
}
