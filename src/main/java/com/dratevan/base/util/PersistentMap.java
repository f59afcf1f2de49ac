/*
 * Restores and saves a PersistentMap through an ObjectStore opened under the given key, always
 * using the entry name "a". restore does not throw: load failures are logged and give an empty
 * map.
 */
package com.dratevan.base.util;

import android.content.Context;

import java.io.IOException;

/**
 * Map of longs that is restored from and saved to an ObjectStore
 *
 */
public final class PersistentMap extends SerializableSparseArray<Long> {

	public static PersistentMap restore(Context context, String key) {
		ObjectStore s = new ObjectStore(context, key);
		Object fileMap = null;
		try {
			fileMap = s.load("a");
		} catch (Throwable e) {
			LogUtils.logException(PersistentMap.class.getSimpleName(), e);
		}
		PersistentMap persistentMap;
		// Anything that is not a PersistentMap, including null after a failed load, gives a new
		// empty map.
		if (fileMap != null && fileMap instanceof PersistentMap) {
			if (!(fileMap instanceof PersistentMap)) {
				LogUtils.logError(PersistentMap.class.getSimpleName(), "is not instance");
				persistentMap = new PersistentMap();
			} else {
				persistentMap = (PersistentMap)fileMap;
			}
		} else {
			LogUtils.logTag(PersistentMap.class.getSimpleName(), "is null");
			persistentMap = new PersistentMap();
		}
		LogUtils.logFormatted(PersistentMap.class.getSimpleName(), "restore: size: %d", persistentMap.size());
		return persistentMap;
	}

	public static void save(Context context, String key, PersistentMap map) throws IOException {
		LogUtils.logFormatted(PersistentMap.class.getSimpleName(), "save: size: %d", map.size());
		// An empty map is stored as null, so restore later returns a new empty map for it as well.
		if (map.size() == 0) {
			map = null;
		}
		ObjectStore s = new ObjectStore(context, key);
		s.save("a", map);
	}
}
