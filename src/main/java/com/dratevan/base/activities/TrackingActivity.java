/*
 * Gives each activity its own TrackingThread and reports to it by posting handler messages whose
 * arg1 holds a MessageType ordinal, with names, actions and values in a Bundle. onCreate starts
 * the thread and waits about a second for its handler. onStart and onStop then send START and
 * STOP, and onDestroy quits the thread's looper. Every send goes through getHandler, which yields
 * null, so the message is dropped, when the thread is missing, not alive or has no handler yet.
 */
package com.dratevan.base.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * The Class TrackingActivity.
 */
public abstract class TrackingActivity extends LoggingActivity {
    /** The worker. */
    private TrackingThread worker;

    /**
     * Sends a start or stop message to the tracking thread.
     *
     * @param start the start
     */
    public void sendStartStop(boolean start) {
        Handler h = this.getHandler();
        if (h == null) {
            return;
        }
        Message msg = h.obtainMessage();
        TrackingThread.MessageType type = start ? TrackingThread.MessageType.START
                : TrackingThread.MessageType.STOP;
        // The receiving side decodes the type from this ordinal, so reordering MessageType changes
        // what each sent value means.
        msg.arg1 = type.ordinal();
        h.sendMessage(msg);
    }

    public void sendVariable(String name, String value) {
        Handler h = this.getHandler();
        if (null == h)
            return;
        Message msg = h.obtainMessage();
        msg.arg1 = TrackingThread.MessageType.SET_VAR.ordinal();
        Bundle bundle = new Bundle();
        // Names and values travel as strings under the keys' toString forms; sendEvent reuses the
        // VALUE key for a long.
        bundle.putString(TrackingThread.TrackingKey.NAME.toString(), name);
        bundle.putString(TrackingThread.TrackingKey.VALUE.toString(), value);
        msg.setData(bundle);
        h.sendMessage(msg);
    }

    /**
     * Send event.
     *
     * @param category the category
     * @param action   the action
     * @param withData the with data
     * @param data     the data
     */
    private void sendEvent(String category,
                           String action, boolean withData, long data) {
        Handler h = this.getHandler();
        if (null == h)
            return;
        Message msg = h.obtainMessage();
        msg.arg1 = TrackingThread.MessageType.EVENT.ordinal();
        Bundle bundle = new Bundle();
        bundle.putString(TrackingThread.TrackingKey.CATEGORY.toString(), category);
        bundle.putString(TrackingThread.TrackingKey.ACTION.toString(), action);
        // Without data the VALUE key is left out entirely, so trackEventNoValue sends no value
        // rather than a zero.
        if (withData) {
            bundle.putLong(TrackingThread.TrackingKey.VALUE.toString(), data);
        }
        msg.setData(bundle);
        h.sendMessage(msg);
    }

    /**
     * Track event.
     *
     * @param category the category
     * @param action   the action
     * @param data     the data
     */
    public void trackEvent(String category, String action,
                           long data) {
        sendEvent(category, action, true, data);
    }

    /**
     * Track event without a value.
     *
     * @param category the category
     * @param action   the action
     */
    public void trackEventNoValue(String category, String action) {
        sendEvent(category, action, false, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            this.worker = new TrackingThread(this);
            this.worker.start();
            // The post-increment allows at most 10 sleeps of 100 ms, about one second; if the
            // handler is still null afterwards creation continues and later sends are dropped.
            int waits = 0;
            while (null == this.worker.handler
                    && waits++ < 10) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // An interrupt ends onCreate early; the thread has already started and its
                    // handler may still appear later.
                    return;
                }
            }
        } catch (Throwable e) {
            this.logException(e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendStartStop(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sendStartStop(false);
    }

    @Override
    protected void onDestroy() {
        Handler h = getHandler();
        // The looper is quit before super.onDestroy, and only when a handler is available.
        if (null != h)
            h.getLooper()
                    .quit();
        super.onDestroy();
    }

    /**
     * Gets the handler.
     *
     * @return the handler
     */
    private Handler getHandler() {
        // The handler is used only while the worker exists and is alive; each null result is also
        // logged.
        final Handler handler = this.worker != null
                && this.worker.isAlive() ? this.worker.handler : null;
        if (null == handler) {
            logMessage("handler is null");
        }
        return handler;
    }
}
