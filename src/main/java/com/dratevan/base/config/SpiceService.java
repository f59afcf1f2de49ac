/*
 * Serves the icon variants of a downloaded configuration, using only the first icon set of the
 * current ConfigMessage, with each position mapping to one of its variants. Icons are read through
 * SpiceCacheHelper. When a bitmap is missing, a placeholder is returned and a download is queued;
 * onSuccess then moves the file into storage and redraws the waiting ImageView. Unlocks are
 * timestamps per position that stay valid for an hour and are saved under the config label on
 * flush and stop. start creates the cache helper and downloader that setConfig and the loading
 * calls use.
 */
package com.dratevan.base.config;

import android.app.Activity;
import android.backport.webp.WebPFactory;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.config.proto.SpiceConfigProto.ConfigMessage;
import com.dratevan.base.config.proto.SpiceConfigProto.IconSet;
import com.dratevan.base.config.proto.SpiceConfigProto.IconVariant;
import com.dratevan.base.listeners.ResultListener;
import com.dratevan.base.jobs.ActivityWorker;
import com.dratevan.base.jobs.DownloadCallback;
import com.dratevan.base.jobs.DownloadInfo;
import com.dratevan.base.jobs.DownloadService;
import com.dratevan.base.jobs.JobRunner;
import com.dratevan.base.util.AesStreamCipher;
import com.dratevan.base.util.FileOps;
import com.dratevan.base.util.FilterValidator;
import com.dratevan.base.util.IOUtils;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.MemoryUtils;
import com.dratevan.base.util.PersistentMap;
import com.dratevan.base.util.StorageDirs;
import com.dratevan.photofunfree2.R;

import java.io.File;
import java.io.IOException;

public class SpiceService extends ActivityWorker<EditorActivity> implements DownloadCallback {
    private SpiceConfigLoader fileSync;
    private SpiceCacheHelper imageCache;
    private DownloadService downloader;
    private ConfigMessage config;
    /**
     * Maps a position to its unlock time in milliseconds; it is replaced by the restored map only
     * while it is empty.
     */
    private PersistentMap unlockedItems = new PersistentMap();
    /**
     * Cleared whenever a non-null config is set.
     */
    private Throwable lastError;

    public SpiceService(EditorActivity activity) {
        super(activity);
    }

