/*
 * Base class with logging helpers that forward to LogUtils, passing the object itself as the first
 * argument. It implements Taggable without defining getTag, so each concrete subclass supplies the
 * tag.
 */
package com.dratevan.base;

import com.dratevan.base.util.LogUtils;

public abstract class BaseLogger implements Taggable {
    public void logException(Throwable e) {
        LogUtils.logException(this, e);
    }

    public void logWarning(String message) {
        LogUtils.logWarning(this, message);
    }

    public void logDebug(String message) {
        LogUtils.logTagged(this, message);
    }

    public void logValue(String name, Object value) {
        LogUtils.logTagged(this, name, value);
    }

    public void logPair(String name1, Object value1, Object value2) {
        LogUtils.logTagged(this, name1, value1, value2);
    }

    public void logTriple(String name1, Object value1, Object value2, Object value3) {
        LogUtils.logTagged(this, name1, value1, value2, value3);
    }

    public void logVerbose(String message) {
        // Goes to logInfo rather than logTagged, unlike logDebug.
        LogUtils.logInfo(this, message);
    }

    public void logMessage(String name, Object value) {
        // These two use LogUtils.logFormatted instead of logTagged.
        LogUtils.logFormatted(this, name, value);
    }

    public void logMessagePair(String name, Object value1, Object value2) {
        LogUtils.logFormatted(this, name, value1, value2);
    }
}
