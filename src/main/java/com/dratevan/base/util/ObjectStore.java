package com.dratevan.base.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores Java-serialized objects by name in an app-private directory of their own per key.
 */
public final class ObjectStore {

	private final File directory;

	public ObjectStore(Context context, String key) {
		// Each key gets its own subdirectory of the private "objects" directory; it is created on
		// first save, not here.
		directory = new File(context.getDir("objects", Context.MODE_PRIVATE), key);
	}

	/**
	 * Returns null when nothing was saved under the name, or when null was saved.
	 */
	public Object load(String name) throws IOException, ClassNotFoundException {
		File file = new File(directory, name);
		// A missing file gives null without creating the directory.
		if (!file.exists()) {
			return null;
		}
		FileInputStream input = new FileInputStream(file);
		try {
			return new ObjectInputStream(input).readObject();
		} finally {
			IOUtils.closeQuietly(input);
		}
	}

	/**
	 * The value may be null; load then returns null.
	 */
	public void save(String name, Object value) throws IOException {
		// isDirectory comes first because mkdirs returns false for a directory that already
		// exists.
		if (!directory.isDirectory() && !directory.mkdirs()) {
			throw new IOException("Unable to create " + directory.getAbsolutePath());
		}
		FileOutputStream output = new FileOutputStream(new File(directory, name));
		try {
			ObjectOutputStream objects = new ObjectOutputStream(output);
			objects.writeObject(value);
			// closed here so that a failing flush is thrown, not swallowed
			objects.close();
		} finally {
			// Only matters when writing failed; otherwise the stream is already closed.
			IOUtils.closeQuietly(output);
		}
	}
}
