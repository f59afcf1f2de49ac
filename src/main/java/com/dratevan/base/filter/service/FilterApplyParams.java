/*
 * Job record for icon jobs: the caller fills in the context and the callback, and the job's
 * download step sets icon to the resulting drawable.
 */
package com.dratevan.base.filter.service;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dratevan.base.jobs.JobBase;

public class FilterApplyParams extends JobBase {
    public Context context;
    public Drawable icon;
    public FilterApplyCallback filter;
}
