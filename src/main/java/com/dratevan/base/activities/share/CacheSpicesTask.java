/*
 * Prefetches every spice image listed in the activity's configuration in the background, reporting
 * download counts as progress. onPreExecute starts a private SpiceService and a listener that
 * republishes each count. The background step copies the activity's config into that service,
 * starts the prefetch and blocks until the downloader finishes. On result or cancellation the
 * private service is stopped and cleared, and a null result shows a completion toast.
 */
package com.dratevan.base.activities.share;

import android.widget.Toast;

import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.config.SpiceService;
import com.dratevan.base.config.proto.SpiceConfigProto;
import com.dratevan.base.listeners.ResultListener;
import com.dratevan.base.util.LogUtils;
import com.dratevan.photofunfree2.R;

public class CacheSpicesTask extends EditorTask<Void, Throwable> {

	/**
	 * Private service started in onPreExecute and stopped by releaseCacheManager; it is null
	 * before the start and after the release.
	 */
	private SpiceService cacheManager;
	private ResultListener publishListener;

	public CacheSpicesTask(EditorActivity activity) {
		super(activity,R.string.task_category_cache,R.string.wait_caching_image);
		activity.loadAds();
	}

	@Override
	protected void onPreExecute() {
		EditorActivity a = getActivity();
		if(a==null) return;
		cacheManager = new SpiceService(a);
		cacheManager.start(a,null);
		// Forwards each downloader count to the progress display with the "n to download" message;
		// isAvailable lets the downloader ask whether this task can still receive updates.
		publishListener = new ResultListener(){
			@Override
			public void onResult(int pub){
				LogUtils.logTagged(CacheSpicesTask.this,"pub=%d",pub);
				publishProgress(new Integer[]{R.string.wait_to_download_n,pub});
			}
			@Override
			public boolean isAvailable(){
				return CacheSpicesTask.this.isAvailable();
			}
		};
	}

	@Override
	public Throwable doInBackgroundChecked(Void...params){
		return cacheSpices(params);
	}

	@Override
	protected void onResult(Throwable exception){
		showCacheResult(exception);
	}

	public Throwable cacheSpices(Void... whatever){
		try{
			EditorActivity a = getActivity();
			// A missing activity, filter chain or config ends the task quietly with a null result,
			// which the result handler treats the same as success.
			if(a==null) return null;
			SpiceService spiceService = a.getFilterChain();
			if(spiceService==null) return null;
			SpiceConfigProto.ConfigMessage config = spiceService.getConfig();
			if(config==null) return null;
			cacheManager.setConfig(config);
			int count = cacheManager.prefetchAll();
			LogUtils.logTagged(CacheSpicesTask.this,"Sum=%d",count);
			publishProgress(new Integer[]{R.string.wait_to_download_n,count});
			// Blocks the background thread until downloads finish, while publishListener relays
			// the progress counts.
			cacheManager.getDownloader().awaitCompletion(publishListener);
		} catch(Throwable t){
			return t;
		}
		return null;
	}

	protected void showCacheResult(Throwable exception) {
		releaseCacheManager();
		EditorActivity a = getActivity();
		if(a==null) return;
		a.handleTaskError(exception,true);
		if(exception==null){
			Toast.makeText(a,"Images caching completed",Toast.LENGTH_LONG).show();
		}
	}

	private void releaseCacheManager() {
		// The field is cleared before stopping, even when the activity is gone, so a later call,
		// such as a cancel after the result, finds null and stops nothing twice.
		SpiceService spiceService = cacheManager;
		cacheManager = null;
		EditorActivity a = getActivity();
		if(a==null) return;
		if(spiceService!=null) spiceService.stop(a,null);
	}

	@Override
	protected void onCancelled() {
		releaseCacheManager();
	}

	@Override public String getTag(){
		return "CacheSpicesTask";
	}

	@Override protected boolean needsSpiceService() {
		return true;
	}

}
