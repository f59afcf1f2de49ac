/*
 * Builds a list dialog of share targets for the edited photo in the background and shows it when
 * done. The list starts with a save entry, followed by each activity that handles the JPEG send
 * intent, excluding this app's own package. Choosing index 0 starts SaveToGalleryTask and any
 * other index starts ShareTask with that item, so the item order must match the dialog positions.
 * The builder is kept in a field between the background step and onResult. The share button is
 * disabled until either the result or a cancellation arrives.
 */
package com.dratevan.base.activities.share;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.dratevan.base.AppConstants;
import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.MemoryUtils;
import com.dratevan.photofunfree2.R;

import java.util.ArrayList;
import java.util.List;

public class ShareChooserTask extends EditorTask<Void,Throwable> {

	/**
	 * Set only when prepareChooser completes; while it stays null, showChooserDialog shows no
	 * dialog.
	 */
	private AlertDialog.Builder chooserDialog;

	public ShareChooserTask(EditorActivity a) {
		super(a,R.string.task_category_share,R.string.wait_processing_image);
	}

	@Override
	protected void onPreExecute() {
		EditorActivity a = getActivity();
		a.findViewById(R.id.EBT_share).setEnabled(false);
	}

	@Override
	public Throwable doInBackgroundChecked(Void... params){
		return prepareChooser();
	}

	@Override
	protected void onResult(Throwable exception){
		showChooserDialog(exception);
	}

	public Throwable prepareChooser(){
		EditorActivity a = getActivity();
		try{
			PackageManager pm = a.getPackageManager();
			// Queries every activity able to receive the send intent built by createShareIntent;
			// flags 0 applies no extra match filter.
			List<ResolveInfo> lst = pm.queryIntentActivities(createShareIntent(a), 0);
			final List<ShareItem> items = new ArrayList<ShareItem>();
			String myPackage = a.getPackageName();
			Resources resources = a.getResources();
			ResourcesCompat.getDrawable(resources,R.drawable.ic_save_black,null);
			// The save entry goes first, at index 0, and has no ResolveInfo, so the adapter draws
			// its icon from the resource id.
			items.add(new ShareItem(resources.getString(R.string.save), R.drawable.ic_save_black));
			for(ResolveInfo ri : lst){
				String p = ri.activityInfo.packageName;
				// Entries whose package equals this app's own package are skipped, so the app is
				// not offered as a target for itself.
				if(myPackage.equals(p)) continue;
				String an = ri.activityInfo.name;
				CharSequence cs = ri.loadLabel(pm);
				items.add(new ShareItem(cs.toString(),ri,p,an));
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(a);
			builder.setTitle(a.getResources().getString(R.string.share_image_title));
			builder.setCancelable(true);
			ArrayAdapter<ShareItem> adapter = new ShareItemAdapter(a,android.R.layout.select_dialog_item,android.R.id.text1,items.toArray(new ShareItem[items.size()]));
			builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dlg, int itemId) {
					EditorActivity a = getActivity();
					// Index 0 is the save entry added first above. Any other index maps directly
					// into items, which the handler captures as a final list.
					if(itemId==0){
						new SaveToGalleryTask(a).execute(AppConstants.EMPTY);
					} else {
						new ShareTask(a).execute(new ShareItem[]{items.get(itemId)});
					}
					dlg.dismiss();
				}
			});
			chooserDialog = builder;
		} catch (Throwable e){
			return e;
		} finally {
			// Runs after both success and failure: the photo view's restore flag is cleared and
			// memory is freed before the result reaches the UI thread.
			a.photoView.clearRestoreFlag();
			MemoryUtils.freeMemory();
		}
		return null;
	}
	
	protected void showChooserDialog(Throwable exception){
		EditorActivity a = getActivity();
		a.handleTaskError(exception,false);
		a.findViewById(R.id.EBT_share).setEnabled(true);
		// The error is handled and the button re-enabled first; the dialog appears only if the
		// builder was stored.
		if(chooserDialog!=null){
			AlertDialog dlg = chooserDialog.create();
			a.setPendingIntent(null);
			dlg.show();
			a.dialog = dlg;
		}
	}

	@Override
	protected void onCancelled(){
		EditorActivity a = getActivity();
		a.findViewById(R.id.EBT_share).setEnabled(true);
	}

	/**
	 * Package-visible helper. It sets the JPEG type, the read-permission flag, and subject and
	 * body text from resources, but attaches no image stream.
	 */
	static Intent createShareIntent(EditorActivity a){
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT,a.getResources().getString(R.string.share_email_title));
		intent.putExtra(Intent.EXTRA_TEXT,a.getResources().getString(R.string.share_email_text));
		return intent;
	}

	/**
	 * One chooser row: either the save entry (icon resource id, with null ResolveInfo and names)
	 * or a resolved activity (iconResId -1). toString returns the label, which ArrayAdapter shows
	 * as the row text.
	 */
	class ShareItem {
		public final String label;
		public final String packageName;
		public final String className;
		public final ResolveInfo resolveInfo;
		public final int iconResId;
		public ShareItem(String label, ResolveInfo resolveInfo, String packageName, String className) {
			this(label,resolveInfo,packageName,className,-1);
		}
		public ShareItem(String label, int iconResId) {
			this(label,null,null,null,iconResId);
		}
		private ShareItem(String label, ResolveInfo resolveInfo, String packageName, String className, int iconResId) {
			this.label = label;
			this.packageName = packageName;
			this.className = className;
			this.resolveInfo = resolveInfo;
			this.iconResId = iconResId;
		}
		@Override
		public String toString(){
			return label;
		}
	}

	/**
	 * Adds an icon to each row's text view. It uses the target app's icon when a ResolveInfo
	 * exists and the item's drawable resource otherwise.
	 */
	private class ShareItemAdapter extends ArrayAdapter<ShareItem> {

		private final int thumbnailSize;
		private final int textPadding;

		public ShareItemAdapter(Context context, int resource, int textViewResourceId, ShareItem[] items) {
			super(context, resource, textViewResourceId, items);
			float density = context.getResources().getDisplayMetrics().density;
			// Sizes scale with density divided by 0.5. At density 2.0 the factor is 4, giving a
			// 128-pixel icon and 20-pixel padding; at density 1.0 they are 64 and 10.
			final float scaleFactor = density/0.5f;
			thumbnailSize = (int)(32.f*scaleFactor);
			textPadding = (int)(5.f*scaleFactor);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			try{
				TextView tv = (TextView) view.findViewById(android.R.id.text1);
				PackageManager pm = getContext().getPackageManager();
				ShareItem shareItem = getItem(position);
				Drawable icon;
				if(shareItem.resolveInfo!=null){
					icon = shareItem.resolveInfo.loadIcon(pm);
				} else {
					icon = ContextCompat.getDrawable(getContext(),shareItem.iconResId);
				}
				icon.setBounds(0, 0, thumbnailSize, thumbnailSize);
				tv.setCompoundDrawables(icon,null,null,null);
				tv.setCompoundDrawablePadding(textPadding);
			} catch (Throwable e) {
				LogUtils.logException(getTag(),e);
			}
			return view;
		}
	}

	@Override public String getTag(){
		return "ShareChooserTask";
	}

	/**
	 * Reports that cancelling this task must run the plugin hook in EditorTask.cancelAndRelease
	 * before the base release.
	 */
	@Override protected boolean needsSpiceService() {
		return true;
	}

}
