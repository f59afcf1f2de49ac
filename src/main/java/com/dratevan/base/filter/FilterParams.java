/*
 * Carries what a queued filter job needs: the filter, the target view and bitmap, a context, and
 * the image size.
 */
package com.dratevan.base.filter;

import android.content.Context;

import com.dratevan.base.controls.BitmapControl;
import com.dratevan.base.controls.ImageEditorView;
import com.dratevan.base.jobs.JobBase;

public class FilterParams extends JobBase
{
	public ImageEditorView view;
	public BitmapControl source;
	public Filter filter;
	public Context context;
	public int width;
	public int height;
}
