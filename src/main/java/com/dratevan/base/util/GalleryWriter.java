/*
 * Maps media and file URIs to file paths and saves bitmaps into the shared image gallery.
 * saveBitmapToGallery writes a JPEG to a fixed private temp file and optionally adds EXIF data. It
 * then gets a target URI, copies the temp file into it, deletes the temp file and asks the media
 * scanner to index the result. On API 19 and up the target is a file in the public Pictures
 * folder; below that it is a new MediaStore row. Each call reuses the same temp file name,
 * overwriting the previous contents.
 */
package com.dratevan.base.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.ImageColumns;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class GalleryWriter {

    /**
     * Returns file path for a media content or file URI.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if(uri == null) {
            return null;
        }

        String uriString = uri.toString();
        if(uriString.startsWith("content://media")) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                // The context is cast to Activity, so a non-Activity context throws
                // ClassCastException, which the catch below logs before null is returned.
                cursor = ((Activity) context).managedQuery(uri, projection, null, null, null);
                ((Activity) context).startManagingCursor(cursor);
                int col = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // The result of moveToFirst is not checked, so on an empty result getString throws
                // and the method falls through to return null.
                cursor.moveToFirst();
                String fileName = cursor.getString(col);

                return fileName;
            }
            catch(Throwable t) {
                LogUtils.logException("GalleryHelper", t);
            }
            finally {
                IOUtils.closeCursorQuietly(cursor);
            }
            return null;
        }
        else if(uriString.startsWith("file:///")) {
            return new File(uri.getPath()).getAbsolutePath();
        }

        return null;
    }

    /**
     * Resolves uri of existing file by media storage (gallery).
     */
    public static Uri resolveFileUri(Context context, Uri uri) {
        // Any exception while resolving the path is ignored, and the original URI is then returned
        // unchanged.
        String path = null;
        try {
            path = getPathFromUri(context, uri);
        }
        catch(Throwable t) {
            // pass
        }

        if(path != null) {
            // A resolved path becomes a FileProvider URI on API 24 and up, or a plain file URI
            // below.
            return StorageUtils.getUriForPath(context, path);
        }

        return uri;
    }

    /**
     * Saves bitmap to gallery.
     * @param context activity
     * @param bitmap bitmap (encoded as JPEG 100 percents)
     * @param exif exif data to be writed to saved file if exists
     * @return image content URI.
     */
    public static Uri saveBitmapToGallery(Context context, Bitmap bitmap, ExifData exif) throws IOException, InterruptedException {
        FileOutputStream output = null;
        try {
            // MODE_PRIVATE truncates any earlier temp file; despite the .bmp name, the bytes
            // written are JPEG.
            output = context.openFileOutput(".dratevan.tmp.bmp", Context.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        }
        finally {
            IOUtils.closeQuietly(output);
        }
        if(exif != null) {
            // EXIF data is written onto the file after the stream is closed, so the JPEG data is
            // complete first.
            exif.writeTo(context.getFileStreamPath(".dratevan.tmp.bmp").getAbsolutePath());
        }

        // creates new values for MediaStore
        Uri newImageUri;
        // Both branches yield a URI that openOutputStream can write to: a file URI on KitKat and
        // up, a content URI from the insert below.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // just create a new target URL
            newImageUri = GalleryWriter.createPictureUri();
        }
        else {
            ContentValues values = new ContentValues();

            values.put(Images.Media.TITLE, "dratevan");
            values.put(ImageColumns.BUCKET_DISPLAY_NAME, "dratevan");

            values.put(ImageColumns.BUCKET_ID, 519476239);
            values.put(ImageColumns.IS_PRIVATE, 0);
            values.put(ImageColumns.MIME_TYPE, "image/jpeg");

            long now = System.currentTimeMillis();

            values.put(ImageColumns.DATE_ADDED, now);
            values.put(ImageColumns.DATE_TAKEN, now);
            values.put(ImageColumns.DATE_MODIFIED, now);

            // Inserts into the shared external image collection with JPEG mime type and the same
            // timestamp for the added, taken and modified dates.
            newImageUri = context.getContentResolver().insert(imagesUri, values);
        }

        // copy temp file into the target URI; the input is closed too when the output cannot open
        final FileInputStream input = context.openFileInput(".dratevan.tmp.bmp");
        try {
            IOUtils.copyAndClose(input, context.getContentResolver().openOutputStream(newImageUri));
        }
        finally {
            IOUtils.closeQuietly(input);
        }

        LogUtils.logTag("GalleryHelper", newImageUri + "");

        // Reached only after a successful copy, so an exception above leaves the temp file behind.
        FileOps.deleteQuietly(context.getFileStreamPath(".dratevan.tmp.bmp"));

        // start scanning file(s)
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Here newImageUri is a file URI, so getPath gives the file-system path the scanner
            // expects.
            scanMediaFile(context, newImageUri.getPath());
        }
        else {
            try {
                // Maps the MediaStore content URI back to a file path, which needs an Activity
                // context as in getPathFromUri.
                String realPath = getPathFromUri(context, newImageUri);
                if (realPath == null) {
                    // fall back to the URI string
                    realPath = newImageUri.toString();
                }

                if (realPath != null) {
                    // The constructor starts the connect, scan and disconnect sequence, so the
                    // instance needs no reference kept here.
                    new ScanSession(context, realPath);
                }
            }
            catch (Throwable t) {
                LogUtils.logException("GalleryHelper", t);
            }
        }
        // Returns a content URI below API 19 and a file URI otherwise.
        return newImageUri;
    }

    private static Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    @TargetApi(19)
    private static Uri createPictureUri() {
        // app folder inside public pictures directory
        File folder = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "dratevan"
        );
        // The name is the current time in milliseconds, so two saves in the same millisecond
        // target the same file.
        File picture = new File(folder, String.format("%d.jpg", System.currentTimeMillis()));

        try {
            // mkdirs also returns false when the folder already exists, so the logged flag alone
            // does not mean failure.
            boolean mkdirs = folder.mkdirs();

            LogUtils.logFormatted("GalleryHelper", "folder=%s, created=%b", picture.toString(), mkdirs);
        }
        catch(Throwable t) {
            LogUtils.logException("GalleryHelper", t);
        }

        LogUtils.logFormatted("GalleryHelper", "kitkat picture url=%s", picture.toString());

        return Uri.fromFile(picture);
    }

    /**
     * Scans the file by media scanner and writes the result into logs.
     */
    @TargetApi(19)
    private static void scanMediaFile(Context context, String path) {
        // The scan runs asynchronously, and its callback only logs the scanned path and URI.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(java.lang.String path, android.net.Uri uri) {
                Log.i("GalleryHelper", "Scanned " + path + ":");
                Log.i("GalleryHelper", "-> uri=" + uri);
            }
        });
    }

    /**
     * Media scan session (used below API 19).
     */
    private static class ScanSession implements MediaScannerConnection.MediaScannerConnectionClient {

        private final MediaScannerConnection connection;
        private final String path;

        /**
         * Each session scans exactly one file: scanning starts in onMediaScannerConnected and
         * onScanCompleted disconnects.
         */
        public ScanSession(Context context, String path) {
            this.path = path;

            connection = new MediaScannerConnection(context, this);
            connection.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            LogUtils.logFormatted("GalleryHelper", "onMediaScannerConnected _file=%s", path);
            connection.scanFile(path, "image/jpeg");
        }

        @Override
        public void onScanCompleted(String _file, Uri uri) {
            LogUtils.logFormatted("GalleryHelper", "onScanCompleted path=%s, uri=%s", _file, String.valueOf(uri));
            connection.disconnect();
        }
    }
}
