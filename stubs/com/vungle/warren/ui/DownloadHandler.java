/*
 * Stand-in for the Vungle SDK's download handler type.
 */
package com.vungle.warren.ui;

public interface DownloadHandler {
}
