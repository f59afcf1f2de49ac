package com.dratevan.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.dratevan.base.controls.ImagePreviewHelper;
import com.dratevan.photofunfree2.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helper class for extracting data from incoming intent.
 */
public final class IntentDataImporter {
    
    /**
     * Imports bitmap from intent by 3 steps:
     * 1) take extra stream param as URI
     * 2) scan parameters to find Bitmap sample 
     * 3) scan URI data of intent to find data
     */
    public static void importFromIntent(Activity parent) {
        Intent intent = parent.getIntent();
        
        Bundle extras = intent.getExtras();
        if(extras != null) {
            // (1) Default action on first priority is to get extra param stream as URI

            Object stream = extras.get(Intent.EXTRA_STREAM);
            
            Uri data = null;
            if(stream != null) {
                // Both Uri and String values are accepted for EXTRA_STREAM; any other type is
                // ignored.
                if(Uri.class.isAssignableFrom(stream.getClass())) {
                    data = (Uri) stream;
                }
                else if(String.class.isAssignableFrom(stream.getClass())) {
                    try {
                        data = Uri.parse((String) stream);
                    }
                    catch(Throwable t) {
                        // A string that fails to parse is only logged, and the import moves on to
                        // the bitmap scan.
                        LogUtils.logException("DataHelper", t);
                    }
                }
            }
            
            if(data != null) {
                importUri(parent, data);
                // A stream URI wins over everything else, even when the import fails.
                return;//exit here
            }
            
            // (2) scan extras to find any Bitmap value
            
            for(String key : extras.keySet()) {
                Object value = extras.get(key);
                // Only the first Bitmap found is used, in key-set order.
                if(value != null && value instanceof Bitmap) {
                    Bitmap bmp = (Bitmap) value;

                    saveBitmap(parent, bmp, null);
                    
                    // The bitmap is released after saving, so the caller must not use it again.
                    BitmapUtils.releaseBitmap(parent, bmp);
                    
                    return;//exit here
                }
            }
        }
        
        // (3) no bitmap or uri found within extras, scan URI params
        importUri(parent, intent.getData());
    }

    /**
     * Copy data from URI to internal file. Returns true if successfully.
     */
    public static boolean importUri(Activity parent, Uri data) {
        if(data != null) {
            try {
                // A file URI that points inside the app's own data folder is refused, so private
                // files never become the import source.
                if(isAppPrivateFile(parent, data)) {
                    throw new IOException("Unsupported URI: " + data);
                }

                // Every import source overwrites the same private file, so only the latest image
                // is kept.
                IOUtils.copyAndClose(parent.getContentResolver().openInputStream(data),
                        parent.openFileOutput(".dratevan.current.bmp", Context.MODE_PRIVATE));
                
                LogUtils.logFormatted("DataHelper", "imported from %s", data.toString());
                
                ImagePreviewHelper.savePreview(parent);
                
                return true;
            }
            catch(Throwable t) {
                LogUtils.logException("DataHelper", t);
                
                Toast.makeText(parent, parent.getResources().
                    getString(R.string.error_reading_data_from_intent), Toast.LENGTH_SHORT).show();
                
                return false;
            }
        }
        
        return false;
    }

    /**
     * Returns true if the URI is a file URI pointing inside the application data directory.
     */
    private static boolean isAppPrivateFile(Context context, Uri data) throws IOException {
        if(!"file".equalsIgnoreCase(data.getScheme()) || data.getPath() == null) {
            return false;
        }
        // Both paths are canonicalized so that ".." segments and links cannot slip past the prefix
        // check.
        String dataDir = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
        String path = new File(data.getPath()).getCanonicalPath();
        // The separator is appended so that a sibling such as "<dataDir>2" does not count as
        // inside.
        return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
    }

    /**
     * Saves bitmap into internal file.
     *
     * @return true if successfully saved data
     */
    public static boolean saveBitmap(Activity parent, Bitmap bitmap, ExifData exif) {
        FileOutputStream output = null;
        
        try {
            output = parent.openFileOutput(".dratevan.current.bmp", Context.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        }
        catch(IOException e) {
            LogUtils.logException("DataHelper", e, "during save bitmap");
            // A failed compress or open returns false before any EXIF data or preview is written.
            return false;
        }
        finally {
            IOUtils.closeQuietly(output);
        }
        
        if(exif != null) {
            try {
                // EXIF data is written after the JPEG file is closed; a failure here is logged but
                // still counts as success.
                exif.writeTo(parent.getFileStreamPath(".dratevan.current.bmp").getAbsolutePath());
            }
            catch(IOException e) {
                LogUtils.logException("DataHelper", e, "during save exif");
            }
        }
        
        ImagePreviewHelper.savePreview(parent);
        
        return true;
    }

    /**
     * Fills internal file with data from file.
     */
    public static boolean importFile(Activity parent, File file) {
        try {
            IOUtils.copyAndClose(new FileInputStream(file),
                    parent.openFileOutput(".dratevan.current.bmp", Context.MODE_PRIVATE));
            
            ImagePreviewHelper.savePreview(parent);
            
            return true;
        }
        catch(Throwable t) {
            LogUtils.logException("DataHelper", t, parent.getResources().getString(R.string.error_io));
            
            return false;
        }
    }
    
}
