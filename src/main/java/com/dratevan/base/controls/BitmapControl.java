/*
 * Keeps a layer's image as a Bitmap plus a BitmapDrawable and draws it under the layer's position
 * transform. Subclasses supply loadImage, which must leave the decoded image in bitmap; onLoad
 * then wraps it and records its size. draw calls loadImage again when the drawable's bitmap has
 * been recycled, and skips the frame if that fails. recycle and setBitmap release the held bitmap
 * through BitmapUtils, so a bitmap handed to setBitmap belongs to the layer from then on.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dratevan.base.cache.PageCacheProto.CacheValue;
import com.dratevan.base.listeners.ResultListener;
import com.dratevan.base.util.BitmapUtils;
import com.dratevan.base.util.CacheIoException;
import com.dratevan.base.util.LogUtils;

import java.io.IOException;

public abstract class BitmapControl extends MultiTouchLayer {
    protected Bitmap bitmap;
    /**
     * Null until a bitmap is wrapped, and cleared again by recycle; draw does nothing while it is
     * null.
     */
    protected Drawable drawable;

    BitmapControl(Context context, CacheValue value) {
        super(context, value);
    }

    /**
     * Requires loadImage to have set bitmap; the drawable gets filtering on, and imageWidth and
     * imageHeight take the decoded pixel size.
     */
    @Override
    protected void onLoad(Context context, ResultListener resultListener) throws IOException, InterruptedException {
        loadImage(context, resultListener);
        drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setFilterBitmap(true);
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
    }

    /**
     * Must fill bitmap or throw; draw calls it with a null listener, so implementations have to
     * accept null.
     */
    protected abstract void loadImage(Context context, ResultListener resultListener) throws CacheIoException, InterruptedException;

    @Override
    public void draw(Canvas canvas) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        // Draws once the drawable is present; a recycled bitmap is loaded again first.
        if (bitmapDrawable != null) {
            Bitmap currentImageBitmap = bitmapDrawable.getBitmap();
            if (currentImageBitmap == null || currentImageBitmap.isRecycled()) {
                // Dropped before reloading so that a failed reload leaves no drawable and later
                // draws skip it.
                this.drawable = null;

                try {
                    loadImage(getContextRef(), null);
                } catch (Throwable e2) {
                    LogUtils.logException("Img", e2);
                }

                if (bitmap == null || bitmap.isRecycled()) {
                    bitmapDrawable = null;
                } else {
                    // Without a context the frame stays undrawn even when the bitmap is valid.
                    Context context = getContextRef();
                    if (context != null) {
                        bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                        this.drawable = bitmapDrawable;
                    } else {
                        bitmapDrawable = null;
                    }
                }
            }

            if (bitmapDrawable != null) {
                LogUtils.logTagged(this, "draw %d %d %d %d",
                        (int) left, (int) top, (int) right, (int) bottom);

                canvas.save();
                bitmapDrawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                // Translates to the pivot (position.minValue, position.maxValue), rotates,
                // optionally mirrors, then translates back, so the image turns about that point.
                canvas.translate(position.minValue, position.maxValue);
                // 57.295776 is 180/π, turning the radian angle in position.offset into degrees.
                canvas.rotate(position.offset * 57.295776F);
                if (position.enabled) {
                    canvas.scale(-1, 1);
                }
                canvas.translate(-position.minValue, -position.maxValue);
                bitmapDrawable.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public void recycle() {
        drawable = null;
        bitmap = BitmapUtils.releaseBitmap(getContextRef(), bitmap);
        super.recycle();
    }

    @Override
    public boolean isLoaded() {
        BitmapDrawable d = (BitmapDrawable) drawable;
        return d == null || drawable != null && d.getBitmap().isRecycled();
    }

    /**
     * recycle runs first, releasing the old bitmap and recycling the superclass; without a context
     * the new bitmap is stored but gets no drawable, so draw skips it.
     */
    public void setBitmap(Bitmap bitmap) {
        recycle();

        Context context = getContextRef();
        this.bitmap = bitmap;
        if (bitmap != null && context != null) {
            drawable = new BitmapDrawable(context.getResources(), this.bitmap);
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
