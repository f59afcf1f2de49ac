/*
 * Produces a thumbnail icon for each filter in FilterRegistry, showing that filter's editor
 * settings applied to the active editor item. loadIcon reads the active item's bitmap into a pixel
 * buffer and renders the filter over it. It hands the drawable to the listener, then saves a PNG
 * to a temporary cache file and moves it into place. getCachedIcon later decodes that file instead
 * of rendering again. Cache names combine the active item's medium key, or its short key when
 * hasText rejects the medium key, with the filter index. As a job runner, download only attaches a
 * fixed camera drawable, and the result goes to the callback in the params.
 */
package com.dratevan.base.filter.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.imaging.filters.core.util.PixelReader;
import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.cache.EditorModelHelper;
import com.dratevan.base.cache.PageCacheProto;
import com.dratevan.base.config.SpiceService;
import com.dratevan.base.config.proto.SpiceConfigProto;
import com.dratevan.base.controls.gallery.IconListener;
import com.dratevan.base.controls.gallery.IconSource;
import com.dratevan.base.filter.FilterRegistry;
import com.dratevan.base.filter.service.FilterApplyParams;
import com.dratevan.base.jobs.JobCallback;
import com.dratevan.base.jobs.JobRunner;
import com.dratevan.base.listeners.ResultListener;
import com.dratevan.base.util.BitmapUtils;
import com.dratevan.base.util.FileOps;
import com.dratevan.base.util.FilterValidator;
import com.dratevan.base.util.IOUtils;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.StorageDirs;
import com.dratevan.photofunfree2.R;

import java.io.File;
import java.io.FileOutputStream;

public class FilterIconService extends JobRunner<FilterApplyParams, FilterApplyParams> implements IconSource {

    public FilterIconService(Activity host, int particles) {
        super(host);
    }

    @Override
    protected JobCallback<FilterApplyParams, FilterApplyParams> getCallback(FilterApplyParams bean) {
        // Each job reports to the callback carried in its own params.
        return bean.filter;
    }

    @Override
    protected FilterApplyParams download(FilterApplyParams params, ResultListener listener) throws Throwable {
        // The icon is a fixed drawable resource, not a rendered thumbnail.
        params.icon = ContextCompat.getDrawable(params.context, R.drawable.icon_camera);
        return params;
    }


    @Override
    public int getCount() {
        // One icon per registered filter.
        return FilterRegistry.filters.length;
    }

    private Drawable createDrawable(Context context, int index, Bitmap bitmap) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    @Override
    public Drawable getCachedIcon(Context context, int index) {
        LogUtils.logFormatted("FilterIconService", "asked filter %d", index);
        // The file name depends on the active item's key, so different active items look up
        // different files.
        File cache = getCachedFile(context, index);
        if (cache != null && cache.exists()) {
            LogUtils.logFormatted("FilterIconService", "filter %d cached", index);
            Bitmap bitmap = null;
                try {
                    // A null bitmap from decodeFile fails at the logging call and is handled like
                    // any other decode error.
                    bitmap = BitmapUtils.decodeFile(context, cache, null, false, 1);
                    LogUtils.logFormatted("FilterIconService", "filter %d loaded successfully w=%d, h=%d, d=%d, from file=%s", index, bitmap.getWidth(), bitmap.getHeight(), bitmap.getDensity(), cache.getPath());
                    return createDrawable(context, index, bitmap);
                } catch (Throwable error) {
                    LogUtils.logFormatted("FilterIconService", "filter %d loading failed", index);
                    FileOps.deleteQuietly(cache);
                    LogUtils.logException("FilterIconService", error);
                }
        } else {
            LogUtils.logFormatted("FilterIconService", "filter %d not cached", index);
        }
        return null;
    }

    /**
     * Pixel buffer of the active item's bitmap, with its dimensions; filled in loadIcon when null.
     */
    private int[] pixels = null;
    private int width, height;
    /**
     * Compared with the active item type in loadIcon; it starts at -1, which no accepted type can
     * equal, since negative types return early.
     */
    private int lastIndex = -1;

