/*
 * Checks the state of external storage, measures free space on a file system and builds URIs for
 * files. From API 24 those URIs come from FileProvider; below that they are plain file URIs.
 */
package com.dratevan.base.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Helper methods for storage.
 */
public final class StorageUtils {

    public static boolean isExternalAvailable() {
        String state = Environment.getExternalStorageState();
        // A read-only mount counts as available, whereas isExternalWritable needs a full
        // read-write mount.
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    public static boolean isExternalWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static long availableBytes(File path) {
        return availableBytesAt(path.getPath());
    }

    public static long availableBytesAt(String path) {
        StatFs stat = new StatFs(path);

        // Casting to long before multiplying prevents int overflow: 4096-byte blocks times
        // 1,000,000 blocks is 4,096,000,000 bytes.
        return ((long) stat.getBlockSize()) * stat.getAvailableBlocks();
    }

    public static long availableMegabytes(File path) {
        // The division is done in float and then truncated, so 1,572,864 bytes gives 1.5 and then
        // 1.
        return (long) (availableBytes(path) / (float) (1024 * 1024));
    }
    
    /**
     * Returns URI for the file at the given path.
     */
    public static Uri getUriForPath(Context context, String path) {
        return getUriForFile(context, new File(path));
    }

    /**
     * Returns URI for the file, through FileProvider on API 24+.
     */
    public static Uri getUriForFile(Context context, File file) {
        if(Build.VERSION.SDK_INT >= 24) {
            // FileProvider throws IllegalArgumentException for a file outside the paths its
            // configuration exposes.
            return FileProvider.getUriForFile(context, 
                    "com.dratevan.photofunfree2.provider", file);
        }
        else {
            return Uri.fromFile(file);
        }
    }
}
