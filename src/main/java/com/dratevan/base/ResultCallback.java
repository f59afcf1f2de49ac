/*
 * Callback for one untyped result. AppodealAdExtender passes the stored show id through it.
 */
package com.dratevan.base;

public interface ResultCallback {
    void onResult(Object value);
}
