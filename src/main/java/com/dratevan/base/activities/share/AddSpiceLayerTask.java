/*
 * Runs as a background editor task that adds one spice layer, chosen by the first integer
 * parameter, to the editor's photo. The background step returns any Throwable instead of throwing
 * it, and the result handler passes that value (null on success) to the activity's error handling.
 */
package com.dratevan.base.activities.share;

import com.dratevan.base.activities.EditorActivity;
import com.dratevan.photofunfree2.R;

public class AddSpiceLayerTask extends EditorTask<Integer, Throwable> {

	public AddSpiceLayerTask(EditorActivity activity) {
		super(activity, R.string.task_category_replacespice, R.string.wait);
	}

	@Override
	protected void onPreExecute() {
		EditorActivity a = getActivity();
		a.prepareForTask();
		a.setProgress(0);
	}

	@Override
	public Throwable doInBackgroundChecked(Integer... param){
		return addSpice(param);
	}

	@Override
	protected void onResult(Throwable exception){
		showError(exception);
	}

	public Throwable addSpice(Integer... param) {
		EditorActivity a = getActivity();
		try{
			// Only the first parameter is read; an empty array throws here, and the error is
			// caught and returned as the result.
			final int spiceId = param[0];
			a.logPair("spice","add",spiceId);
			a.addSpiceLayer(spiceId,this);
		} catch(Throwable e){
			return e;
		}
		return null;
	}

	protected void showError(Throwable exception) {
		EditorActivity a = getActivity();
		a.handleTaskError(exception,false);
		a.refreshViews();
		a.showGesturesHelp();
	}

	@Override
	protected void onCancelled() {
		EditorActivity a = getActivity();
		// Cancelling releases the photo view and clears the active tool, rather than refreshing
		// the views as the result handler does.
		a.photoView.release();
		a.bottomToolbar.clearTool();
	}

	@Override public String getTag(){
		return "AddSpiceLayerTask";
	}

	@Override protected boolean needsSpiceService() {
		return true;
	}

}
