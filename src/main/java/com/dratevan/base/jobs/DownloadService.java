/*
 * Runs DownloadInfo jobs on JobRunner's pool, saving each URL either to a numbered file in a cache
 * directory or to memory, and checking or recording its hash. Construction empties that directory
 * or creates it. start also pauses the pool when there is no connection and registers a
 * ConnectivityReceiver, whose broadcasts resume or pause the pool through onConnectivityChanged;
 * stop unregisters it. Results and failures go to the job's own callback.
 */
package com.dratevan.base.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dratevan.base.listeners.ResultListener;
import com.dratevan.base.util.FileDownloader;
import com.dratevan.base.util.FileOps;
import com.dratevan.base.util.PausableThreadPool;
import com.dratevan.base.util.StorageDirs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadService extends JobRunner<DownloadInfo, DownloadInfo> {
	private ConnectivityReceiver receiver;
	// Shared by every instance, since they all download into the same directory.
	private static final AtomicInteger nextFileId = new AtomicInteger();

	public DownloadService(Activity activity) {
		super(activity);
		// Files left from before are removed; a failure to delete is only logged.
		File d = getDownloadDir(activity);
		if (d.exists()) {
			try {
				FileOps.deleteContents(d);
			} catch (IOException e) {
				logException(e);
			}
		} else {
			d.mkdirs();
		}
	}

	private File getDownloadDir(Context context) {
		return StorageDirs.getCacheFile(context, "D");
	}

	@Override
	protected DownloadInfo download(DownloadInfo job, ResultListener listener) throws Throwable {
		// With no live Activity the method returns null, which execute counts as a used attempt
		// and JobRunnable passes to onJobDone as the result.
		Activity context = getActivity();
		if (context == null) {
			logDebug("activity is null do nothing");
			return null;
		}
		String hash;
		File file = null;
		ByteArrayOutputStream baos = null;
		// In-memory jobs buffer the whole response; the string FileDownloader returns is what gets
		// compared as the hash.
		if (job.inMemory) {
			logValue("URL %s in memory download start", job.url);
			baos = new ByteArrayOutputStream();
			hash = FileDownloader.download(job.url, baos, listener);
		} else {
			logValue("URL %s to file download start", job.url);
			// File names are sequential numbers, taken atomically so that no two downloads share one.
			file = new File(getDownloadDir(context), String.valueOf(nextFileId.getAndIncrement()));
			hash = FileDownloader.download(job.url, file, listener);
		}
		logPair("URL %s with hash=%s downloaded", job.url, hash);
		if (job.expectedHash != null) {
			if (!job.expectedHash.equals(hash)) {
				logTriple("For URL %s hash %s is not equal to expected %s", job.url, hash, job.expectedHash);
				// A mismatch removes the file and throws so this attempt counts as failed; the
				// caller's failure path retries it while attempts remain.
				FileOps.deleteEntry(file);
				throw new RuntimeException(String.format("Downloaded file's %s hash %s is not equals expected %s", job.url, hash, job.expectedHash));
			}
		} else {
			// With no expected hash, the first download's hash is stored, so any later re-download
			// of this job must produce the same hash.
			job.expectedHash = hash;
		}
		if (job.inMemory) {
			job.bytes = baos.toByteArray();
		} else {
			job.filePath = file.getAbsolutePath();
		}
		return job;
	}

	private boolean isNetworkAvailable(Activity context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// Connected only when there is an active network and it reports itself connected.
		return ni != null && ni.isConnected();
	}

	@Override
	public synchronized void start(Context nul, ResultListener listener) {
		// super.start replaces the executor, so the pause below applies to the new pool, and
		// connectivity is checked again on every start.
		super.start(nul, listener);
		Activity context = getActivity();
		if (context == null)
			return;
		PausableThreadPool executor = this.executor;
		if (executor == null)
			return;
		// Starting offline keeps jobs queued until the receiver sees the network come back.
		if (!isNetworkAvailable(context)) {
			executor.pause();
		}
		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		// A receiver that an earlier start registered stays, so it is never registered twice.
		if (receiver == null)
			context.registerReceiver(receiver = new ConnectivityReceiver(this), filter);
	}

	@Override
	public synchronized void stop(Context context, ResultListener listener) {
		super.stop(context, listener);
		if (receiver != null) {
			// Unregisters through the context passed to stop, not through the Activity reference.
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	@Override
	protected JobCallback<DownloadInfo, DownloadInfo> getCallback(DownloadInfo job) {
		// Each job carries its own callback; a null one means results and failures are only
		// logged.
		return job.callback;
	}

	/**
	 * Called by the receiver on each connectivity broadcast. It is synchronized with start and
	 * stop, so it never sees a pool half replaced.
	 */
	synchronized void onConnectivityChanged() {
		PausableThreadPool executor = this.executor;
		if (executor == null)
			return;
		Activity context = getActivity();
		if (context == null)
			return;
		if (isNetworkAvailable(context)) {
			executor.resume();
		} else {
			executor.pause();
		}
	}

	@Override
	public String getTag() {
		return "DownloadService";
	}
}
