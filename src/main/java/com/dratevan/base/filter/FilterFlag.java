/*
 * Holds one settable boolean for the job services; isAvailable returns whether it was set, and
 * onResult ignores results.
 */
package com.dratevan.base.filter;

import com.dratevan.base.listeners.ResultListener;

public class FilterFlag implements ResultListener
{
	private boolean cancelled;
	
	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}

	@Override
	public void onResult(int result)
	{
	}

	@Override
	public boolean isAvailable()
	{
		return cancelled;
	}

}
