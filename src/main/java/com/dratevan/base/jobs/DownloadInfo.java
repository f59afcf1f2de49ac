/*
 * A download job: the URL, and where the data ends up, either a file path or, when inMemory, a
 * byte array.
 */
package com.dratevan.base.jobs;

import java.util.Arrays;

public class DownloadInfo extends JobBase {
	public DownloadInfo(String url) {
		this.url = url;
	}

	/**
	 * When null, any hash is accepted, and DownloadService stores the computed one here.
	 */
	public String expectedHash;
	public final String url;
	public String filePath;
	public boolean inMemory;
	public DownloadCallback callback;
	public byte[] bytes;

	@Override
	public String toString() {
		return "DownloadInfo [url=" + url + ", hash=" + expectedHash + ", file=" + filePath
				+ ", inMemory=" + inMemory + ", bytes=" + Arrays.toString(bytes)
				+ ", _attemptsLimit=" + getAttemptsLeft() + ", callback=" + callback
				+ ", object=" + this.payload + "]";
	}
}
