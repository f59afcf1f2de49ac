/*
 * Forwards log calls to LogUtils, passing the activity itself as the Taggable source.
 */
package com.dratevan.base.activities;

import android.app.Activity;

import com.dratevan.base.Taggable;
import com.dratevan.base.util.LogUtils;

public abstract class LoggingActivity extends Activity implements Taggable {
    public void logException(Throwable e) {
        LogUtils.logException(this, e);
    }

    public void logExceptionWithTag(Throwable e, String tag) {
        LogUtils.logException(this, e, tag);
    }

    public void logMessage(String msg) {
        LogUtils.logTagged(this, msg);
    }

    public void logValue(String msg, Object value) {
        LogUtils.logTagged(this, msg, value);
    }

    public void logValues(String msg, Object o1, Object o2, Object o3) {
        LogUtils.logTagged(this, msg, o1, o2, o3);
    }

    public void logPair(String msg, Object o1, Object o2) {
        LogUtils.logTagged(this, msg, o1, o2);
    }

    /**
     * Uses the runtime class, so a StartActivity instance logs under "StartActivity", not under
     * "LoggingActivity".
     */
    @Override
    public String getTag() {
        return this.getClass()
                .getSimpleName();
    }
}
