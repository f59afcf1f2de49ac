/*
 * Runs tracking calls on a dedicated looper thread so the main thread only posts messages. Senders
 * put a MessageType ordinal in arg1 and the values in the message's Bundle under TrackingKey
 * names; TrackingHandler decodes them and calls the matching method, which forwards to the tracker
 * held by the application. The activity is held weakly, and messages are ignored once it is
 * collected or finishing. The handler field stays null until run has prepared the looper, so
 * messages can be sent only after the thread has started and reached that point.
 */
package com.dratevan.base.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dratevan.base.BaseApplication;
import com.dratevan.base.Taggable;
import com.dratevan.base.listeners.IntentLauncher;
import com.dratevan.base.util.LogUtils;

import java.lang.ref.WeakReference;

class TrackingThread extends Thread implements Taggable {
    private static final String TAG = "TrackingThread";

    public Handler handler;

    /**
     * Weak so that a running thread does not keep a destroyed activity in memory.
     */
    private final WeakReference<TrackingActivity> activityRef;

    public TrackingThread(final TrackingActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    private void logPrepare() {
        LogUtils.logTag(getTag(), "Prepare");
    }

    private void logExit() {
        LogUtils.logTag(getTag(), "Exit");
    }

    @Override
    public void run() {
        setName("track");
        logPrepare();
        Looper.prepare();
        handler = new TrackingHandler(this);
        // Blocks while processing messages until the looper is quit; only then is the exit logged.
        Looper.loop();
        logExit();
    }

    private void startTracking() {

    }

    private void stopTracking() {

    }

    private void setVariable(final String name, final String value) {
        final TrackingActivity a = getActivity();
        if (a == null) {
            return;
        }
        // The tracker is read from the application on each call, so one set later is picked up;
        // with no tracker, the error is logged and the variable is dropped.
        final IntentLauncher tracker = ((BaseApplication) a.getApplication()).tracker;
        if (tracker == null) {
            LogUtils.logError(this, "No tracking service found");
            return;
        }
        tracker.setVariable(a, name, value);

    }

    private void trackEvent(final String category, final String action, final long value) {
        LogUtils.logFormatted(getTag(), "trackEvent category=%s, action=%s", category, action);
        final TrackingActivity a = getActivity();
        if (a == null) {
            return;
        }
        final IntentLauncher tracker = ((BaseApplication) a.getApplication()).tracker;
        if (tracker == null) {
            LogUtils.logError(this, "No tracking service found");
            return;
        }
        // Event delivery goes through the application's tracker; without one the event
        // is logged as an error and lost.
        tracker.trackEvent(a, category, action, value);
    }

    private TrackingActivity getActivity() {
        return activityRef.get();
    }

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * Order matters: senders encode these by ordinal in arg1.
     */
    enum MessageType {
        START,
        STOP,
        SET_VAR,
        EVENT
    }

    enum TrackingKey {
        VALUE,
        NAME,
        CATEGORY,
        ACTION
    }

    private static class TrackingHandler extends Handler {
        private final TrackingThread owner;

        public TrackingHandler(final TrackingThread owner) {
            this.owner = owner;
        }

        @Override
        public void handleMessage(final Message msg) {
            final Activity a = owner.getActivity();
            if (a == null || a.isFinishing()) {
                return;
            }
            final Bundle data = msg.getData();
            // arg1 must be a valid ordinal: for example 3 selects EVENT, and a value outside 0 to
            // 3 throws.
            final MessageType messageType = MessageType.values()[msg.arg1];
            LogUtils.logFormatted(TAG, "Got an incoming message from the main thread , %s", messageType);
            switch (messageType) {
                case START:
                    owner.startTracking();
                    break;
                case STOP:
                    owner.stopTracking();
                    break;
                case SET_VAR:
                    owner.setVariable(data.getString(TrackingKey.NAME.toString()), data.getString(TrackingKey.VALUE.toString()));
                    break;
                case EVENT:
                    // A missing VALUE entry defaults to 0.
                    owner.trackEvent(data.getString(TrackingKey.CATEGORY.toString()), data.getString(TrackingKey.ACTION.toString()), data.getLong(TrackingKey.VALUE.toString(), 0L));
                    break;
            }
        }
    }
}
