/*
 * Ties a Gallery, its GalleryAdapter and an IconSource together. Construction points the adapter's
 * weak sourceRef at this binding and then installs the adapter. As the IconListener it refreshes
 * the adapter shortly after an icon loads. Callers must keep the binding referenced, because once
 * it is collected the adapter reports zero items.
 */
package com.dratevan.base.controls.gallery;

import android.graphics.drawable.Drawable;
import android.widget.Gallery;

import java.lang.ref.WeakReference;

public class GalleryBinding implements IconListener {
	private final Gallery gallery;
	private final GalleryAdapter adapter;
	private final IconSource source;

	public GalleryBinding(Gallery gallery, GalleryAdapter adapter, IconSource source) {
		this.gallery = gallery;
		this.adapter = adapter;
		this.source = source;
		// Set before setAdapter, so sourceRef is in place by the time the adapter is attached.
		adapter.sourceRef = new WeakReference<>(this);
		this.gallery.setAdapter(adapter);
	}

	public IconSource getSource() {
		return source;
	}

	@Override
	public void onIconLoaded(int position, Drawable drawable) {
		// Posting through the Gallery moves the refresh onto the UI thread, whatever thread calls
		// this; position and drawable are ignored and the whole adapter is refreshed after 100 ms.
		gallery.postDelayed(new Runnable() {
			@Override
			public void run() {
				adapter.notifyDataSetChanged();
			}
		}, 100);
	}
}
