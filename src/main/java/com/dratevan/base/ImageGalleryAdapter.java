/*
 * Base gallery adapter that builds square image views and leaves thumbnail decoding to subclasses.
 * Items and IDs are just their positions. getView creates a view only when none is recycled and
 * fills it through loadImage. loadImage retries a failed decode once after freeing memory.
 */
package com.dratevan.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.MemoryUtils;

public abstract class ImageGalleryAdapter extends BaseAdapter implements Taggable {
	/**
	 * Side length in pixels: 89.333336 scaled by the screen density. For example, density 2.0
	 * gives 178.67, truncated to 178. A context that isn't an activity gets 89 with no scaling.
	 */
	public final int thumbnailSize;

	public ImageGalleryAdapter(Context context) {
		if (context instanceof Activity) {
			DisplayMetrics metrics = new DisplayMetrics();
			WindowManager windowManager = ((Activity) context).getWindowManager();
			windowManager.getDefaultDisplay().getMetrics(metrics);
			thumbnailSize = (int) (89.333336f * metrics.density);
		} else
			thumbnailSize = 89;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView != null) {
			return convertView;
		}

		ImageView imageView = new ImageView(parent.getContext());

		imageView.setBackgroundResource(android.R.color.transparent);
		imageView.setLayoutParams(new Gallery.LayoutParams(thumbnailSize, thumbnailSize));

		loadImage(position, imageView);

		return imageView;
	}

	/**
	 * After a first OutOfMemoryError, memory is freed and the decode is retried once. If that
	 * fails too, memory is freed again and the view keeps whatever drawable it already had.
	 */
	public void loadImage(int position, ImageView imageView) {
		try {
			imageView.setImageDrawable(decodeThumbnail(position, imageView));
		} catch (OutOfMemoryError error) {
			MemoryUtils.freeMemory();
			try {
				imageView.setImageDrawable(decodeThumbnail(position, imageView));
			} catch (OutOfMemoryError secondError) {
				MemoryUtils.freeMemory();
				LogUtils.logError(this, "OOM in the gallery");
			}
		}
	}

	protected abstract Drawable decodeThumbnail(int position, ImageView imageView);

	@Override
	public String getTag() {
		return "GalleryAdapter";
	}
}
