/*
 * Stand-in for Fabric's kit base class.
 */
package io.fabric.sdk.android;

/**
 * A Fabric feature set, such as Crashlytics.
 */
public abstract class Kit {
}
