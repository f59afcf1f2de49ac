package com.dratevan.base.util;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RawResourceReader {

	/**
	 * Every line ends with a newline, the last one included; on a read error the result is an
	 * empty string.
	 */
	public static String readRawResource(Activity activity, int resourceId) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(activity.getResources().openRawResource(resourceId)));
			StringBuilder content = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				content.append(line);
				content.append('\n');
			}
			return content.toString();
		} catch (IOException e) {
			return "";
		} finally {
			IOUtils.closeQuietly(reader);
		}
	}
}
