package com.dratevan.base.config;

import android.backport.webp.WebPFactory;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.dratevan.base.BaseLogger;
import com.dratevan.base.config.proto.SpiceConfigProto.ConfigMessage;
import com.dratevan.base.config.proto.SpiceConfigProto.IconVariant;
import com.dratevan.base.util.AesStreamCipher;
import com.dratevan.base.util.BitmapUtils;
import com.dratevan.base.util.FileOps;
import com.dratevan.base.util.FilterValidator;
import com.dratevan.base.util.StorageDirs;

import java.io.File;
import java.io.IOException;

/**
 * Keeps the current config and a memory cache of icon bitmaps, and resolves which cached file
 * holds each icon variant.
 */
public class SpiceCacheHelper extends BaseLogger {
    private LruCache<String, Bitmap> bitmapCache;       // Memory cache for icons
    private ConfigMessage config;

    public SpiceCacheHelper(Context context) throws IOException {
        // The storage directories are prepared first so that later getDataFile lookups resolve
        // against existing folders.
        StorageDirs.prepareStorage(context);

        // sizeOf reports KiB, so the cache capacity, an eighth of the heap, is counted in KiB as
        // well.
        bitmapCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return entrySize(key, value);
            }

            // Integer division, so for example 400 row bytes × 300 rows = 120000 bytes, which
            // counts as 117. A bitmap under 1024 bytes counts as 0.
            protected int entrySize(String key, Bitmap value) {
                // There is 1024 bytes in a KiloByte
                return value.getRowBytes() * value.getHeight() / 1024;
            }
        };
    }

    /**
     *  Set current config
     */
    public void setConfig(Context context, ConfigMessage config) {
        this.config = config;

        storeConfig(context, config);
    }

    public ConfigMessage getConfig() {
        return config;
    }

    /**
     *  Resolves the cached file of an icon variant. The primary file is used when it exists,
     *  otherwise the WebP variant is picked if WebP is supported.
     */
    public ImageFileInfo resolveIconInfo(Context context, IconVariant iconVariant,
                                         boolean shortName, boolean mediumQuality)
    {
        // Without a config there is nothing to resolve, so callers get null.
        ConfigMessage config = getConfig();

        if (config == null) {
            return null;
        }

        ImageFileInfo imageFileInfo = new ImageFileInfo();
        // Only the full-name lookup carries a digest; short-name lookups leave digest unset.
        imageFileInfo.needsLoad = !shortName;

        File itemFile = null;
        String primaryName = pickIconPath(context, iconVariant, shortName, mediumQuality, false);

        // A filtered medium-quality name drops back to the regular quality of the same kind.
        if (mediumQuality && FilterValidator.isFiltered(primaryName)) {
            primaryName = pickIconPath(context, iconVariant, shortName, false, false);
        }

        // itemFile is only assigned when the name is valid, so it stays null for an invalid
        // primary name unless the WebP branch sets it.
        boolean primaryExists = FilterValidator.isValid(primaryName) &&
                (itemFile = getCacheFile(context, primaryName)).exists();
        // For full names, a filtered fallbackKey rules out the WebP branch.
        boolean skipWebp = !shortName && FilterValidator.isFiltered(iconVariant.fallbackKey);

        // Use the WebP variant when the primary file is missing
        if (WebPFactory.available && !primaryExists && !skipWebp) {
            // Same medium-quality fallback as above, applied to the WebP names.
            primaryName = pickIconPath(context, iconVariant, shortName, mediumQuality, true);

            if (mediumQuality && FilterValidator.isFiltered(primaryName)) {
                primaryName = pickIconPath(context, iconVariant, shortName, false, true);
            }

            itemFile = getCacheFile(context, primaryName);
            imageFileInfo.useWebP = true;

            if (imageFileInfo.needsLoad) {
                // The WebP file is paired with sourceKey, while the primary file is paired with
                // checksum.
                imageFileInfo.digest = AesStreamCipher.fromHex(iconVariant.sourceKey);
            }
        } else {
            imageFileInfo.useWebP = false;

            if (imageFileInfo.needsLoad) {
                imageFileInfo.digest = AesStreamCipher.fromHex(iconVariant.checksum);
            }
        }

        imageFileInfo.itemName = primaryName;
        imageFileInfo.cacheFile = itemFile;
        return imageFileInfo;
    }

    private File getCacheFile(Context context, String primaryName) {
        return StorageDirs.getDataFile(context, primaryName);
    }

    /**
     * Name choice: short+WebP uses fallbackShortKey for medium or fallbackChecksum otherwise;
     * short without WebP uses mediumKey or shortKey; full names use fallbackKey (WebP) or
     * primaryKey.
     */
    private String pickIconPath(Context context, IconVariant iconVariant,
                                boolean shortName, boolean mediumQuality, boolean webpAllowed) {
        String primaryName;

        if (shortName) {
            primaryName = webpAllowed ? (mediumQuality ? iconVariant.fallbackShortKey : iconVariant.fallbackChecksum) :
                    (mediumQuality ? iconVariant.mediumKey : iconVariant.shortKey);
        } else {
            primaryName = webpAllowed ? iconVariant.fallbackKey : iconVariant.primaryKey;
        }

        return primaryName;
    }

    /**
     *  Loads an icon from the memory cache or from its cached file
     */
    public Bitmap loadIcon(Context context, IconVariant iconVariant,
                           boolean mediumQuality)
    {
        // Can't process without a config
        if (getConfig() == null) {
            return null;
        }

        Bitmap bitmap = null;

        // Try the WebP short name first
        if (WebPFactory.available && !mediumQuality) {
            // Memory lookups use fallbackChecksum and shortKey, which are the non-medium short
            // names that pickIconPath can return, so a medium request goes to its file.
            bitmap = getCachedBitmap(iconVariant.fallbackChecksum);
        }

        // Try primary-short
        if (bitmap == null && !mediumQuality) {
            bitmap = getCachedBitmap(iconVariant.shortKey);
        }

        // Memory cached bitmap, return it immediately
        if (bitmap != null) {
            return bitmap;
        }

        // Not null here, because the config was checked above; its cacheFile is null when no
        // name of the icon applies.
        ImageFileInfo imageFileInfo = resolveIconInfo(context, iconVariant, true, mediumQuality);

        // Ready to load file
        if (imageFileInfo.cacheFile != null && imageFileInfo.cacheFile.exists()) {
            try {
                bitmap = BitmapUtils.decodeFile(context, imageFileInfo.cacheFile, null, imageFileInfo.useWebP, 1);
                logValue("Icon successfully loaded from file %s", imageFileInfo.itemName);

                // Stored under the resolved itemName, so it is found by the lookups above only
                // when that name matches one of those keys.
                if (bitmapCache.get(imageFileInfo.itemName) == null) {
                    bitmapCache.put(imageFileInfo.itemName, bitmap);
                }
            } catch (Throwable t) {
                logValue("Icon failed to loadfrom file %s, remove it", imageFileInfo.itemName);
                // The file that failed to decode is deleted so that later calls don't decode it
                // again. bitmap stays null in that case.
                FileOps.deleteQuietly(imageFileInfo.cacheFile);
            }
        }

        return bitmap;
    }

    /**
     * A recycled bitmap is evicted and treated as a miss, so callers never receive it.
     */
    private Bitmap getCachedBitmap(String fallbackChecksum) {
        Bitmap bitmap = bitmapCache.get(fallbackChecksum);

        if (bitmap != null) {
            if (bitmap.isRecycled()) {
                bitmapCache.remove(fallbackChecksum);
                bitmap = null;
            } else {
                logValue("Found memory cached icon %s", fallbackChecksum);
            }
        }
        return bitmap;
    }

    private void storeConfig(Context context, ConfigMessage config) {
        this.config = config;
    }

    @Override
    public String getTag() {
        return "SpiceCacheHelper";
    }
}
