/*
 * Holds a fixed build timestamp, in epoch milliseconds, as a shared Date.
 */
package com.appodeal.buildinfo;

final public class BuildInfo {
    final static public java.util.Date buildDate = new java.util.Date(1596029006165L);
}
