package com.dratevan.base;

import com.dratevan.base.text.FontManager;

/**
 * Holds an optional {@link dagger.Lazy} of {@link FontManager}, set through
 * {@link ProgressListenerBinder}.
 */
public abstract class ListenerApplication extends WebCacheCleanupApplication {
	/**
	 * May be null until bound.
	 */
	public dagger.Lazy<FontManager> fontManager;
}
