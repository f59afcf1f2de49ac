package com.dratevan.base.filter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.appcompat.view.ContextThemeWrapper;

import com.image.filter.core.PixelFilter;
import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.cache.PageCacheProto.PageTags;
import com.dratevan.base.util.LogUtils;
import com.dratevan.photofunfree2.R;

import java.io.IOException;

/**
 * Base of filters whose parameters are controlled by seek bars.
 */
public abstract class SeekBarFilter<T extends PixelFilter> extends FilterEffect<T, PageTags>
	implements SeekBar.OnSeekBarChangeListener
{
	protected final SeekBar[] seekBars;
	protected PageTags params;

	/**
	 * Creates the filter with the given number of seek bars.
	 */
	public SeekBarFilter(int nSeekBars)
	{
		// The array is filled only by createSeekBars, so its entries are null until bind has run.
		seekBars = new SeekBar[nSeekBars];
	}

	/**
	 * Called when the controller associated with the model has being attached,
	 * such as a gallery. Saves the renderer and adds the seek bars to the panel.
	 *
	 * @param panel
	 *  A view holding controls for a parameter, here a seek bar to set a value.
	 *
	 * @param renderer
	 *  The renderer that applies this filter to the image.
	 */
	@Override
	public void bind(ViewGroup panel, FilterRenderer renderer)
		throws IOException
	{
		super.bind(panel, renderer);
		createSeekBars(panel);
	}

	/*
	 * Creates the sliders controlling the parameters of the filter.
	 */
	protected void createSeekBars(ViewGroup panel)
	{
        ContextThemeWrapper ctx = new ContextThemeWrapper(panel.getContext(), R.style.MySeekBar);
        ContextThemeWrapper ctx2 = new ContextThemeWrapper(panel.getContext(), R.style.MySeekBarContainer);

		for (int i = 0; i < seekBars.length; ++i)
		{
			// Each bar's tag holds its index, so a listener can tell which parameter it controls.
			SeekBar seek = new SeekBar(ctx, null, 0);
			seek.setTag(i);
			seek.setMax(getMax(i));
			seek.setProgress(getInitialProgress(i));
			seekBars[i] = seek;
			
			seek.setOnSeekBarChangeListener(this);
			// Need to wrap the seekbar in order to be able to apply
			// the layout defined in the styles.xml.
			FrameLayout frame = new FrameLayout(ctx2, null, 0);
			frame.addView(seek);
			panel.addView(frame);
		}
	}

	protected abstract int getInitialProgress(int i);
	
	protected abstract int getMax(int i);

	public void setParams(PageTags params)
	{
		this.params = params;
		for (int i = 0; i < seekBars.length; ++i)
		{
			// Requires params.ids to hold at least one value per seek bar and the bars to have
			// been created.
			seekBars[i].setProgress(params.ids[i]);
		}
	}

	public void readParams(PageTags params)
	{
		for (int i = 0; i < seekBars.length; ++i)
		{
			// Writes into the given object, so params.ids must be at least as long as the seek bar
			// array.
			params.ids[i] = seekBars[i].getProgress();
		}
	}

	public PageTags createParams()
	{
		int nSeekBars = seekBars.length;
		PageTags params = new PageTags();
		// The kind is the filter name, which FilterRegistry.findFilterIndex later uses to find
		// this filter again.
		params.label = getName();
		params.ids = new int[nSeekBars];
		for (int i = 0; i < seekBars.length; ++i)
			params.ids[i] = getInitialProgress(i);
		return params;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		try
		{
			// Without stored params the current slider values are not saved, but the filter is
			// still queued.
			if (params != null)
				readParams(params);
			// Filtering is queued only when the user lets go of a bar, not on every progress
			// change.
			renderer.applyTo(this, seekBar.getContext());
		}
		catch (IOException e)
		{
			LogUtils.logException(this, e);
			// The bar's context is the theme wrapper around the activity.
			((EditorActivity)((ContextThemeWrapper)seekBar.getContext()).getBaseContext()).showMessage(e.getMessage());
		}
	}
}
