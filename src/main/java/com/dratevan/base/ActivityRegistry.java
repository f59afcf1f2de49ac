/*
 * Process-wide slots for the start and editor activity classes, which can be replaced by
 * subclasses, and for the two ad lifecycle listeners that Application fills with one shared
 * object.
 */
package com.dratevan.base;

import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.activities.StartActivity;

public final class ActivityRegistry {
	public static Class<? extends StartActivity> startActivityClass = StartActivity.class;
	public static Class<? extends EditorActivity> editorActivityClass = EditorActivity.class;
	public static AdLifecycleListener primaryInstance, secondaryInstance;
}
