package com.dratevan.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.dratevan.base.activities.TrackingActivity;
import com.dratevan.base.listeners.ResultListener;

import java.lang.ref.WeakReference;

/**
 * Background task followed by a modal {@code ProgressDialog}, implicitly tracking usage.
 * Calls {@link #onTaskStarted()} before and {@link #onTaskSucceeded(Object)} after the background work.
 * @param <ActivityType> instance of {@link TrackingActivity} subclass containing the current form
 * @param <Params> type of invocation parameters
 * @param <Result> type of computation results
 */
public abstract class ProgressTask<ActivityType extends TrackingActivity, Params, Result> extends
    com.google.android.cOM6.COm9_2<Params, Integer, Result> implements ResultListener
{
    /**
     * A weak reference, so the task does not keep a destroyed activity alive.
     */
    private final WeakReference<ActivityType> activityRef;
    private final ProgressDialog progressDialog;
    private final String startMessage;

    /**
     * Creates the task and shows its progress dialog.
     * @param activity the containing activity, used both to source string constants and to track usage
     * @param startMessageRes string resource ID of the tracked event name
     * @param progressMessageRes string resource ID of the initial progress message
     */
    public ProgressTask(ActivityType activity, int startMessageRes, int progressMessageRes) {
        activityRef = new WeakReference<>(activity);
        startMessage = activity.getResources().getString(startMessageRes);
        // The dialog is shown at once in the constructor, and shown again when the task starts.
        progressDialog = ProgressDialog.show(activity, "", activity.getResources().getString(progressMessageRes),
            false);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the dialog cancels the task with the true flag.
                cancel(true);
            }
        });
    }

    @Override
    public void beforeExecute() {
        // If the activity is unavailable, tracking, the start hook and the dialog are all skipped.
        try {
            getActivity().trackEventNoValue(startMessage, "start");
            super.beforeExecute();
            onTaskStarted();
            progressDialog.show();
        } catch (ActivityUnavailableException e) {
            // ignore
        }
    }

    @Override
    public void onPostExecute(Result data) {
        try {
            getActivity().trackEventNoValue(startMessage, "end");
            super.onPostExecute(data);
            onTaskSucceeded(data);
        } catch (ActivityUnavailableException e) {
            // ignore
        } finally {
            // The dialog is dismissed even when the activity is gone; errors from a detached
            // window are ignored.
            try {
                progressDialog.dismiss();
            } catch (Throwable t) {
                // ignore
            }
        }
    }

    /**
     * The task has started its job.
     */
    protected abstract void onTaskStarted();

    /**
     * The task has finished successfully.
     * @param result result of the background computation
     */
    protected abstract void onTaskSucceeded(Result result);

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        ProgressDialog dialog = progressDialog;
        // values[0] is a string resource ID, and values[1], if present, formats into it, as in
        // "%d%%" with 40 giving "40%".
        if (values != null && values.length > 0 && dialog != null) {
            try {
                String message = getActivity().getResources().getString(values[0]);
                if (values.length > 1)
                    message = String.format(message, values[1]);
                dialog.setMessage(message);
            } catch (ActivityUnavailableException e) {
                // ignore
            }
        }
    }

    /**
     * True once the task was cancelled or has finished, so work done for it may stop.
     */
    @Override
    public boolean isAvailable() {
        return isDone();
    }

    @Override
    public void onResult(int sampleSize) {
        // Forwards the sample size as a progress value.
        publishProgress(sampleSize);
    }

    /**
     * Retrieves the current activity. Throws an exception if it is destroyed in order to break execution of
     * the asynchronous task.
     * @return activity containing the current task
     * @throws ActivityUnavailableException if the activity is gone or finishing
     */
    protected ActivityType getActivity() {
        // Any missing or finishing activity throws, so callers stop the current step.
        if (activityRef == null) {
            throw new ActivityUnavailableException();
        }

        ActivityType activity = activityRef.get();
        if (activity == null) {
            throw new ActivityUnavailableException();
        }

        if (activity.isFinishing()) {
            throw new ActivityUnavailableException();
        }

        return activity;
    }
}
