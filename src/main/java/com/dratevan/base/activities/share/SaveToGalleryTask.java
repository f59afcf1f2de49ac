/*
 * Renders the edited photo, writes it to the gallery with its EXIF data and builds a confirmation
 * dialog, keeping the share button disabled while this runs. The background step returns either
 * the Throwable it hit or an AlertDialog.Builder, and onResult tells them apart with instanceof.
 * The dialog's OK button tracks the event and may show a rating prompt. Its other button opens the
 * saved image in a viewer app.
 */
package com.dratevan.base.activities.share;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.util.AppRater;
import com.dratevan.base.util.GalleryWriter;
import com.dratevan.base.util.LogUtils;
import com.dratevan.photofunfree2.R;

public class SaveToGalleryTask extends EditorTask<Void,Object> {

	public SaveToGalleryTask(EditorActivity a){
		super(a,R.string.task_category_save,R.string.wait_processing_image);
	}

	@Override
	protected void onPreExecute() {
		EditorActivity a = getActivity();
		a.findViewById(R.id.EBT_share).setEnabled(false);
	}

	@Override
	public Object doInBackgroundChecked(Void... params){
		return saveImage(params);
	}

	@Override
	protected void onResult(Object result){
		EditorActivity a = getActivity();
		// The result type is Object so that one value can carry either outcome; any non-Throwable
		// is taken to be the builder from saveImage.
		if (result instanceof Throwable) {
			a.handleTaskError((Throwable)result, false);
		} else {
			// A dialog cannot be shown once the activity is finishing, so this returns before show
			// is called.
			if (a == null || a.isFinishing()) {
				return;
			}
			AlertDialog dlg = ((AlertDialog.Builder) result).show();
			a.dialog = dlg;
		}
		a.findViewById(R.id.EBT_share).setEnabled(true);
	}

	@Override
	protected void onCancelled(){
		EditorActivity a = getActivity();
		a.findViewById(R.id.EBT_share).setEnabled(true);
	}

	public Object saveImage(Void... params){
		EditorActivity a = getActivity();
		try{
			Bitmap bitmap = a.photoView.renderResult();
			LogUtils.logFormatted(getTag(), "Bitmap to save %dx%d", bitmap.getWidth(), bitmap.getHeight());
			final Uri savedUri = GalleryWriter.saveBitmapToGallery(a, bitmap, a.photoView.getExif());
			String path;
			// If no file path can be resolved, or resolving throws, the message falls back to the
			// string form of the saved Uri.
			try{
				path = GalleryWriter.getPathFromUri(a,savedUri);
				if(path==null) path = savedUri.toString();
			} catch(Throwable t){
				path = savedUri.toString();
				LogUtils.logException(this,t);
			}
			return new AlertDialog.Builder(a)
					.setMessage(a.getResources().getString(R.string.image_saved_to_gallery, path))
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							EditorActivity a = getActivity();
							try{
								a.trackEventNoValue("saved", "ok");
								AppRater.showRateDialogIfDue(a);
							} catch(Throwable t){
								a.showMessage(t.getMessage());
							} finally{
								dialog.dismiss();
							}
						}
					})
					.setNegativeButton(R.string.btn_load_gallery, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							EditorActivity a = getActivity();
							try{
								a.trackEventNoValue("saved", "gallery");
								// Resolves the stored Uri into the form handed to the viewer; the
								// read-permission flag lets the receiving app open it.
								Uri path = GalleryWriter.resolveFileUri(a, savedUri);
								LogUtils.logInfo("STG", path.toString());
								Intent galleryIntent = new Intent();
								galleryIntent.setAction(Intent.ACTION_VIEW);
								galleryIntent.setDataAndType(path, "image/*");
								galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								a.sendStartStop(true);
								a.startActivity(galleryIntent);
							} catch(Throwable t){
								a.showMessage(t.getMessage());
							} finally{
								dialog.dismiss();
							}
						}
					});
			} catch(Throwable e){
				LogUtils.logException(this, e);
				return e;
		}
	}

	@Override public String getTag(){
		return "SaveToGalleryTask";
	}

	@Override protected boolean needsSpiceService() {
		return false;
	}

}
