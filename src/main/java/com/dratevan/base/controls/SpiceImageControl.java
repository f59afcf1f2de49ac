/*
 * Shows an editable image layer whose pixels come from a cached private file or from an item
 * fetched and unpacked through the EditorActivity's SpiceService, so the context given to the load
 * methods must be that activity. The loaded bitmap is also the paint surface: drawBrushStroke maps
 * a screen touch back through the layer's position transform into bitmap pixels and paints circles
 * there. hitTest undoes the rotation, checks the layer rectangle, then renders the drawable into a
 * small square around the touch and needs a few opaque pixels to accept it. updateMetrics lazily
 * decodes a second copy of the item at the last sample size, which onRecycle frees.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ViewConfiguration;

import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.cache.PageCacheProto.CacheValue;
import com.dratevan.base.config.ImageFileInfo;
import com.dratevan.base.config.SpiceService;
import com.dratevan.base.listeners.ResultListener;
import com.dratevan.base.util.BitmapSafeLoader;
import com.dratevan.base.util.BitmapUtils;
import com.dratevan.base.util.CacheIoException;
import com.dratevan.base.util.FileOps;
import com.dratevan.base.util.ImageState;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.MemoryUtils;
import com.dratevan.photofunfree2.R;

import java.io.File;
import java.io.IOException;

public final class SpiceImageControl extends BitmapControl {
    /**
     * Taken from the cache value's message level and passed to the service as the item id.
     */
    private final int imageId;
    /**
     * Second decode made lazily by updateMetrics; released by onRecycle and at the start of each
     * load.
     */
    private Bitmap cachedBitmap;
    /**
     * Filled from the loaded ImageState's rotation value and used as inSampleSize by
     * updateMetrics.
     */
    private int sampleSize;
    /**
     * Canvas over the displayed bitmap; null while no bitmap is ready, which makes drawBrushStroke
     * do nothing.
     */
    private Canvas drawCanvas;
    /**
     * Kept at identity between calls and also serves as the lock for all stroke state.
     */
    private final Matrix drawMatrix = new Matrix();
    private final Matrix inverseMatrix = new Matrix();
    /**
     * Previous stroke point in bitmap pixels; starts at (0,0).
     */
    private final float[] lastPoint = new float[2];
    private final float[] pointBuffer = new float[2];
    private final float[] delta = new float[2];
    /**
     * The half-side of this instance's hit mask.
     */
    private int gestureThreshold;
    /**
     * Square scratch bitmap of side 2 * gestureThreshold, or null if none could be allocated.
     */
    private Bitmap hitMask;
    private Canvas hitCanvas;
    private final Matrix hitMatrix = new Matrix();
    private final float[] hitPoint = new float[2];

    /**
     * If every allocation fails down to a side of zero, or the slop is zero, hitMask stays null
     * and hitTest uses the rectangle alone.
     */
    public SpiceImageControl(Context ctx, CacheValue value) {
        super(ctx, value);

        imageId = value.getMessage().level;

        int gestureThresholdPx = ViewConfiguration.get(ctx).getScaledTouchSlop();

        LogUtils.logFormatted("ImgSp", "GESTURE_THRESHOLD_DP=%d", gestureThresholdPx);
        // The touch slop is already scaled to the screen density.
        gestureThreshold = gestureThresholdPx;

        // halve the hit-test area until its bitmap fits into memory
        while (gestureThreshold > 0) {
            try {
                hitMask = BitmapUtils.createBlankBitmap(ctx, gestureThreshold * 2, gestureThreshold * 2);
                hitCanvas = new Canvas(hitMask);
                break;
            } catch (OutOfMemoryError e) {
                hitMask = BitmapUtils.releaseBitmap(ctx, hitMask);
                hitCanvas = null;
                MemoryUtils.freeMemory();
            }
            // Reached only after an OutOfMemoryError, since success breaks out; a slop of 16 tries
            // 32x32, then 16x16, 8x8, 4x4 and 2x2.
            gestureThreshold /= 2;
        }
    }

    /**
     * Shrinks whatever fit scale the parent computes to 80%, e.g. 1.5 becomes 1.2.
     */
    @Override
    protected float computeFitScale() {
        return super.computeFitScale() * 0.8f;
    }

    /**
     * Releases both held bitmaps, fills bitmap from the cached file or else the service, and opens
     * drawCanvas on it. Each isAvailable() check returns early with drawCanvas still null; the
     * first returns before anything is released, the later ones after both bitmaps are gone.
     */
    @Override
    protected void loadImage(Context context, ResultListener resultListener) throws CacheIoException, InterruptedException {
        LogUtils.logTag("ImgSp", "load bitmap");
        // The cast sits outside the try, so a context that is not an EditorActivity fails with an
        // unwrapped ClassCastException.
        SpiceService spiceService = ((EditorActivity) context).getFilterChain();

        if (spiceService != null) {
            try {
                // The old bitmap goes, so strokes wait for the new bitmap's canvas.
                drawCanvas = null;
                if ((resultListener != null && resultListener.isAvailable())) {
                    return;
                }
                cachedBitmap = BitmapUtils.releaseBitmap(context, cachedBitmap);
                bitmap = BitmapUtils.releaseBitmap(context, bitmap);
                if (resultListener != null && resultListener.isAvailable()) {
                    return;
                }

                ImageState bitmapState = loadCachedBitmap(context, resultListener);
                if (resultListener != null && resultListener.isAvailable()) {
                    return;
                }

                // A cached spice file is used first; the service fetch runs only when none can be
                // read.
                if (bitmapState == null) {
                    bitmapState = fetchFromService(context, resultListener, spiceService);
                }

                bitmap = bitmapState.bitmap;
                sampleSize = bitmapState.rotation;

            } catch (InterruptedException e) {
                throw e;
            } catch (CacheIoException e) {
                throw e;
            } catch (Throwable e) {
                throw new CacheIoException("Failed to open bitmap");
            }
            // Only reached after a complete load; strokes from now on paint straight into the
            // displayed bitmap.
            drawCanvas = new Canvas(bitmap);
        } else {
            // Nothing has been released on this path, so the previous bitmaps stay held.
            LogUtils.logError("ImgSp", "spice service is null");
            throw new CacheIoException("Spice service is null");
        }
    }

    /**
     * Returns null when no cached file exists, or when it cannot be read; such a file is deleted.
     */
    private ImageState loadCachedBitmap(Context context, ResultListener resultListener) throws CacheIoException {
        File bitmapFile = context.getFileStreamPath(".dratevan.spice.bmp");
        ImageState bitmapState = null;
        // Any Throwable from the loader counts as unreadable, so the next load goes to the service
        // instead.
        if (bitmapFile.exists()) {
            bitmapState = new ImageState();
            try {
                BitmapSafeLoader.loadBitmap(context, bitmapFile, bitmapState, false, true);
            } catch (Throwable e) {
                LogUtils.logException("ImgSp", e);
                FileOps.deleteQuietly(bitmapFile);
                bitmapState = null;
            }
        }
        return bitmapState;
    }

    /**
     * Fetches the item file, has the service prepare it, then decodes it into a new ImageState,
     * telling the listener each stage through string resources. Returns null only when the
     * listener reports isAvailable() after the fetch; every other failure throws.
     */
    private ImageState fetchFromService(Context context, ResultListener resultListener, SpiceService spiceService) throws InterruptedException, CacheIoException {
        // No file info (the item is not in the config, its download failed, or the load was
        // cancelled) is an error.
        ImageFileInfo ifi = spiceService.fetchItemFile(context, imageId, resultListener);
        if (ifi != null) {
            if (resultListener != null && resultListener.isAvailable()) {
                return null;
            }

            if (resultListener != null) {
                resultListener.onResult(R.string.wait_depacking_image);
            }
            try {
                spiceService.prepareFile(context, ifi);
            } catch (Throwable e) {
                // Only the message of a preparation error is kept.
                throw new CacheIoException(e.getMessage());
            }
        } else {
            throw new CacheIoException("Spice file is not found");
        }

        try {
            LogUtils.logFormatted("ImgSp", "1 FREE MEMORY %d", Runtime.getRuntime().freeMemory());
            if (resultListener != null) {
                resultListener.onResult(R.string.wait_loading_bitmap);
            }

            ImageState imageState = new ImageState();
            BitmapSafeLoader.loadBitmap(context, ifi.loadedFile, imageState, ifi.useWebP, true);
            return imageState;
        } finally {
            LogUtils.logFormatted("ImgSp", "3 FREE MEMORY %d", Runtime.getRuntime().freeMemory());
            spiceService.releaseFile(ifi);
        }
    }

    /**
     * Accepts a touch inside the layer rectangle after undoing the rotation and, when a mask and
     * drawable exist, only if at least 4 non-transparent pixels lie in the 2 * gestureThreshold
     * square centred on it.
     */
    @Override
    public boolean hitTest(float eventX, float eventY) {
        // hitMatrix, hitPoint, hitMask and hitCanvas are shared scratch state, so the whole test
        // holds this lock.
        synchronized (hitMatrix) {
            boolean hit = false;
            hitMatrix.reset();
            // Rotating by minus the layer angle about the pivot takes the touch into the unrotated
            // frame, where a plain rectangle test works.
            hitMatrix.postRotate(-position.offset * 57.295776F, position.minValue, position.maxValue);
            hitPoint[0] = eventX;
            hitPoint[1] = eventY;
            hitMatrix.mapPoints(hitPoint);

            if (hitPoint[0] >= left
                    && hitPoint[0] <= right
                    && hitPoint[1] >= top
                    && hitPoint[1] <= bottom) {
                hit = true;
            }

            if (hit) {
                if (hitMask != null) {
                    // Fields are read once into locals, so a release that nulls them during the
                    // test does not change the objects used here.
                    Drawable hitDrawable = drawable;
                    Bitmap hitMask = this.hitMask;
                    Canvas hitCanvas = this.hitCanvas;

                    if (hitDrawable != null && hitMask != null && hitCanvas != null) {
                        // Cleared to 0 so only pixels drawn in this test are counted.
                        hitMask.eraseColor(Color.TRANSPARENT);

                        int side = gestureThreshold * 2;
                        hitCanvas.save();
                        hitDrawable.setBounds((int) left, (int) top, (int) right, (int) bottom);

                        // Moves the canvas so the unrotated touch point lands at the square's
                        // centre; only the mirror is applied after this, because the point is
                        // already unrotated.
                        hitCanvas.translate(gestureThreshold - hitPoint[0], gestureThreshold - hitPoint[1]);

                        hitCanvas.translate(position.minValue, position.maxValue);

                        if (position.enabled) {
                            hitCanvas.scale(-1, 1);
                        }

                        hitCanvas.translate(-position.minValue, -position.maxValue);
                        hitDrawable.draw(hitCanvas);

                        hitCanvas.restore();

                        // the touch counts only if enough opaque pixels lie around it
                        int rc = 0;
                        for (int x = 0; x < side; x++) {
                            for (int y = 0; y < side; y++) {
                                // Any non-zero ARGB value counts; with a threshold of 8 the 16x16
                                // square has 256 pixels and scanning stops at the fourth hit.
                                int pc = hitMask.getPixel(x, y);
                                if (pc != 0) {
                                    rc++;
                                }
                                if (rc >= 4) {
                                    break;
                                }
                            }
                            if (rc >= 4) {
                                return true;
                            }
                        }
                        return rc >= 4;
                    }
                }
            }
            return hit;
        }
    }

    /**
     * Paints one dab at the touch point in bitmap pixels and, unless skipLine, joins it to the
     * previous dab with circles.
     */
    public void drawBrushStroke(float eventX, float eventY, float baseBrushSize, boolean skipLine, boolean hitTest, Paint paint) {
        // Guards drawMatrix, inverseMatrix, pointBuffer, delta and lastPoint.
        synchronized (drawMatrix) {
            Canvas canvas = drawCanvas;
            if (canvas != null) {
                pointBuffer[0] = eventX;
                pointBuffer[1] = eventY;

                // Builds the bitmap-to-screen transform: centre the image on the origin, scale
                // (mirroring x when position.enabled), rotate by the angle in degrees, move to the
                // pivot; its inverse takes the touch into bitmap pixels.
                drawMatrix.postTranslate(-((float) imageWidth) / 2, -((float) imageHeight) / 2);

                if (position.enabled) {
                    drawMatrix.postScale(-position.scale, position.scale);
                } else {
                    drawMatrix.postScale(position.scale, position.scale);
                }
                drawMatrix.postRotate(position.offset * 57.295776F);
                drawMatrix.postTranslate(position.minValue, position.maxValue);
                drawMatrix.invert(inverseMatrix);
                inverseMatrix.mapPoints(pointBuffer);
                // The post-calls above build on the current value, so leaving either matrix set
                // would compound the transform on the next stroke.
                drawMatrix.reset();
                inverseMatrix.reset();

                // Dividing by the layer scale keeps the dab's on-screen size, e.g. 20 at scale 4
                // gives radius 5 in bitmap pixels; never below 1.
                float brushSize = baseBrushSize / position.scale;
                if (brushSize < 1) {
                    brushSize = 1;
                }

                // fill the gap from the previous point with circles
                if (!skipLine) {
                    delta[0] = pointBuffer[0] - lastPoint[0];
                    delta[1] = pointBuffer[1] - lastPoint[1];

                    float dist = (float) Math.sqrt(delta[0] * delta[0] + delta[1] * delta[1]);
                    if (dist > 0) {
                        // Step is half the radius, at least 1: from (0,0) to (10,0) with radius 5
                        // the step is 2, placing circles at x 2, 4, 6, 8 and 10 before the final
                        // dab.
                        int blockSize = (int) (brushSize / 2);
                        if (blockSize < 1) {
                            blockSize = 1;
                        }
                        float fillFactor = blockSize / dist;
                        float segmentDeltaX = fillFactor * delta[0];
                        float segmentDeltaY = fillFactor * delta[1];
                        for (int i = 1; i < dist; i += blockSize) {
                            lastPoint[0] += segmentDeltaX;
                            lastPoint[1] += segmentDeltaY;
                            canvas.drawCircle(lastPoint[0], lastPoint[1], brushSize, paint);
                        }
                    }
                }

                canvas.drawCircle(pointBuffer[0], pointBuffer[1], brushSize, paint);
                // Becomes the start of the next joined segment; since lastPoint starts at (0,0), a
                // stroke's first point needs skipLine to avoid a line from the origin.
                lastPoint[0] = pointBuffer[0];
                lastPoint[1] = pointBuffer[1];
            }
        }
    }

    /**
     * Afterwards strokes are ignored and hitTest falls back to the rectangle alone.
     */
    @Override
    public void release() {
        drawCanvas = null;
        hitMask = BitmapUtils.releaseBitmap(getContextRef(), hitMask);
        hitCanvas = null;
        super.release();
    }

    /**
     * Decodes a second copy straight from the service file at the current sampleSize, in ARGB_8888
     * without density scaling, and returns it on later calls until onRecycle or a new load frees
     * it. Returns null when the service has no file for imageId.
     */
    public synchronized Bitmap updateMetrics(Context context) throws InterruptedException, CacheIoException, IOException {
        if (cachedBitmap == null) {
            EditorActivity activity = (EditorActivity) context;
            SpiceService spiceService = activity.getFilterChain();
            ImageFileInfo ifi = null;
            try {
                ifi = spiceService.fetchItemFile(context, imageId, null);
                if (ifi != null) {
                    try {
                        spiceService.prepareFile(context, ifi);
                    } catch (Throwable e) {
                        // Preparation failures escape here as an unchecked RuntimeException.
                        throw new RuntimeException(e);
                    }

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = false;
                    options.inDither = false;
                    options.inSampleSize = sampleSize;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    options.inDither = false;
                    // These two options are only set below API 21, since the platform ignores them
                    // from Lollipop on.
                    if (Build.VERSION.SDK_INT < 21) {
                        options.inPurgeable = true;
                        options.inInputShareable = true;
                    }

                    cachedBitmap = BitmapUtils.decodeFile(getContextRef(), ifi.loadedFile, options, ifi.useWebP, sampleSize);
                }
            } finally {
                spiceService.releaseFile(ifi);
            }
        }
        return cachedBitmap;
    }

    /**
     * Shares the instance lock with updateMetrics, so the copy is not freed while a decode is
     * storing it.
     */
    @Override
    protected synchronized void onRecycle() {
        cachedBitmap = BitmapUtils.releaseBitmap(getContextRef(), cachedBitmap);
        MemoryUtils.freeMemory();
    }

    /**
     * Matches the tag this class logs under.
     */
    @Override
    public String getTag() {
        return "ImgSp";
    }
}
