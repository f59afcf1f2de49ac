package com.vungle.warren;

/**
 * A marker interface.
 */
public interface Sentinel {

}
