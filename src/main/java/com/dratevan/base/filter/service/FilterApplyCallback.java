/*
 * Job callback type whose input and result are both FilterApplyParams.
 */
package com.dratevan.base.filter.service;

import com.dratevan.base.jobs.JobCallback;

public interface FilterApplyCallback extends JobCallback<FilterApplyParams, FilterApplyParams> {

}