    /**
     * Creates the cache helper, downloader and config loader in that order. A failing cache helper
     * aborts start with a RuntimeException before the others are created. Unlocks are restored
     * here only if a config was set earlier.
     */
    public synchronized void start(Context context, ResultListener listener) {
        EditorActivity activity = getActivity();
        try {
            imageCache = new SpiceCacheHelper(context);
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        if (config != null)
            loadUnlockedItems(activity, config);
        downloader = new DownloadService(activity);
        downloader.start(context, listener);
        fileSync = new SpiceConfigLoader(activity);
        fileSync.load(context, listener);
        logVerbose("started");
    }

    /**
     * Saves unlocks before tearing down. Each field is cleared before its object is stopped, so
     * later readers find null rather than a stopping service.
     */
    public synchronized void stop(Context context, ResultListener listener) {
        persistUnlocked(context);
        if (downloader != null) {
            final DownloadService toStop = downloader;
            downloader = null;
            toStop.stop(context, listener);
        }
        if (fileSync != null) {
            final SpiceConfigLoader toStop = fileSync;
            fileSync = null;
            toStop.reset(context, listener);
        }
        imageCache = null;
        logVerbose("stopped");
    }

    public void flush(Context context) {
        logVerbose("flush");
        persistUnlocked(context);
    }

    /**
     * Without a config there is no label to save under, so unlocks are not saved and a warning is
     * logged if any exist.
     */
    private void persistUnlocked(Context context) {
        ConfigMessage tempConfig = getConfig();
        if (tempConfig != null) {
            try {
                PersistentMap.save(context, tempConfig.label, unlockedItems);
            } catch (IOException e) {
                LogUtils.logException(this, e);
            }
        } else {
            if (unlockedItems != null && unlockedItems.size() > 0) {
                logWarning("config was null during stop but allowed items are not!");
            }
        }
    }

    public int getItemCount() {
        IconSet set = getActiveSet();
        return set == null ? 0 : set.variants.length;
    }

    /**
     * Only the first icon set is ever used; no config or an empty icon list yields null, which
     * makes the item count 0.
     */
    private IconSet getActiveSet() {
        if (config == null)
            return null;
        if (config.icons.length < 1)
            return null;
        return config.icons[0];
    }

    /**
     * Positions at or past the variant count give null.
     */
    public IconVariant getItem(int position) {
        IconSet set = getActiveSet();
        return set == null ? null :
                position < set.variants.length ? set.variants[position] : null;
    }

    /**
     * An OutOfMemoryError triggers one memory release and one retry; a second one propagates to
     * the caller.
     */
    public Drawable loadIcon(Context context, View view, int position) {
        try {
            return loadIconDrawable(context, view, position, isUnlocked(position));
        } catch (OutOfMemoryError e) {
            MemoryUtils.freeMemory();
            return loadIconDrawable(context, view, position, isUnlocked(position));
        }
    }

    public void unlock(final int position) {
        logMessage("unlocked %d", position);
        unlockedItems.put(position, System.currentTimeMillis());
    }

    /**
     * Expired stamps are removed when read: for an item unlocked at time t, it is still valid at
     * t+3600000 ms and is removed at t+3600001.
     */
    public boolean isUnlocked(int position) {
        boolean result = false;
        if (unlockedItems != null) {
            Long timestamp = unlockedItems.get(position);
            if (timestamp != null) {
                // an unlock stays valid for one hour
                result = System.currentTimeMillis() <= timestamp + 3600000L;
                if (!result)
                    unlockedItems.remove(position);
            }
        }
        logMessagePair("isUnlocked %d %b", position, result);
        return result;
    }

    /**
     * Always asks for the unlocked variant; returns null when the position is out of range or the
     * service is stopped.
     */
    public Bitmap getBitmap(Context context, int position) {
        final IconVariant item = getItem(position);
        final SpiceCacheHelper imageCacheRef = this.imageCache;
        if (item != null && imageCacheRef != null)
            return imageCacheRef.loadIcon(context, item, true);
        return null;
    }

    /**
     * Returns at once, giving a cached bitmap when one exists and otherwise the loading icon while
     * the file is queued for download. The set format goes through String.format, so it needs a
     * placeholder for the key. For example, with WebP and a locked item, the URL is the set title
     * formatted with fallbackChecksum.
     */
    private Drawable loadIconDrawable(final Context context, View view, final int itemIndex,
                                      boolean unlocked) {
        logValue("Asked icon %d", itemIndex);
        final Drawable result;
        final IconVariant item = getItem(itemIndex);
        final SpiceCacheHelper imageCacheRef = this.imageCache;
        if (item == null || imageCacheRef == null)
            return ContextCompat.getDrawable(context, R.drawable.loading_icon);
        final Bitmap bitmap = imageCacheRef.loadIcon(context, item, unlocked);
        if (bitmap != null)
            return new BitmapDrawable(context.getResources(), bitmap);
        logValue("Cached bitmap %s not found, passing to download", item.toString());
        result = ContextCompat.getDrawable(context, R.drawable.loading_icon);
        IconSet activeSet = getActiveSet();
        boolean isWebP = WebPFactory.available;
        // The key and URL format depend on WebP support and lock state: WebP uses the set title,
        // otherwise the set name. An unlocked item without a medium name takes the regular one,
        // as the cache lookup does.
        String key = isWebP ? (unlocked && FilterValidator.isValid(item.fallbackShortKey) ?
                item.fallbackShortKey : item.fallbackChecksum) :
                (unlocked && FilterValidator.isValid(item.mediumKey) ? item.mediumKey : item.shortKey);
        String format = isWebP ? activeSet.title : activeSet.name;
        DownloadInfo info = new DownloadInfo(String.format(format, key));
        info.callback = this;
        // The holder keeps the position, so onSuccess can reload this exact item into the view.
        if (view != null && view instanceof ImageView) {
            WeakImageHolder holder = new WeakImageHolder();
            holder.index = itemIndex;
            holder.setImage((ImageView) view);
            info.payload = holder;
        }
        downloader.enqueue(info, null);
        logValue("Bitmap %s is passed to download", key);
        return result;
    }

    /**
     * A file that needs loading is decrypted into a cache copy by a cipher keyed with the config
     * label, at most once per ImageFileInfo. Any other file is used directly from its cache file.
     */
    public void prepareFile(Context context, ImageFileInfo file)
            throws IOException, IOUtils.TransformException, InterruptedException {
        if (file.needsLoad) {
            if (file.loadedFile == null) {
                file.loadedFile = new AesStreamCipher(config.label)
                        .decryptToCache(context, file.cacheFile, file.digest);
            }
        } else
            file.loadedFile = file.cacheFile;
    }

    /**
     * Deletes only the decrypted copy, and only for files that needed loading, so the cached
     * original stays. Clearing loadedFile makes a later prepareFile decrypt again.
     */
    public void releaseFile(ImageFileInfo file) {
        if (file == null || !file.needsLoad || file.loadedFile == null)
            return;
        FileOps.deleteQuietly(file.loadedFile);
        file.loadedFile = null;
    }

    /**
     * Blocking counterpart of loadIconDrawable for the locked variant. It returns the
     * ImageFileInfo only if the cache file exists at the end, and null otherwise. A listener
     * reporting isAvailable true, either before the work starts or after the download, also makes
     * it return null. Progress is reported to the listener as string resources.
     */
    public ImageFileInfo fetchItemFile(Context context, int index, ResultListener listener)
            throws InterruptedException {
        if (listener != null && listener.isAvailable())
            return null;
        logValue("Asked item %d", index);
        final IconVariant item = getItem(index);
        if (item == null)
            return null;
        if (listener != null)
            listener.onResult(R.string.wait_search_cached);
        final IconSet activeSet = getActiveSet();
        ImageFileInfo imageRef = imageCache.resolveIconInfo(context, item, false, false);
        LogUtils.logTag(getClass().getSimpleName(), "sfi=" + imageRef.toString());
        if (imageRef.cacheFile == null || !imageRef.cacheFile.exists()) {
            if (listener != null)
                listener.onResult(R.string.wait_downloading_image);
            DownloadInfo info = new DownloadInfo
                    (String.format((imageRef.useWebP ? activeSet.title : activeSet.name), imageRef.itemName));
            try {
                logValue("Item %s passed to download sync", imageRef.itemName);
                // Loops until the download succeeds. Exceptions from java.net classes count as
                // network loss: they reset attempts to one and retry after 5 seconds, with no
                // limit. Any other error leaves the loop.
                while (true) {
                    try {
                        if (listener != null)
                            listener.onResult(R.string.wait_downloading_image);
                        downloader.execute(info, listener);
                        break;
                    } catch (Throwable e) {
                        if (!e.getClass().getName().startsWith("java.net"))
                            throw e;
                        if (listener != null)
                            listener.onResult(R.string.wait_no_network_connection);
                        // Retry the attempt
                        info.setAttemptsLeft(1);
                        Thread.sleep(5000);
                    }
                }
                if (listener != null)
                    listener.onResult(R.string.wait_caching_image);
                final File file = new File(info.filePath);
                // The file is stored under its expected hash, which is where the cache helper
                // looks when resolving again below.
                FileOps.moveFile(file, StorageDirs.getDataFile(context, info.expectedHash));
                Thread.sleep(100);
                logValue("Bitmap %s downloaded sync", imageRef.itemName);
                if (listener != null && listener.isAvailable())
                    return null;
                imageRef = imageCache.resolveIconInfo(context, item, false, false);
                logValue("Bitmap file %s loaded", imageRef.itemName);
            }
            catch (InterruptedException e) {
                throw e;
            }
            catch (Throwable e) {
                logException(e);
            }
        }
        return (imageRef.cacheFile == null || !imageRef.cacheFile.exists()) ? null : imageRef;
    }

    public ConfigMessage getConfig() {
        return config;
    }

    /**
     * A null config is logged as version -1, and it keeps the previous unlocks and last error.
     * With a live activity, both the activity and the cache helper are told of the change either
     * way, which needs the helper from start.
     */
    public void setConfig(ConfigMessage config) {
        logValue("setting new config version=%d", config != null ? config.version : -1);
        EditorActivity activity = peekActivity();
        this.config = config;
        if (this.config != null) {
            setLastError(null);
            loadUnlockedItems(activity, config);
        }
        if (activity != null && !activity.isFinishing()) {
            activity.onSpiceChanged(config);
            imageCache.setConfig(activity, config);
        }
    }

    /**
     * Restores saved unlocks only into an empty map, so unlocks made before a config arrived are
     * kept and not overwritten.
     */
    private void loadUnlockedItems(EditorActivity activity, ConfigMessage config) {
        if (activity == null) {
            logWarning("activity is null, cannot deserialize");
            return;
        }
        if (config == null) {
            logWarning("config is null, cannot deserialize");
            return;
        }
        if (unlockedItems == null || unlockedItems.size() == 0) {
            logDebug("setting allowed items...");
            unlockedItems = PersistentMap.restore(activity, config.label);
            logPair("allowed %d items %s", unlockedItems.size(), unlockedItems.toString());
        } else {
            logDebug("allowed items was already set, do nothing");
        }
    }

    public Throwable getLastError() {
        return lastError;
    }

    public void setLastError(Throwable lastError) {
        this.lastError = lastError;
    }

    public DownloadService getDownloader() {
        return downloader;
    }

    @Override
    public boolean onFailure(JobRunner<DownloadInfo, DownloadInfo> runner,
            DownloadInfo awaited, Throwable error) {
        return true;
    }

    /**
     * Moves the downloaded file into data storage, named by its expected hash. If the view is
     * still held, the icon is reloaded 100 ms later on the UI thread, and that reload now finds
     * the cached bitmap. If the activity is gone, the file is left where it was downloaded.
     */
    @Override
    public void onSuccess(JobRunner<DownloadInfo, DownloadInfo> runner,
            DownloadInfo info, final DownloadInfo sourceInfo) throws Throwable {
        logTriple("Processing downloaded from %s, to %s, with hash %s", sourceInfo.url,
                sourceInfo.filePath, sourceInfo.expectedHash);
        Activity activity = getActivity();
        if (activity == null)
            return;
        final File file = new File(sourceInfo.filePath);
        FileOps.moveFile(file, StorageDirs.getDataFile(activity, sourceInfo.expectedHash));
        if (sourceInfo.payload != null && sourceInfo.payload instanceof WeakImageHolder) {
            final WeakImageHolder weakHolder = (WeakImageHolder)sourceInfo.payload;
            final ImageView imageView = weakHolder.getImage();
            if (imageView != null) {
                imageView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final Drawable icon = loadIcon(activity, imageView, weakHolder.index);
                        imageView.setImageDrawable(icon);
                    }
                }, 100);
            }
        }
    }

    /**
     * Queues every variant missing from the cache, locked pass first and unlocked pass second, and
     * returns how many downloads were queued. For example, 3 variants with 2 locked files and 1
     * unlocked file missing return 3. A result of 0 also means the service is not ready.
     */
    public int prefetchAll() {
        Activity activity = getActivity();
        final IconSet set = getActiveSet();
        final SpiceCacheHelper imageCache = this.imageCache;
        final DownloadService downloader = this.downloader;
        if (activity == null || set == null || imageCache == null || downloader == null)
            return 0;
        int result = 0;
        IconVariant[] variants = set.variants;
        for (IconVariant variant : variants) {
            result = queueItem(activity, downloader, set, variant, false, result);
        }
        for (IconVariant variant : variants) {
            result = queueItem(activity, downloader, set, variant, true, result);
        }
        return result;
    }

    /**
     * Adds one to accumulatedCount only when a download is queued. The key choice differs from
     * loadIconDrawable. Unlocked items use fallbackChecksum with WebP and shortKey without it.
     * Locked items use a valid fallbackKey with WebP, and otherwise primaryKey with the set name.
     */
    private int queueItem(Activity activity, DownloadService dl, IconSet set,
                          IconVariant variant, boolean unlocked, int accumulatedCount) {
        ImageFileInfo imageRef = imageCache.resolveIconInfo(activity, variant, unlocked, false);
        if (imageRef.cacheFile == null || !imageRef.cacheFile.exists()) {
            ++accumulatedCount;
            boolean isWebP = WebPFactory.available;
            String item;
            if (unlocked) {
                item = isWebP ?
                        String.format(set.title, variant.fallbackChecksum) :
                        String.format(set.name, variant.shortKey);
            } else {
                if (isWebP && FilterValidator.isValid(variant.fallbackKey))
                    item = String.format(set.title, variant.fallbackKey);
                else
                    item = String.format(set.name, variant.primaryKey);
            }
            DownloadInfo info = new DownloadInfo(item);
            info.callback = this;
            dl.enqueue(info, null);
        }
        return accumulatedCount;
    }

    @Override
    public String getTag() {
        return "SpiceService";
    }
}
