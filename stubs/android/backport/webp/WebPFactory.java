/*
 * Stand-in for the webp-android-backport library's WebPFactory. Android decodes WebP itself, so
 * decoding goes to BitmapFactory.
 */
package android.backport.webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * WebP decoding.
 */
public final class WebPFactory {
    /**
     * Whether WebP decoding is available.
     */
    public static boolean available = true;

    private WebPFactory() {
    }

    /**
     * Decodes WebP data.
     * @return the bitmap, or null if the data cannot be decoded
     */
    public static Bitmap nativeDecodeByteArray(byte[] data, BitmapFactory.Options options) {
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