    @Override
    public void loadIcon(Context context, int index, IconListener listener) {
        // The context must be the EditorActivity. Without a cache index, an active item type of 0
        // or more, or a filter chain, no icon is produced and the listener is never called.
        EditorActivity host = (EditorActivity) context;

        PageCacheProto.CacheIndex cacheIndex = host.getCacheIndex();
        if (cacheIndex == null) return;
        int indx = EditorModelHelper.getActiveItemType(cacheIndex);
        if (indx < 0) return;

        // lastIndex is not assigned in this class, so any accepted type differs from it, and the
        // buffer is cleared and the bitmap re-read on each call.
        if (lastIndex != indx) clearCache();
        SpiceService spiceService = host.getFilterChain();
        if (spiceService == null) {
            return;
        }
        Bitmap itemBitmap;
        if (pixels == null) {
            // A null bitmap from the chain ends the call without notifying the listener.
            itemBitmap = spiceService.getBitmap(context, indx);
            if (itemBitmap == null) {
                return;
            }
            this.width = itemBitmap.getWidth();
            this.height = itemBitmap.getHeight();
            // The pixels are copied out so the bitmap can be released straight away.
            pixels = PixelReader.readPixels(itemBitmap);
            BitmapUtils.releaseBitmap(context, itemBitmap);
        }
        // createForEditor supplies fixed settings, such as contrast 1.5, so icons ignore the bar
        // positions; the returned array must hold width*height ARGB pixels.
        Bitmap bitmap = Bitmap.createBitmap(FilterRegistry.filters[index].createForEditor(host).renderPixels(pixels, this.width, this.height), this.width, this.height, Bitmap.Config.ARGB_8888);
        BitmapUtils.prepareBitmap(context, bitmap);
        // The listener gets the icon before it is saved, so a failed save only loses the cached
        // copy.
        listener.onIconLoaded(index, createDrawable(context, index, bitmap));

        // Write to a temporary file first, then move it into place
        File tmp = getTmpFile(context, index);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(tmp);
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
            LogUtils.logFormatted("FilterIconService", "filter icon %d saved successfully w=%d, h=%d to tmp file=%s", index, bitmap.getWidth(), bitmap.getHeight(), tmp.getPath());
            File cacheFile = getCachedFile(context, index);
            FileOps.moveFile(tmp, cacheFile);
            LogUtils.logFormatted("FilterIconService", "filter icon %d moved successfully to file=%s", index, cacheFile.getPath());
        }catch (Throwable error) {
            // Any exception while writing or moving is logged and swallowed; the listener already
            // has the icon.
            LogUtils.logException("FilterIconService", error);
        } finally{
            IOUtils.closeQuietly(out);
        }

    }

    /**
     * Returns null when there is no cache index, accepted type, chain or item; the file helpers
     * then join it in as the text "null".
     */
    private String getFilterKey(Context context) {
        EditorActivity host = (EditorActivity) context;
        PageCacheProto.CacheIndex cacheIndex = host.getCacheIndex();
        if (cacheIndex == null) return null;
        int indx = EditorModelHelper.getActiveItemType(cacheIndex);
        if (indx < 0) return null;
        SpiceService spiceService = host.getFilterChain();
        if (spiceService == null) {
            return null;
        }
        SpiceConfigProto.IconVariant item = spiceService.getItem(indx);
        if (item == null) {
            return null;
        }
        return FilterValidator.hasText(item.mediumKey) ? item.mediumKey : item.shortKey;
    }

    private File getCachedFile(Context context, int index) {
        // For example, key "abc" and index 3 give "abc_f3"; the temporary name adds ".tmp".
        return StorageDirs.getCacheFile(context, getFilterKey(context) + "_f" + index);
    }

    private File getTmpFile(Context context, int index) {
        return StorageDirs.getCacheFile(context, getFilterKey(context) + "_f" + index + ".tmp");
    }

    public void clearCache() {
        // Only the in-memory pixel buffer is dropped; icon files on disk stay.
        pixels = null;
    }


    @Override
    public String getTag() {
        return "FilterIconService";
    }
}
