/*
 * Contract for a control that can be reset or given a typed value and a flag.
 */
package com.dratevan.base.controls;

public interface Settable<T> {
    void reset();
    void setValue(T value);
    void setFlag(boolean value);
}
