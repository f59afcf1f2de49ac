package com.dratevan.base.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.image.filter.core.PixelFilter;
import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.cache.PageCacheProto.PageTags;
import com.dratevan.base.cache.PageCacheProto.CacheIndex;
import com.dratevan.base.controls.BitmapControl;
import com.dratevan.base.controls.ImageEditorView;
import com.dratevan.base.filter.ui.FilterIconService;
import com.dratevan.base.filter.service.FilterApplyService;
import com.dratevan.base.util.BitmapUtils;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.StorageDirs;

import java.io.IOException;

/*
 * Applies filters to the image of an editor view and keeps a backup of the
 * original pixels so that they can be restored.
 */
public class FilterRenderer
{
	public final int width, height;
	private final FilterFlag doneFlag;
	private final FilterFlag cancelFlag;
	private final ImageEditorView view;
	private final FilterApplyService pipeline;
	private final FilterIconService filter;
	private final BitmapControl source;

	/*
	 * Stops the processing of any pending filter tasks.
	 */
	public synchronized void applyFilter()
	{
		// Cancel all tasks.
		cancelFlag.setCancelled(true);
		// The done flag is also set so that a thread in render stops waiting.
		doneFlag.setCancelled(true);
		filter.stop(view.getContext(), cancelFlag);
		pipeline.stop(view.getContext(), cancelFlag);
	}

	/**
	 * Waits until all filtering tasks are completed.
	 */
	public void render()
		throws InterruptedException
	{
		// The wait ends when the jobs are done or applyFilter sets the done flag, which is cleared
		// afterwards so that jobs queued later are not treated as finished.
		pipeline.awaitCompletion(doneFlag);
		doneFlag.setCancelled(false);
	}

	/**
	 * Restores the source image from the backup in the background.
	 */
	public void restoreBackup()
		throws IOException
	{
		// Runs on an AsyncTask, so the pixels are not yet restored when this method returns and
		// IOException is never thrown here.
		LoadBitmapTask task = new LoadBitmapTask();
		task.execute();
	}

	/**
	 * Creates a new image loader associated with the given view. To be sure
	 * that the filter changes have been applied the client must call
	 * {@link #render() load}. If the loader is no longer going to be used,
	 * call {@link #applyFilter() terminate} to stop the job service.
	 */
	public FilterRenderer(ImageEditorView view, BitmapControl source, int iconSize)
		throws IOException
	{
		EditorActivity context = (EditorActivity)view.getContext();
		cancelFlag = new FilterFlag();
		doneFlag = new FilterFlag();
		// This renderer makes its own icon service and pipeline, both attached with the cancel
		// flag that applyFilter sets.
		filter = new FilterIconService(context, iconSize);
		filter.start(context, cancelFlag);
		pipeline = new FilterApplyService(context);
		pipeline.start(context, cancelFlag);
		this.view = view;
		this.source = source;
		view.clearRestoreFlag();
		// Save the source image so the user can revert the changes
		// later if necessary.
		Bitmap bitmap = source.getBitmap();
		// The size is fixed at construction and is copied into every job from applyTo.
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		// The backup is written in the background; a restore requested before this task ends may
		// read an older or missing file.
		SaveBitmapTask task = new SaveBitmapTask();
		task.execute();
	}

	public CacheIndex getHost()
	{
		return ((EditorActivity)view.getContext()).getCacheIndex();
	}

	/**
	 * Requests the application of a filter to the source image. When this
	 * call returns, the job has only been queued.
	 */
	public <T extends PixelFilter> void applyTo(Filter<T, PageTags> filter, Context context)
		throws IOException
	{
		FilterParams job = new FilterParams();
		// Set the filter to apply on the selected image.
		job.filter = filter;
		job.context = context;
		job.width = width;
		job.height = height;
		job.view = view;
		job.source = source;
		// Queues the job together with the done flag that render waits on.
		pipeline.enqueue(job, doneFlag);
	}

	/*
	 * A job to save the original image. The saved version can be
	 * restored by the user.
	 */
	private class SaveBitmapTask extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				BitmapUtils.saveBitmapPixels(
						source.getBitmap(),
						StorageDirs.getCacheFile(view.getContext(), "FILTER_BACKUP"));
			}
			catch (IOException e)
			{
				// A failed save is only logged, so a later restore may find no backup.
				LogUtils.logException("SaveBitmapJob", e);
			}
			return null;
		}

	}

	/*
	 * A job to copy the saved original pixels back into the source bitmap.
	 */
	private class LoadBitmapTask extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				BitmapUtils.loadBitmapPixels(StorageDirs.getCacheFile(view.getContext(), "FILTER_BACKUP"),
													  source.getBitmap());
			}
			catch (IOException e)
			{
				LogUtils.logException("LoadBitmapJob", e);
			}

			return null;
		}

	}
}
