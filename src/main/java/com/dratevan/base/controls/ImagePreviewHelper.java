/*
 * Builds a small darkened preview of the current working image and saves it to app-private
 * storage. savePreview reads only the stored image's bounds first, picks a decode sample size for
 * a box a third of the screen each way, decodes, then scales to a third of the screen width
 * keeping the aspect ratio. applyPreviewMask copies that result, darkens it and centres the
 * continue_mask drawable on it, and the masked copy is written out. Any failure is logged and
 * swallowed, so callers see only whether the preview file changed.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.dratevan.base.util.BitmapScaler;
import com.dratevan.base.util.BitmapUtils;
import com.dratevan.base.util.IOUtils;
import com.dratevan.base.util.LogUtils;
import com.dratevan.photofunfree2.R;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ImagePreviewHelper {
    public static void savePreview(Context context) {
        Closeable stream = null;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This pass fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;

            try {
                stream = context.openFileInput(".dratevan.current.bmp");
                BitmapFactory.decodeStream((FileInputStream) stream, null, options);

                LogUtils.logFormatted("ImageSourceViewPreviewHelper", "Source %dx%d", options.outWidth, options.outHeight);
            } finally {
                IOUtils.closeQuietly(stream);
            }
            // Cleared so the output finally never closes the input stream a second time if
            // openFileOutput throws.
            stream = null;

            DisplayMetrics dm = getDisplayMetrics(context);
            // A 1080x1920 screen gives a 360x640 box.
            int w = dm.widthPixels / 3;
            int h = dm.heightPixels / 3;
            int initialScale = BitmapUtils.sampleSizeForBounds(options.outWidth, options.outHeight, w, h);

            LogUtils.logFormatted("ImageSourceViewPreviewHelper", "Initial scale = %d", initialScale);

            // The same options now decode pixels at initialScale.
            options.inJustDecodeBounds = false;
            Bitmap preScaled = BitmapUtils.decodeFile(context, context.getFileStreamPath(".dratevan.current.bmp"), options, false, initialScale);

            LogUtils.logTag("ImageSourceViewPreviewHelper", "pre-scaled bitmap loaded ok");
            // Height keeps the source aspect at width w, e.g. a 4000x3000 source with w = 360
            // gives 270; the float step keeps the ratio from truncating to an integer.
            Bitmap progressiveScalePreview = BitmapScaler.scaleBitmap(context, preScaled, w, (int)(((float)w) * options.outHeight / options.outWidth), false);
            // The scaler can return its input, and releasing it then would free the bitmap still
            // in use.
            if (preScaled != progressiveScalePreview) {
                BitmapUtils.releaseBitmap(context, preScaled);
            }

            LogUtils.logFormatted("ImageSourceViewPreviewHelper", "preview bitmap finally scaled to %dx%d", progressiveScalePreview.getWidth(), progressiveScalePreview.getHeight());

            Bitmap previewBitmap = applyPreviewMask(context, progressiveScalePreview);
            BitmapUtils.releaseBitmap(context, progressiveScalePreview);

            try {
                stream = context.openFileOutput(".dratevan.preview.bmp", Context.MODE_PRIVATE);
                // Written as JPEG at quality 80 even though the file name ends in .bmp.
                previewBitmap.compress(Bitmap.CompressFormat.JPEG, 80, (FileOutputStream) stream);
                LogUtils.logTag("ImageSourceViewPreviewHelper", "preview saved");
            } finally {
                IOUtils.closeQuietly(stream);
            }
        } catch (Throwable e) {
            LogUtils.logException("ImageSourceViewPreviewHelper", e);
        }
    }

    /**
     * Falls back to a fresh 480x800 object when the context, its resources or their metrics are
     * missing; otherwise returns the resources' own metrics object, which is only read here.
     */
    static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm;

        if (context == null || context.getResources() == null || context.getResources().getDisplayMetrics() == null) {
            dm = new DisplayMetrics();
            dm.widthPixels =  480;
            dm.heightPixels = 800;
        } else {
            dm = context.getResources().getDisplayMetrics();
        }

        return dm;
    }

    /**
     * Returns a new bitmap the size of b and leaves b for the caller to release.
     */
    private static Bitmap applyPreviewMask(Context context, Bitmap b) {
        Bitmap resultBmp = BitmapUtils.createBlankBitmap(context, b.getWidth(), b.getHeight());

        Canvas resultCanvas = new Canvas(resultBmp);
        Paint p = new Paint();
        p.setAntiAlias(false);
        p.setDither(false);
        resultCanvas.drawBitmap(b, 0f, 0f, p);

        Drawable drawable = ContextCompat.getDrawable(context, android.R.color.black);
        drawable.setBounds(0, 0, b.getWidth(), b.getHeight());
        // Alpha 140 of 255 lays black at about 55% opacity over the whole image.
        drawable.setAlpha(140);
        drawable.draw(resultCanvas);

        drawable = ContextCompat.getDrawable(context, R.drawable.continue_mask);
        // The mask fills a centred square whose side is half the shorter edge, e.g. 360x270 gives
        // min 135, l 112, t 67 and bounds 112,67 to 248,203, a 136-pixel square after integer
        // rounding.
        int min = Math.min(b.getWidth(), b.getHeight()) / 2;

        int l = (b.getWidth() - min) / 2;
        int t = (b.getHeight() - min) / 2;

        drawable.setBounds(l, t, b.getWidth() - l, b.getHeight() - t);
        drawable.draw(resultCanvas);


        return resultBmp;
    }
}
