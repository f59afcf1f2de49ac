/*
 * Names the job callback type for downloads, where the DownloadInfo job is also the result.
 */
package com.dratevan.base.jobs;

public interface DownloadCallback extends JobCallback<DownloadInfo, DownloadInfo> {}
