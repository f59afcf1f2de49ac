package com.dratevan.base.filter;

import com.image.filter.core.PixelFilter;
import com.dratevan.base.Taggable;
import com.dratevan.base.activities.EditorActivity;

/*
 * Implements a programming interface for a color effect/filter. The purpose
 * of this interface is to provide a common set of methods used for creating
 * and applying a filter.
 */
public interface Filter<T extends PixelFilter, M> extends Taggable
{
	/**
	 * Creates the logic for use with the filter.
	 */
	T createPreview(EditorActivity context);

	/**
	 * Counterpart of createPreview that builds the pixel filter used on the full editor image.
	 */
	T createForEditor(EditorActivity context);
	
	/**
	 * Returns the filtered pixels; width and height describe the layout of the pixels array.
	 */
	int[] process(T f, int[] pixels, int width, int height, EditorActivity context);

	/**
	 * Returns the name of the Filter used for display in a user interface.
	 */
	String getName();
}
