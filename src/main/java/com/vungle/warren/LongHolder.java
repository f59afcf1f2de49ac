/*
 * A mutable box for one long, zero until setValue is called.
 */
package com.vungle.warren;

public class LongHolder {

    private long value;

    public void setValue(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
