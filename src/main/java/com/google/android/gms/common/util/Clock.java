/*
 * Declares three no-argument methods, each returning a long, for implementing classes to supply.
 */
package com.google.android.gms.common.util;

public interface Clock {
    public long COM8();

    public long cOm7();

    public long lpT3();
}
