/*
 * Builds the filter toolbar: a gallery of filter icons backed by an adapter, plus a panel that
 * receives the controls of the picked filter. The constructor makes a FilterRenderer for the
 * editor's photo and stores it as the adapter's loader. setValue reopens a filter from saved tags,
 * and setFlag and reset use the loader while holding a lock on the adapter. setFlag either
 * restores the backup image or keeps the changes, and reset stops the loader's jobs and drops it.
 */
package com.dratevan.base.filter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.cache.PageCacheProto.PageTags;
import com.dratevan.base.controls.Settable;
import com.dratevan.base.controls.gallery.GalleryBinding;
import com.dratevan.base.filter.ui.FilterAdapter;
import com.dratevan.base.filter.ui.FilterIconService;
import com.dratevan.base.util.FilterValidator;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.ViewUtils;
import com.dratevan.photofunfree2.R;

import java.io.IOException;

public class FiltersToolbar extends RelativeLayout
	implements View.OnClickListener, AdapterView.OnItemClickListener, Settable<PageTags>
{
	private final GalleryBinding controller;
	private final FilterIconService filterPanel;
	private final FilterAdapter adapter;
	private final LinearLayout addButton;
	private final Gallery gallery;

	public FiltersToolbar(EditorActivity context)
	{
		super(context);
		
		ViewUtils.inflateSafely(context, R.layout.filterstoolbar, this);
		
		addButton = (LinearLayout)findViewById(R.id.filters_add);
		// Find the gallery in the screen.
		gallery = (Gallery)findViewById(R.id.filters_gallery);
		gallery.setOnItemClickListener(this);
		
		// Controllers for the filter models.
		adapter = new FilterAdapter(context);
		filterPanel = new FilterIconService(context, adapter.iconSizePx);
		controller = new GalleryBinding(gallery, adapter, filterPanel);
		
		// The adapter is the lock for every read and write of its loader, so reset and setFlag
		// never see it half assigned.
		synchronized (adapter)
		{
			// Prepare the image loader.
			try
			{
				// An IOException here is ignored and leaves no renderer assigned, which is why
				// setFlag and reset check the loader for null.
				adapter.loader = new FilterRenderer(
						context.photoView,
						context.photoView.getSpiceImg(),
						adapter.iconSizePx);
			}
			catch (IOException ignore)
			{
			}
		}
		adapter.notifyDataSetChanged();
		
		setLayoutParams(new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		setGravity(Gravity.BOTTOM);
		setBackgroundColor(0xFF0000FF);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Clears the controls of the filter picked before, so the panel only shows the controls
		// for the new position.
		addButton.removeAllViews();
		adapter.applyFilter(addButton, position);
	}

	@Override
	public void setValue(PageTags params)
	{
		// Create the parameters to control the filter.
		if ((params != null) && (FilterValidator.isValid(params.label)))
		{
			// An unknown label gives -1, so the saved tags are ignored and the toolbar stays
			// unchanged.
			int index = FilterRegistry.findFilterIndex(params.label);
			if (index >= 0)
				adapter.applyFilterWithListener(addButton, index, params);
		}
	}
	
	/**
	 * When the flag is turned off, restores the original image from the
	 * backup. The new state is then passed on to the editor.
	 */
	@Override
	public void setFlag(boolean b)
	{
		if (!b)
		{
			synchronized (adapter)
			{
				if (adapter.loader != null)
					try
					{
						// This only starts a background task, so the editor is told the new state
						// before the pixels are copied back.
						adapter.loader.restoreBackup();
					}
					catch (IOException ex)
					{
						LogUtils.logException("FiltersToolbar", ex);
					}
			}
		}
		((EditorActivity)getContext()).applyLayerState(b);
	}
	
	/**
	 * Stops the pending filter work and releases the image loader.
	 */
	@Override
	public void reset()
	{
		synchronized (adapter)
		{
			if (adapter.loader != null)
			{
				// Cancels the pending icon and apply jobs through the renderer's flags, then drops
				// the loader so a later setFlag(false) skips the restore.
				adapter.loader.applyFilter();
				adapter.loader = null;
			}
		}
	}
	
	@Override
	public void onClick(View v)
	{

	}
}
