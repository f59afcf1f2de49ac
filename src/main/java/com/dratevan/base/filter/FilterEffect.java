package com.dratevan.base.filter;

import android.view.ViewGroup;

import com.image.filter.core.PixelFilter;
import com.dratevan.base.activities.EditorActivity;

import java.io.IOException;

/**
 * This class is meant to be the base of any new filters.
 * To write a new filter subclass this and implement the
 * remaining {@link Filter} methods.
 */
public abstract class FilterEffect<T extends PixelFilter, M> implements Filter<T, M>
{
	/**
	 * Null until bind is called; process and subclasses that use it depend on bind having run.
	 */
	protected FilterRenderer renderer;

	/**
	 * Called when the model is attached to a controller, such as a gallery. This
	 * class doesn't do anything in response to this event other than save the
	 * reference to the renderer.
	 * 
	 * @param panel
	 *  A view holding controls for a parameter, here a seek bar to set a value.
	 *  
	 * @param renderer
	 *  The renderer that applies this filter to the image.
	 */
	public void bind(ViewGroup panel, FilterRenderer renderer)
		throws IOException
	{
		this.renderer = renderer;
	}

	/**
	 * Applies the filter to a set of pixels. The subclass must override
	 * this method if it needs to do additional tweaks to the parameters of the
	 * original input (image size) or else.
	 */
	@Override
	public int[] process(T f, int[] pixels, int w, int h, EditorActivity context)
	{
		// Default processing ignores the editor context and passes the pixels straight to the
		// pixel filter.
		return f.apply(pixels, w, h);
	}
	
	/**
	 * An arbitrary name useful for display.
	 * @return the filter's name followed by " filter".
	 */
	@Override
	public String getTag()
	{
		// For example a filter named "Gamma" gives "Gamma filter".
		return String.format("%s filter", getName());
	}
}
