/*
 * Waits in the background until the activity's SpiceService has a loaded configuration, then loads
 * the saved editor model and reloads the photo view's layers. The wait loop polls every 100 ms and
 * logs state. While the service reports a last error, it shows an error message. It stops with a
 * null result if the activity disappears. On a null result the photo-loaded callback runs; on
 * cancellation the activity returns to its start screen.
 */
package com.dratevan.base.activities.share;

import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.cache.EditorModelHelper;
import com.dratevan.base.cache.PageCacheProto;
import com.dratevan.base.config.SpiceService;
import com.dratevan.base.util.LogUtils;
import com.dratevan.photofunfree2.R;

public class LoadPhotoTask extends EditorTask<Void,Throwable> {

	public LoadPhotoTask(EditorActivity a){
		super(a,R.string.task_category_loading,R.string.wait_loading_image);
		a.loadAds();
	}

	@Override
	protected void onPreExecute() {}

	@Override
	public Throwable doInBackgroundChecked(Void...params){
		return loadPhoto(params);
	}

	@Override
	protected void onResult(Throwable exception){
		showError(exception);
	}

	public Throwable loadPhoto(Void... whatever){
		try{
			SpiceService spiceService;
			publishProgress(R.string.wait_loading_config);
			// There is no timeout: the loop exits only once a config exists or the activity is
			// gone.
			for(;;){
				EditorActivity a = getActivity();
				if(a==null){
					return null;
				}
				spiceService = a.getFilterChain();
				if(spiceService!=null && spiceService.getConfig()!=null){
					break;
				}
				LogUtils.logDebug(LoadPhotoTask.this,"spiceService = %s", spiceService!=null ? "NOT NULL" : "NULL");
				if(spiceService!=null){
					LogUtils.logDebug(LoadPhotoTask.this,"config = %s", spiceService.getConfig()!=null ? "NOT NULL" : "NULL");
				}
				if(spiceService!=null){
					Throwable ex = spiceService.getLastError();
					if(ex!=null){
						publishProgress(R.string.wait_error_loading_config);
						LogUtils.logException(LoadPhotoTask.this,ex);
					}
				}
				Thread.sleep(100);
			}
			publishProgress(R.string.wait_loading_image);
			EditorActivity a = getActivity();
			if(a==null) return null;
			PageCacheProto.CacheIndex model = null;
			// A model that fails to load is logged and skipped, so the layers are still reloaded
			// with the current state.
			try{
				model = EditorModelHelper.loadModel(a);
			} catch(Throwable e){
				LogUtils.logException(LoadPhotoTask.this,e);
			}
			if(model!=null) a.onSpiceChanged(model);
			a.photoView.reloadLayers();
		} catch(Throwable t){
			return t;
		}
		return null;
	}

	protected void showError(Throwable exception){
		EditorActivity a = getActivity();
		a.handleTaskError(exception,true);
		a.refreshViews();
		if(exception==null) a.onPhotoLoaded();
	}

	@Override
	protected void onCancelled() {
		EditorActivity a = getActivity();
		a.returnToStart();
	}

	@Override public String getTag(){
		return "LoadPhotoTask";
	}

	@Override protected boolean needsSpiceService() {
		return false;
	}

}
