/*
 * Runs filter application as a background job on a one-thread pool. The job reads backed-up pixels
 * from a cache file, runs the chosen filter, writes the result to a second cache file, loads it
 * into the source bitmap and asks the view to redraw. Between steps it checks the result listener
 * and stops early once isAvailable() returns true. getCallback yields no callback and download
 * returns null on every path, so the outcome reaches the screen through the shared bitmap and
 * view, not through the job result.
 */
package com.dratevan.base.filter.service;

import android.app.Activity;

import com.image.filter.core.PixelFilter;
import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.filter.FilterParams;
import com.dratevan.base.jobs.JobCallback;
import com.dratevan.base.jobs.JobRunner;
import com.dratevan.base.jobs.SingleSlotQueue;
import com.dratevan.base.listeners.ResultListener;
import com.dratevan.base.util.BitmapUtils;
import com.dratevan.base.util.FileOps;
import com.dratevan.base.util.PausableThreadPool;
import com.dratevan.base.util.StorageDirs;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class FilterApplyService extends JobRunner<FilterParams, FilterParams> {

    public FilterApplyService(Activity activity) {
        super(activity);
    }

    @Override
    protected JobCallback<FilterParams, FilterParams> getCallback(FilterParams params) {
        return null;
    }

    @Override
    protected PausableThreadPool createExecutor() {
        // One core thread and one maximum thread, so filter jobs run one at a time; an idle thread
        // is kept for five seconds.
        return new PausableThreadPool(1, 1, 5L, TimeUnit.SECONDS, new SingleSlotQueue<>());
    }

    @Override
    protected FilterParams download(FilterParams params, ResultListener listener) throws Throwable {
        logDebug("PROCESSING FILTER");
        // The host is needed both to build the filter and to process pixels; if the activity is
        // gone, no file is read or written.
        EditorActivity activity = (EditorActivity) getActivity();
        if (activity == null) {
            logDebug("activity is null do nothing");
            return null;
        }
        // One int per pixel, so the backup file must hold pixels for exactly these dimensions.
        int[] src = new int[params.width*params.height];
        BitmapUtils.readPixelsFromFile(src, StorageDirs.getCacheFile(params.context, "FILTER_BACKUP"));
        // This check and those below drop the job before the next costly step once the listener
        // reports available.
        if (listener != null && listener.isAvailable()) {
            return null;
        }
        PixelFilter filter = params.filter.createPreview(activity);
        int[] dest = params.filter.process(filter, src, params.width, params.height, activity);
        if (listener != null && listener.isAvailable()) {
            return null;
        }
        File modified = StorageDirs.getCacheFile(params.context, "FILTER_MODIFIED");
        BitmapUtils.writePixelsToFile(dest, modified);
        if (listener != null && listener.isAvailable()) {
            return null;
        }

        // Copies the filtered pixels into the source bitmap in place; they only appear after
        // postInvalidate below.
        BitmapUtils.loadBitmapPixels(modified, params.source.getBitmap());
        if (listener != null && listener.isAvailable()) {
            BitmapUtils.loadBitmapPixels(modified, params.source.getBitmap());
            return null;
        }
        // postInvalidate is used because this runs on a worker thread, where invalidate may not be
        // called.
        params.view.postInvalidate();
        // The modified file is removed once its pixels are in the bitmap, while the backup file
        // stays, so later runs start again from the unfiltered pixels.
        FileOps.deleteQuietly(modified);
        if (listener != null && listener.isAvailable()) {
            BitmapUtils.loadBitmapPixels(modified, params.source.getBitmap());
        }
        return null;
    }

    @Override
    public String getTag() {
        return "FilterApplyService";
    }
}
