/*
 * A full-screen background layer. loadImage fills the bitmap, thumbnail, sample size and EXIF data
 * from BitmapSafeLoader. applyTransform moves and scales the layer but ignores the angle and
 * stores an offset of 0. getResultBitmap hands out an output bitmap, creating a blank one when
 * none is held. getResultBitmap and onRecycle share resultBitmap under the object's lock, so a
 * release cannot interleave with its creation.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.graphics.Bitmap;

import com.dratevan.base.cache.PageCacheProto.CacheValue;
import com.dratevan.base.listeners.ResultListener;
import com.dratevan.base.util.BitmapSafeLoader;
import com.dratevan.base.util.BitmapUtils;
import com.dratevan.base.util.CacheIoException;
import com.dratevan.base.util.ExifData;
import com.dratevan.base.util.ImageState;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.MemoryUtils;

/**
 * Characteristic : can't rotate.
 */
public final class BackgroundLayer extends BitmapControl {
  /**
   * Set from the loaded flag, and used to swap width and height when creating the blank result
   * bitmap.
   */
  public boolean rotated;
  public int sampleSize = 1;

  public ExifData meta;

  /**
   * Starts as the loader's thumbnail; getResultBitmap replaces it with a blank bitmap once it is
   * null or recycled.
   */
  private Bitmap resultBitmap;

  public BackgroundLayer(Context contextPassed, CacheValue initialState) {
    super(contextPassed, initialState);
    // Layer kind 0 marks this as the background layer.
    layerKind = 0;
  }

  @Override
  protected void loadImage(Context context, ResultListener listener) throws CacheIoException {
    ImageState image = BitmapSafeLoader.open(context);
    rotated = image.loaded;
    bitmap = image.bitmap;
    resultBitmap = image.thumbnail;
    sampleSize = image.sampleSize;
    meta = image.exif;
  }

  @Override
  protected boolean applyTransform(float cx, float cy, float scale, float angle) {
    LogUtils.logTagged(this, "setPos cx=%f, cy=%f, scale=%f, angle=%f", cx, cy, scale, angle);
    float width = (imageWidth / 2.0f) * scale;
    float height = (imageHeight / 2.0f) * scale;

    float left = cx - width;
    float top = cy - height;
    float right = cx + width;
    float bottom = cy + height;

    // Only center and scale are compared, so a gesture that only rotates returns false and leaves
    // the bounds untouched.
    boolean hasChanged = position.minValue != cx || position.maxValue != cy || position.scale != scale;
    if (!hasChanged) {
      return false;
    }
    position.minValue = cx;
    position.maxValue = cy;
    position.scale = scale;
    position.offset = 0;

    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    return true;
  }

  public synchronized Bitmap getResultBitmap() {
    // Requires bitmap to be loaded, since its size sets the blank bitmap's size; a 3000x4000
    // bitmap with rotated set yields a 4000x3000 result.
    if (resultBitmap == null || resultBitmap.isRecycled()) {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      if (rotated) {
        int tmp = width;
        width = height;
        height = tmp;
      }
      Context context = getContextRef();
      try {
        resultBitmap = BitmapUtils.createBlankBitmap(context, width, height);
      } catch (OutOfMemoryError e0) {
        resultBitmap = BitmapUtils.releaseBitmap(context, resultBitmap);
        MemoryUtils.freeMemory();
        try {
          resultBitmap = BitmapUtils.createBlankBitmap(context, width, height);
        } catch (OutOfMemoryError e) {
          LogUtils.logExceptionMessage("ImgBG", e, "oom");
          resultBitmap = BitmapUtils.releaseBitmap(context, resultBitmap);
          throw e;
        }
      }
    }
    return resultBitmap;
  }

  public void setResultBitmap(Bitmap resultBitmap) {
    this.resultBitmap = resultBitmap;
  }

  @Override
  public void recycle() {
    // Base cleanup runs first, then the EXIF data is dropped.
    super.recycle();
    meta = null;
  }

  @Override
  protected synchronized void onRecycle() {
    resultBitmap = BitmapUtils.releaseBitmap(getContextRef(), resultBitmap);
  }

  @Override
  public boolean hitTest(float x, float y) {
    // The background covers the whole view, so every touch point counts as a hit.
    return true;
  }

  @Override
  public String getTag() {
    return "ImgBG";
  }

}
