/*
 * Base for a layer placed on screen by multitouch gestures. It keeps the image size, the oriented
 * screen size, the on-screen bounds, and a CacheValue whose minValue, maxValue, scale and offset
 * hold center x, center y, scale and angle. load recycles the layer, reads the screen metrics,
 * lets the subclass load through onLoad, and then places the image from the saved state. When no
 * scale is saved, load fits and centers the image. applyTransform accepts any placement that is
 * not fully off-screen. The context is held weakly.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.DisplayMetrics;

import com.dratevan.base.Task;
import com.dratevan.base.Taggable;
import com.dratevan.base.cache.PageCacheProto.CacheValue;
import com.dratevan.base.listeners.ResultListener;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.MemoryUtils;
import com.dratevan.photofunfree2.R;

import java.io.IOException;
import java.lang.ref.WeakReference;

public abstract class MultiTouchLayer implements Task, Taggable {

  /**
   * Overlay x position
   */
  public float left;
  /**
   * Overlay y position
   */
  public float top;
  /**
   * Overlay x position
   */
  public float right;
  /**
   * Overlay y position
   */
  public float bottom;

  /**
   * Set by onLoad; load divides by them right after it returns.
   */
  public int imageWidth;
  public int imageHeight;

  /**
   * Screen size oriented to the current configuration, filled by updateMetrics during load.
   */
  protected int viewWidth;
  protected int viewHeight;

  protected float viewRatio;
  protected float imageRatio;
  /**
   * 0 : Background, 1 by default
   */
  public int layerKind = 1;

  /**
   * Center x, center y, scale and angle
   */
  public CacheValue position = new CacheValue();

  /**
   * Saved state used once by load to place the layer; it then becomes position and this field is
   * nulled.
   */
  private CacheValue initialState;

  /**
   * Held weakly so the layer does not keep a Context alive; getContextRef can return null.
   */
  private WeakReference<Context> contextRef;

  MultiTouchLayer(Context contextPassed, CacheValue initialState) {
    super();
    this.initialState = initialState;
    this.contextRef = new WeakReference<Context>(contextPassed);
  }

  private void updateMetrics(Context contextMetrics) {
    Resources resources = contextMetrics.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    // Landscape takes the larger screen side as width: a 1080x2340 screen gives 1080x2340 in
    // portrait and 2340x1080 in landscape.
    viewWidth = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.max(
        metrics.widthPixels, metrics.heightPixels) : Math.min(metrics.widthPixels, metrics.heightPixels);
    viewHeight = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.min(
        metrics.widthPixels, metrics.heightPixels) : Math.max(metrics.widthPixels, metrics.heightPixels);
    viewRatio = (float) viewWidth / viewHeight;
  }

  protected float computeFitScale() {
    // Largest scale at which the whole image fits: a 4000x3000 image in a 1080x2340 view gives
    // min(0.27, 0.78) = 0.27.
    return Math.min((float) viewWidth / imageWidth, (float) viewHeight / imageHeight);
  }

  public void load(Context contextPassed, ResultListener listener) throws IOException, InterruptedException {
    LogUtils.logTag("MultiTouchControllerLayer", "load new bg");
    // A true isAvailable() stops loading; it is checked before and after each step, so loading can
    // end between any two steps.
    if (listener != null && listener.isAvailable()) {
      return;
    }
    if (listener != null) {
      listener.onResult(R.string.wait_resetting_component);
    }
    recycle();
    if (listener != null && listener.isAvailable()) {
      return;
    }
    updateMetrics(contextPassed);
    if (listener != null && listener.isAvailable()) {
      return;
    }
    onLoad(contextPassed, listener);
    if (listener != null && listener.isAvailable()) {
      return;
    }

    imageRatio = (float) imageWidth / imageHeight;
    // Placement is read from initialState when present, otherwise from the current position.
    float cx = (initialState == null ? position : initialState).minValue;
    float cy = (initialState == null ? position : initialState).maxValue;
    float scale = (initialState == null ? position : initialState).scale;
    float angle = (initialState == null ? position : initialState).offset;

    // A scale of 0 means no saved placement, so the image is fitted and centered, for example at
    // cx = 1080 / 2 = 540.
    if (scale == 0.0f) {
      scale = computeFitScale();
      cx = viewWidth / 2;
      cy = viewHeight / 2;
    }
    // The result is not checked; a placement rejected as fully off-screen leaves position at its
    // earlier values.
    applyTransform(cx, cy, scale, angle);
    // initialState receives the applied values and becomes the position object itself, so whoever
    // holds that CacheValue sees later moves.
    if (initialState != null) {
      initialState.minValue = position.minValue;
      initialState.maxValue = position.maxValue;
      initialState.scale = position.scale;
      initialState.offset = position.offset;
      position = initialState;
      initialState = null;
    }
  }

  public boolean setPosition(org.metalev.multitouch.controller.MultiTouchController.PositionAndScale matrixState) {
    return this.applyTransform(matrixState.getXOff(), matrixState.getYOff(), matrixState.getScale(),
        matrixState.getAngle());
  }

  /**
   * @return true if view position change was successful, false if old values must be used
   */
  boolean applyTransform(float cx, float cy, float scale, float angle) {
    LogUtils.logFormatted("MultiTouchControllerLayer", "setPos cx=%f, cy=%f, scale=%f, angle=%f", cx, cy,
        scale, angle);
    // imageWidth / 2 is integer division, so an odd width loses half a pixel: 1001 gives 500 *
    // scale.
    float width = (imageWidth / 2) * scale;
    float height = (imageHeight / 2) * scale;

    float left = cx - width;
    float top = cy - height;
    float right = cx + width;
    float bottom = cy + height;

    /**
     * 100% outside view
     */
    if (left > viewWidth - 0 || right < 0 || top > viewHeight - 0 || bottom < 0) {
      // Partial overlap is accepted; only a fully off-screen box is rejected. For example, cx =
      // -600 with a half-width of 500 gives right = -100.
      return false;
    }
    position.minValue = cx;
    position.maxValue = cy;
    position.scale = scale;
    position.offset = angle;

    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    return true;
  }

  protected Context getContextRef() {
    return contextRef.get();
  }

  @Override
  public void release() {
    recycle();
  }

  public void recycle() {
    // Subclass cleanup runs first, then a general memory release.
    onRecycle();
    MemoryUtils.freeMemory();
  }

  public abstract boolean isLoaded();

  public abstract boolean hitTest(float x, float y);

  protected abstract void onRecycle();

  /**
   * Must set imageWidth and imageHeight before returning, since load uses them next.
   */
  protected abstract void onLoad(Context contextPassed, ResultListener listener) throws IOException, InterruptedException;

  public abstract void draw(Canvas canvas);

}
