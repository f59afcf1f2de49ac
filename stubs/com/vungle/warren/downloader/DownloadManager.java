/*
 * Stand-in for the Vungle SDK's downloader type.
 */
package com.vungle.warren.downloader;

public interface DownloadManager {
}
