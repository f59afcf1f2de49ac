/*
 * Stand-in for the MeldeZo ad SDK: why a load or show failed.
 */
package com.meldezo.sdk;

public enum AdError {
    NoFill,
    InternalError,
    RendererNotReady
}
