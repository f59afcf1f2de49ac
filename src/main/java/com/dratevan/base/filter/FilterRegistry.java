/*
 * Builds a fixed array of the available filters once, when the class loads, and finds a filter by
 * its display name.
 */
package com.dratevan.base.filter;

import com.dratevan.base.filter.adjust.ContrastFilter;
import com.dratevan.base.filter.adjust.GammaFilter;
import com.dratevan.base.filter.adjust.PosterizeFilter;
import com.dratevan.base.filter.adjust.RgbFilter;

import java.util.ArrayList;

public final class FilterRegistry
{
	public static final Filter[] filters;

	public static int findFilterIndex(String name)
	{
		// Scans in registration order and returns the first filter whose getName equals name; a
		// null name or no match gives -1.
		for (int i = 0; i < filters.length; ++i)
		{
			if (filters[i].getName().equals(name))
				return i;
		}
		return -1;
	}

	static
	{
		ArrayList<Filter> list = new ArrayList<>();
		
		list.add(new ContrastFilter());
		list.add(new GammaFilter());

		list.add(new PosterizeFilter());
		list.add(new RgbFilter());
		filters = list.toArray(new Filter[list.size()]);
	}
}
