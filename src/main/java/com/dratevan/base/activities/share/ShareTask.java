/*
 * Runs as a background editor task that renders the edited photo, saves it to the gallery and
 * hands it to the share target the user picked. onPreExecute disables the share button,
 * doInBackgroundChecked passes its parameters on to shareImage, and the Throwable or null that
 * shareImage returns reaches onResult and then showError. Both that path and onCancelled enable
 * the button again.
 */
package com.dratevan.base.activities.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.util.GalleryWriter;
import com.dratevan.base.util.LogUtils;
import com.dratevan.photofunfree2.R;

public class ShareTask extends EditorTask {

	public ShareTask(EditorActivity context) {
		super(context, R.string.task_category_share,
				R.string.wait_processing_image);
	}

	@Override
	protected boolean needsSpiceService() {
		return false;
	}

	@Override
	protected void onPreExecute() {
		EditorActivity context = (EditorActivity) getActivity();
		context.findViewById(R.id.EBT_share).setEnabled(false);
	}

	/**
	 * @return error on error, null on success
	 */
	public Throwable shareImage(ShareChooserTask.ShareItem... items) {
		EditorActivity context = (EditorActivity) getActivity();
		try {
			// Only the first item is used. An empty array throws here, and like every failure in
			// this block it is caught and returned rather than thrown.
			ShareChooserTask.ShareItem item = items[0];
			Bitmap bitmap = context.photoView.renderResult();

			// save bitmap to public folder
			final Uri uri = GalleryWriter.saveBitmapToGallery(
					context, bitmap, context.photoView.getExif());

			// The gallery save happens before either branch, so the image is stored even when
			// sharing goes to Facebook. Facebook gets the bitmap itself, not the saved Uri.
			if ("com.facebook.katana".equals(item.packageName)) {
				context.sendStartStop(true);
				shareBitmapToFacebook(bitmap);
			} else {	// all apart Facebook
				// When the gallery save gives no Uri, nothing is launched and the method still
				// returns null.
				if (uri != null) {
					Intent intent = ShareChooserTask.createShareIntent(context);
					LogUtils.logTagged(this, "item.packageName=%s, " +
							"item.packageClassName=%s", item.packageName,
							item.className);
					// Setting the explicit class name sends the intent straight to the chosen
					// activity, so no chooser is shown.
					intent.setClassName(item.packageName, item.className);
					// The stream extra carries the Uri after resolveFileUri has converted it, not
					// the raw gallery Uri.
					intent.putExtra(Intent.EXTRA_STREAM, GalleryWriter.
							resolveFileUri(context, uri));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.sendStartStop(true);
					context.startActivity(intent);
				}
			}
		} catch (Throwable e) {
			return e;
		}
		return null;
	}

	/**
	 * Shares the bitmap through the Facebook share dialog.
	 */
	private void shareBitmapToFacebook(Bitmap bitmap) {

		// The photo is wrapped in SharePhotoContent with a fixed hashtag and shown through the
		// SDK's ShareDialog on the editor activity.
		EditorActivity context = (EditorActivity) getActivity();
		SharePhoto sharePhoto = new SharePhoto.Builder().setBitmap(bitmap)
				.build();

		ShareHashtag shareHashtag = new ShareHashtag.Builder()
				.setHashtag("#dratevan").build();

		SharePhotoContent sharePhotoContent = new SharePhotoContent.Builder()
				.addPhoto(sharePhoto).setShareHashtag(shareHashtag).build();

		// Share dialog
		ShareDialog.show(context, sharePhotoContent);
	}

	@Override
	protected void onResult(Object result) {
		// The background result is only ever a Throwable or null, so this cast holds. A null
		// result on success also goes to showError.
		showError((Throwable) result);
	}

	protected void showError(Throwable error) {
		EditorActivity context = (EditorActivity) getActivity();
		context.handleTaskError(error, false);
		context.findViewById(R.id.EBT_share).setEnabled(true);
	}

	@Override
	public String getTag() {
		return "ShareTask";
	}

	@Override
	protected void onCancelled() {
		EditorActivity context = (EditorActivity) getActivity();
		context.findViewById(R.id.EBT_share).setEnabled(true);
	}

	@Override
	protected Object doInBackgroundChecked(Object[] params) {
		return shareImage((ShareChooserTask.ShareItem[]) params);
	}
}
