/*
 * Downloads a URL into a stream or a file and returns the SHA-1 hash that IOUtils.copyWithSha1
 * computes while copying. The file variant deletes any old file and creates the folders and file,
 * then hands off to the stream variant.
 */
package com.dratevan.base.util;

import com.dratevan.base.listeners.ResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloader {

	public static String download(String urlString, OutputStream os, ResultListener resultListener) 
			throws IOException, InterruptedException {
        LogUtils.logFormatted("DownloadHelper", "Starting download from %s", urlString);
		// This static setter changes the default for every HttpURLConnection, not only this one.
		HttpURLConnection.setFollowRedirects(true);
		URL url = new URL(urlString);
		URLConnection url_conn = url.openConnection();
		url_conn.setConnectTimeout(5000);
		url_conn.setReadTimeout(30000);
		InputStream in;
		try {
			in = url_conn.getInputStream();
		} catch (IOException e) {
			// A failed connect is reported as InterruptedException when the thread was interrupted
			// or the listener's isAvailable returns true. Thread.interrupted also clears the
			// interrupt flag. In every other case the IOException is rethrown.
			if (Thread.interrupted() || (resultListener != null && resultListener.isAvailable())) {
				throw new InterruptedException();
			} else {
				throw e;
			}
		}
		
		final String hash = IOUtils.copyWithSha1(in, os, resultListener);
		LogUtils.logFormatted("DownloadHelper",
						"Downloaded file from URL %s with hash  %s", urlString, hash);
		
		return hash;
	}
	
	public static String download(String downloadUrl, File out, ResultListener resultListener) 
			throws IOException, InterruptedException {
		if (out.exists()) {
			FileOps.deleteEntry(out);
			out = new File(out.getAbsolutePath());
		}
		File parentDir = out.getParentFile();
		if(!parentDir.exists()) {
			parentDir.mkdirs();
		}
		if (!out.exists()) {
			if (!out.createNewFile()) {
				LogUtils.logException("CREATE_FILE", new RuntimeException(String.format("Unable to create file %s", out.getAbsolutePath())));
			}
		}
		// The copy closes the stream; it is closed here too for a download that fails before it.
		FileOutputStream os = new FileOutputStream(out);
		try {
			return download(downloadUrl, os, resultListener);
		} finally {
			IOUtils.closeQuietly(os);
		}
	}
	
}
