/*
 * Builds, edits and persists a PageCacheProto.CacheIndex whose entries array is used as a stack:
 * each add copies into a longer array, and removals work from the top. A new index gets a count of
 * 30 and a header viewport sized from the screen. An entry counts as active when it carries a
 * message, and the first such entry supplies the active type and flag. The index is saved as one
 * serialized file in the app's private file area and read back by loadModel; clearStorage deletes
 * it together with the data and bitmap files.
 */
package com.dratevan.base.cache;

import android.content.Context;
import android.util.DisplayMetrics;

import com.dratevan.base.util.FileOps;
import com.dratevan.base.util.IOUtils;
import com.dratevan.base.util.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class EditorModelHelper {

    /**
     * Names resolved through Context.getFileStreamPath; clearStorage deletes all three files,
     * while clearBitmapFile deletes only the bitmap.
     */
    public final static String CACHE_INDEX_FILE = ".dratevan.model";
    public final static String CACHE_DATA_FILE = ".dratevan.data";
    public final static String CACHE_DATA_BMP = ".dratevan.spice.bmp";


    /**
     * Fresh viewport at scale 1 whose min and max values are half the screen width and half the
     * screen height in pixels; a 1080x1920 display gives 540 and 960.
     */
    private static PageCacheProto.CacheValue createViewport(Context c) {
        PageCacheProto.CacheValue viewport = new PageCacheProto.CacheValue();
        viewport.scale = 1.0f;
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        viewport.minValue = (float) dm.widthPixels / 2;
        viewport.maxValue = (float) dm.heightPixels / 2;
        return viewport;
    }


    public static PageCacheProto.CacheIndex createModel(Context ctx) {
        PageCacheProto.CacheIndex root = new PageCacheProto.CacheIndex();
        root.count = 30;
        root.header = createViewport(ctx);
        return root;
    }

    public static PageCacheProto.PageInfo createDefaultStyle() {
        PageCacheProto.PageInfo style = new PageCacheProto.PageInfo();
        style.pageCount = 255;
        return style;
    }


    /**
     * Linear scan that returns the first entry holding a message, or null when no entry has one or
     * the array is empty; later entries with messages are ignored.
     */
    public static PageCacheProto.CacheValue findActiveItem(PageCacheProto.CacheIndex root) {
        int count = root.entries.length;
        for (int i = 0; i < count; ++i) {
            PageCacheProto.CacheValue entry = root.entries[i];
            if (entry.hasMessage())
                return entry;
        }
        return null;
    }

    public static boolean hasActiveItem(PageCacheProto.CacheIndex root) {
        return findActiveItem(root) != null;
    }

    /**
     * Appends a new viewport by copying into an array one longer, so each add costs a full copy;
     * with two entries the new one lands at index 2 and is returned for the caller to fill.
     */
    public static PageCacheProto.CacheValue addItem(Context context, PageCacheProto.CacheIndex root) {
        PageCacheProto.CacheValue viewport = createViewport(context);
        int newSize = root.entries.length + 1;
        PageCacheProto.CacheValue[] array = new PageCacheProto.CacheValue[newSize];
        System.arraycopy(root.entries, 0, array, 0, root.entries.length);
        array[newSize - 1] = viewport;
        root.entries = array;
        return viewport;
    }

    /**
     * Moves the entry at index to the end and shifts the later entries down one place; the array
     * keeps its length. An index at or past the last slot returns without change. With A,B,C,
     * removeItem(root, 1) gives A,C,B.
     */
    public static void removeItem(PageCacheProto.CacheIndex root, int index) {
        if (index >= root.entries.length - 1)
            return;
        final PageCacheProto.CacheValue removed = root.entries[index];
        System.arraycopy(root.entries, index + 1, root.entries, index,
                root.entries.length - index - 1);
        root.entries[root.entries.length - 1] = removed;
    }

    /**
     * Adds a viewport and attaches a PageState whose level is pageType, so the new entry becomes
     * the active one when no earlier entry has a message.
     */
    public static PageCacheProto.CacheValue addItemWithType(Context context,
                                                            PageCacheProto.CacheIndex root, int pageType) {
        PageCacheProto.CacheValue result = addItem(context, root);
        PageCacheProto.PageState info = new PageCacheProto.PageState();
        info.level = pageType;
        result.setMessage(info);
        return result;
    }

    public static PageCacheProto.CacheValue getTopItem(PageCacheProto.CacheIndex root) {
        return root.entries.length > 0 ?
                root.entries[root.entries.length - 1] : null;
    }

    /**
     * Replaces the array with a copy that lacks the last entry; an empty array is left untouched.
     */
    public static void removeTopItem(PageCacheProto.CacheIndex root) {
        if (root.entries.length == 0)
            return;
        final PageCacheProto.CacheValue[] array = new PageCacheProto.CacheValue[root.entries.length - 1];
        System.arraycopy(root.entries, 0, array, 0, root.entries.length - 1);
        root.entries = array;
    }

    public static boolean isActiveFlagged(PageCacheProto.CacheIndex root) {
        final PageCacheProto.CacheValue result = findActiveItem(root);
        return result != null && result.getMessage().active;
    }

    /**
     * -1 stands for both a null entry and an entry without a message.
     */
    public static int getItemType(PageCacheProto.CacheValue result) {
        if (result == null || !result.hasMessage())
            return -1;
        return result.getMessage().level;
    }

    public static int getActiveItemType(PageCacheProto.CacheIndex node) {
        return getItemType(findActiveItem(node));
    }

    /**
     * Deletes any existing index file first, then writes the serialized bytes straight to the file
     * stream. Both streams are closed quietly in finally, so close errors are swallowed while
     * write errors propagate.
     */
    public static void saveModel(Context context, PageCacheProto.CacheIndex root) throws IOException {
        LogUtils.logFormatted(EditorModelHelper.class.getSimpleName(), "save %s", root.toString());
        File file = context.getFileStreamPath(CACHE_INDEX_FILE);
        if (file.exists()) {
            FileOps.deleteQuietly(file);
            file = context.getFileStreamPath(CACHE_INDEX_FILE);
        }
        FileOutputStream sos = new FileOutputStream(file);
        BufferedOutputStream bos = new BufferedOutputStream(sos);
        byte[] rootBytes = PageCacheProto.CacheIndex.toByteArray(root);
        try {
            sos.write(rootBytes);
        } finally {
            IOUtils.closeQuietly(bos);
            IOUtils.closeQuietly(sos);
        }
    }

    public static void clearStorage(Context context) {
        File file = context.getFileStreamPath(CACHE_DATA_FILE);
        if (file.exists())
            FileOps.deleteQuietly(file);
        file = context.getFileStreamPath(CACHE_INDEX_FILE);
        if (file.exists())
            FileOps.deleteQuietly(file);
        clearBitmapFile(context);
    }

    public static void clearBitmapFile(Context context) {
        File file = context.getFileStreamPath(CACHE_DATA_BMP);
        if (file.exists())
            FileOps.deleteQuietly(file);
    }

    /**
     * Null means no index has been saved. Otherwise the whole file is read into memory, and the
     * streams are closed before parseFrom runs.
     */
    public static PageCacheProto.CacheIndex loadModel(Context context) throws IOException {
        File file = context.getFileStreamPath(CACHE_INDEX_FILE);
        if (!file.exists()) {
            LogUtils.logTag(EditorModelHelper.class.getSimpleName(), "loading not found returning NULL");
            return null;
        }
        FileInputStream fis = new FileInputStream(file);
        BufferedInputStream bos = new BufferedInputStream(fis);
        byte[] rootBytes;
        try {
            rootBytes = IOUtils.readAllBytes(bos);
        }
        finally {
            IOUtils.closeQuietly(bos);
            IOUtils.closeQuietly(fis);
        }
        PageCacheProto.CacheIndex result = PageCacheProto.CacheIndex.parseFrom(rootBytes);
        LogUtils.logFormatted(EditorModelHelper.class.getSimpleName(), "loaded %s", result.toString());
        return result;
    }

    /**
     * Shallow copy: each listed field is assigned directly onto a fresh PageInfo.
     */
    public static PageCacheProto.PageInfo copyStyle(PageCacheProto.PageInfo style) {
        PageCacheProto.PageInfo clone = new PageCacheProto.PageInfo();
        clone.offset = style.offset;
        clone.pageNumber = style.pageNumber;
        clone.length = style.length;
        clone.status = style.status;
        clone.summary = style.summary;
        clone.pageCount = style.pageCount;
        clone.title = style.title;
        return clone;
    }
}
