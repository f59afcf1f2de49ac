/*
 * Stand-in for the Vungle SDK's playback listener type.
 */
package com.vungle.warren.ui.contract;

public interface PlaybackListener {
}
