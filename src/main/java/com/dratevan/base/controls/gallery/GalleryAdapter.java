/*
 * Supplies a Gallery with square icon views whose images come from the IconSource that a weakly
 * held GalleryBinding returns. A new view shows the source's cached icon if there is one. On a
 * miss it shows a loading drawable while a one-thread executor asks the source to load that
 * position, with the binding passed as the listener whose onIconLoaded refreshes this adapter. The
 * binding must set sourceRef before the Gallery queries the adapter, since getCount and
 * getIconDrawable call sourceRef.get() directly.
 */
package com.dratevan.base.controls.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dratevan.base.Taggable;
import com.dratevan.base.jobs.SyncQueue;
import com.dratevan.base.util.CoreSizeExecutor;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.MemoryUtils;
import com.dratevan.photofunfree2.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class GalleryAdapter extends BaseAdapter implements Taggable {

	/**
	 * Positions already handed to the executor. Nothing here removes them, so each position's load
	 * is requested at most once per adapter instance.
	 */
	private Set<Integer> pendingPositions = Collections.synchronizedSet(new HashSet<Integer>());
	public final int iconSizePx;
	/**
	 * Weak, so the adapter alone does not keep the binding reachable; once it is collected the
	 * adapter shows no items and only loading icons.
	 */
	WeakReference<GalleryBinding> sourceRef;
	/**
	 * One core and one maximum thread, so icon loads run one after another through a SyncQueue.
	 */
	private final CoreSizeExecutor executor;

	public GalleryAdapter(Context context) {
		if (context instanceof Activity) {
			final DisplayMetrics metrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// Scales 89.333336 by the screen density: at density 2.0 this gives (int) 178.66667 =
			// 178 px.
			iconSizePx = (int) (metrics.density * 89.333336F);
		} else {
			// Without an Activity no display metrics are read, so the size is used unscaled.
			iconSizePx = 89;
		}
		executor = new CoreSizeExecutor(1, 1, 1, TimeUnit.SECONDS, new SyncQueue<Runnable>());
	}

	/**
	 * Items are just their positions; the icon is looked up by position when a view is made.
	 */
	public Object getItem(int index) {
		return index;
	}

	public long getItemId(int index) {
		return index;
	}

	/**
	 * A recycled view is returned as is, with no icon lookup for the new position.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView != null)
			return convertView;
		final ImageView iv = new ImageView(parent.getContext());
		iv.setBackgroundResource(android.R.color.transparent);
		iv.setLayoutParams(new Gallery.LayoutParams(iconSizePx, iconSizePx));
		loadIconInto(position, iv);
		return iv;
	}

	/**
	 * Tries once, frees memory on OutOfMemoryError and tries again; a second OutOfMemoryError is
	 * only logged, and this call sets no image.
	 */
	private void loadIconInto(int position, ImageView iv) {
		try {
			iv.setImageDrawable(getIconDrawable(iv.getContext(), position));
		} catch (OutOfMemoryError e) {
			MemoryUtils.freeMemory();
			try {
				iv.setImageDrawable(getIconDrawable(iv.getContext(), position));
			} catch (OutOfMemoryError e2) {
				MemoryUtils.freeMemory();
				LogUtils.logMessage(this, "OOM in the gallery");
			}
		}
	}

	@Override
	public int getCount() {
		LogUtils.logFormat(this, "asked count");
		// A collected binding counts as no source, so the gallery gets zero items.
		final GalleryBinding galleryBinding = sourceRef.get();
		if (galleryBinding == null)
			return 0;
		final IconSource source = galleryBinding.getSource();
		return source != null ? source.getCount() : 0;
	}

	protected Drawable getIconDrawable(final Context context, final int index) {
		LogUtils.logFormat(this, "getIconDrawable %d", index);
		final GalleryBinding galleryBinding = sourceRef.get();
		if (galleryBinding == null)
			return ContextCompat.getDrawable(context, R.drawable.loading_icon);
		final IconSource source = galleryBinding.getSource();
		if (source == null)
			return ContextCompat.getDrawable(context, R.drawable.loading_icon);
		// A cache hit returns at once and schedules nothing.
		Drawable drawable = source.getCachedIcon(context, index);
		if (drawable != null) {
			LogUtils.logFormat(this, "getIconDrawable %d returning not null drawable %s from source.getCachedIconOrNull", index, drawable.toString());
			return drawable;
		}
		LogUtils.logFormat(this, "getIconDrawable %d has null drawable from source.getCachedIconOrNull, schedule to download", index);
		// each position is scheduled for loading only once
		synchronized (pendingPositions) {
			if (!pendingPositions.contains(index)) {
				pendingPositions.add(index);
				executor.execute(
						new Runnable() {
							@Override
							public void run() {
								LogUtils.logFormat(GalleryAdapter.this, "getIconDrawable %d scheduled download", index);
								// Runs on the executor thread; the binding goes in as the
								// IconListener that refreshes the adapter.
								source.loadIcon(context, index, galleryBinding);
								LogUtils.logFormat(GalleryAdapter.this, "getIconDrawable %d scheduled download finished", index);
							}
						}
				);
			}
		}
		// The placeholder stays until a later refresh asks again and finds the icon cached.
		return ContextCompat.getDrawable(context, R.drawable.loading_icon);
	}

	@Override
	public String getTag() {
		return "KGalleryAdapter";
	}
}
