/*
 * Builds the app's folders under a "dratevan" directory. That directory lies in the app's external
 * files directory on API 19 and up, and at the external storage root below. prepareStorage needs
 * writable external storage and creates data, data/.nomedia and data/cache. getDataFile points
 * into data/cache and getCacheFile into the internal cache directory, and both create their
 * directory when it is absent.
 */
package com.dratevan.base.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Directory helper, used for create common directories at SD or internal device storage.
 */
public class StorageDirs {

    /**
     * Prepares storage folders inside (external) storage directory.
     * Throws IOException if folder preparation fails or external storage is not mounted.
     */
    public static void prepareStorage(Context context) throws IOException {
        if(!StorageUtils.isExternalWritable()) {
            throw new IOException("External storage is not accessible!");
        }
        
        File base = getBaseDir(context);
        // ensureDir replaces a plain file sitting at the path with a directory.
        File dataDir = ensureDir(new File(base, "data"));
        
        // create .nomedia file (if necessary)
        File nomedia = new File(dataDir, ".nomedia");
        // A .nomedia file tells media scanners not to index the folder's contents.
        if(!nomedia.exists()) {
            nomedia.createNewFile();
        }
        
        // create data cache dir (if necessary)
        ensureDir(new File(dataDir, "cache"));
    }
    
    public static File getCacheFile(Context context, String filename) {
        return new File(getInternalCacheDir(context), filename);
    }
    
    public static File getDataFile(Context context, String filename) {
        return new File(getDataCacheDir(context), filename);
    }
    
    private static File ensureDir(File dir) {
        // A non-directory at the path is deleted quietly so mkdirs below can create a directory
        // there.
        if(dir.exists() && !dir.isDirectory()) {
            String abspath = dir.getAbsolutePath();
            FileOps.deleteQuietly(dir);
            
            dir = new File(abspath);
        }
        
        if(!dir.exists()) {
            // The result of mkdirs is not checked, so a failure shows up only when the directory
            // is used.
            dir.mkdirs();
        }
        
        return dir;
    }
    
    private static File getBaseDir(Context context) {
        return new File((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
                ? getExternalFilesRoot(context) 
                : Environment.getExternalStorageDirectory()), "dratevan");
    }
    
    @TargetApi(19)
    private static File getExternalFilesRoot(Context context) {
        return context.getExternalFilesDir(null);
    }
    
    private static File getDataCacheDir(Context context) {
        File datadir = new File(getBaseDir(context), "data");
        File cachedir = new File(datadir, "cache");
        
        // Unlike ensureDir, a plain file at this path is left in place.
        if(!cachedir.exists()) {
            cachedir.mkdirs();
        }
        
        return cachedir;
    }
    
    private static File getInternalCacheDir(Context context) {
        return ensureDir(context.getCacheDir());
    }
}
