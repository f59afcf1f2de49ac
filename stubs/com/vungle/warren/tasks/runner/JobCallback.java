/*
 * Stand-in for the Vungle SDK's job callback type.
 */
package com.vungle.warren.tasks.runner;

public interface JobCallback {
}
