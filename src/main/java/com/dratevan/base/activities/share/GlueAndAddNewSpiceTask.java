/*
 * Flattens the currently edited photo into a new background image and then adds a spice layer on
 * top of it, as a background editor task. The rendered bitmap is saved with the photo's EXIF data
 * and installed as the background, rotated first when the layer is marked rotated. The layers are
 * then restored before the new spice is added. Each of the two phases returns its first Throwable
 * instead of throwing it, and the result handler passes that value to the activity and redraws.
 */
package com.dratevan.base.activities.share;

import android.graphics.Bitmap;

import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.cache.EditorModelHelper;
import com.dratevan.base.controls.BackgroundLayer;
import com.dratevan.base.util.BitmapUtils;
import com.dratevan.base.util.ExifData;
import com.dratevan.base.util.IntentDataImporter;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.MemoryUtils;
import com.dratevan.photofunfree2.R;

public class GlueAndAddNewSpiceTask extends EditorTask<Integer, Throwable> {

	public GlueAndAddNewSpiceTask(EditorActivity activity){
		super(activity,R.string.task_category_glue,R.string.wait);
	}

	@Override
	protected void onPreExecute() {
		EditorActivity a = getActivity();
		a.prepareForTask();
		a.setProgress(0);
	}

	@Override
	public Throwable doInBackgroundChecked(Integer... param){
		return glueAndAddSpice(param);
	}

	@Override
	protected void onResult(Throwable exception){
		showError(exception);
	}

	protected void showError(Throwable exception){
		EditorActivity a = getActivity();
		a.handleTaskError(exception,false);
		a.topToolbar.refreshState();
		a.photoView.invalidate();
	}

	@Override
	protected void onCancelled() {
		EditorActivity a = getActivity();
		a.photoView.release();
	}

	@Override public String getTag(){
		return "GlueAndAddNewSpiceTask";
	}

	@Override protected boolean needsSpiceService() {
		return false;
	}

	public Throwable glueAndAddSpice(Integer... param){
		EditorActivity a = getActivity();
		int type = EditorModelHelper.getActiveItemType(a.getCacheIndex());
		int spiceId;
		Bitmap bitmap;
		BackgroundLayer backgroundLayer;
		try{
			a.logPair(a.getResources().getString(R.string.task_category_glue),"glue",type);
			spiceId = param[0];
			bitmap = a.photoView.renderResult();
			LogUtils.logFormatted(getTag(), "Intermediate bitmap after drawToBitmap %dx%d", bitmap.getWidth(), bitmap.getHeight());
			// ======= save glued bitmap with exif =======
			IntentDataImporter.saveBitmap(a, bitmap, a.photoView.getExif());
			backgroundLayer = a.photoView.imageState;
			// Both bitmaps of the layer are dropped and memory is freed before rotating, so the
			// rotation has room to allocate a second full-size copy.
			backgroundLayer.setResultBitmap(null);
			backgroundLayer.setBitmap(null);
			MemoryUtils.freeMemory();
			if (backgroundLayer.rotated) {
				Bitmap bitmap2 = null;
				try {
					bitmap2 = BitmapUtils.rotate(bitmap, ExifData.orientationDegrees(backgroundLayer.sampleSize));
					// rotate may return the same object; the source is released only when a new
					// bitmap was produced.
					if (bitmap2 != bitmap) BitmapUtils.releaseBitmap(a, bitmap);
					backgroundLayer.setBitmap(bitmap2);
				} catch (OutOfMemoryError e) {
					LogUtils.logTagged(this, "we have no memory to rotate image, so reload it from file");
					BitmapUtils.releaseBitmap(a, bitmap);
					BitmapUtils.releaseBitmap(a, bitmap2);
					backgroundLayer.release();
					backgroundLayer.load(a, this);
				}
			} else {
				backgroundLayer.setBitmap(bitmap);
			}
		} catch (Throwable e) {
			return e;
		}
		// The second phase runs only if the glue phase succeeded, because any error there has
		// already been returned.
		try{
			a.logPair(a.getResources().getString(R.string.task_category_glue),"add",spiceId);
			a.restoreLayers();
			a.addSpiceLayer(spiceId, this);
		} catch(Throwable e){
			return e;
		}
		return null;
	}

	
}
