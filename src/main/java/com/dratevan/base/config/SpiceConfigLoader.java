/*
 * Loads the bundled config for a BaseActivity and hands it to the SpiceService the activity
 * exposes, or records an error on that service when deserialization returns null. The activity
 * comes from ActivityWorker.getActivity. Both the service lookup and the preference read return
 * null once no activity is available.
 */
package com.dratevan.base.config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dratevan.base.activities.ActivityCallbacks;
import com.dratevan.base.activities.BaseActivity;
import com.dratevan.base.config.proto.SpiceConfigProto.ConfigMessage;
import com.dratevan.base.listeners.ResultListener;
import com.dratevan.base.jobs.ActivityWorker;

public class SpiceConfigLoader extends ActivityWorker<BaseActivity> {

    private ConfigMessage config;

    public SpiceConfigLoader(BaseActivity activity) {
        super(activity);
    }

    @Override
    public String getTag() {
        return "SpiceConfigLoader";
    }

    /**
     *  Deserializes the bundled config and hands it to the activity's service
     */
    public void load(Context context,
                     ResultListener listener)
    {
        getConfig();
        BaseActivity activityRef = getActivity();
        SpiceService callback = getCallback();

        if (activityRef != null && callback != null) {
            // Deserialization runs synchronously on the calling thread.
            ConfigMessage configMessage = SpiceConfigDeserializer.deserialize(activityRef);

            if (configMessage != null) {
                callback.setConfig(configMessage);
            } else {
                // A missing config is reported to the service as an error instead of being thrown.
                callback.setLastError(new RuntimeException("Config was not loaded"));
            }
        }
    }

    public void reset(Context context,
                      ResultListener listener)
    {
        config = null;
    }

    /**
     * Returns the string stored under key config in the private preferences file spice, or null
     * when there is no activity or no such key.
     */
    public String getConfig() {
        Activity activityRef = getActivity();

        if (activityRef == null) {
            return null;
        }

        SharedPreferences prefs = activityRef.getSharedPreferences("spice", Context.MODE_PRIVATE);
        return prefs == null ? null : prefs.getString("config", null);
    }

    SpiceService getCallback() {
        Activity activityRef = getActivity();

        if (activityRef == null) {
            return null;
        }

        // Only activities implementing ActivityCallbacks supply a service; any other activity
        // gives null, and then load does nothing.
        return activityRef instanceof ActivityCallbacks
                ? ((ActivityCallbacks) activityRef).getFilterChain() : null;
    }
}
