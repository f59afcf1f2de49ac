/*
 * Draws a photo editor canvas made of a background image layer and a stack of overlay layers, and
 * routes touches either to moving and scaling layers or to painting erase and restore strokes onto
 * the spice image layer. The hosting context must implement ControlCallbacks; its CacheIndex is
 * the model, giving the background header, one entry per overlay, the current tool kind and the
 * brush size. Move and scale gestures go through MultiTouchController, which calls back the
 * MultiTouchObjectCanvas methods to hit-test, raise, read and write layer positions. Moving the
 * background carries every overlay with it. renderResult flattens the background and the overlays
 * into the background's result bitmap.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.dratevan.base.Task;
import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.cache.EditorModelHelper;
import com.dratevan.base.cache.PageCacheProto.CacheIndex;
import com.dratevan.base.cache.PageCacheProto.CacheValue;
import com.dratevan.base.listeners.ResultListener;
import com.dratevan.base.util.DimensionUtils;
import com.dratevan.base.util.ExifData;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.MemoryUtils;

import org.metalev.multitouch.controller.MultiTouchController;
import org.metalev.multitouch.controller.MultiTouchController.MultiTouchObjectCanvas;
import org.metalev.multitouch.controller.MultiTouchController.PointInfo;
import org.metalev.multitouch.controller.MultiTouchController.PositionAndScale;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class ImageEditorView extends View implements
        Task,
        MultiTouchObjectCanvas {

    /**
     * The controller calls back into this view for hit-testing and position updates.
     */
    private final MultiTouchController<MultiTouchLayer> touchHelper = new MultiTouchController<MultiTouchLayer>(this);
    /**
     * Background layer; null until ensureEditorState runs and again after release. Hit-testing
     * falls back to it.
     */
    public BackgroundLayer imageState;
    /**
     * Overlays in drawing order: index 0 is drawn first, and the last entry is on top and is
     * hit-tested first.
     */
    public List<MultiTouchLayer> layers = new LinkedList<MultiTouchLayer>();
    /**
     * True once restorePaint holds a shader for the current spice bitmap; clearRestoreFlag resets
     * it so the next restore stroke rebuilds the shader.
     */
    private boolean restorePaintReady;
    private final ControlCallbacks host;
    private Paint erasePaint;
    private Paint restorePaint;
    /**
     * Blur radius in pixels for the mask filter of both brush paints, which gives strokes soft
     * edges.
     */
    private final int blurRadius = 3;

    public ImageEditorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageEditorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The context must implement ControlCallbacks, otherwise this cast throws and the view
        // cannot be built.
        this.host = (ControlCallbacks) context;
        initPaints(context);
    }


    public void reloadLayers() throws IOException, InterruptedException {
        final CacheIndex extra = host.getCacheIndex();

        // The background is loaded before any overlay is built from the entries.
        ensureEditorState();

        // Entries with a message become spice layers and entries with a record become text layers,
        // in entry order; entries with neither are skipped and get no layer.
        for (int i = 0, extraLength = extra.entries.length; i < extraLength; i++) {
            final CacheValue cacheValue = extra.entries[i];
            if (cacheValue.hasMessage()) {
                addSpiceLayer(cacheValue, null);
            } else if (cacheValue.hasRecord()) {
                addLayer(cacheValue);
            }
        }
    }

    private void ensureEditorState() throws IOException, InterruptedException {
        final Context context = getContext();
        // Reuses an existing background layer and only reloads it; a new one is built from the
        // cache header only when none exists yet.
        BackgroundLayer bgrDrawer = imageState;
        if (bgrDrawer == null) {
            final CacheIndex extra = host.getCacheIndex();
            bgrDrawer = new BackgroundLayer(context, extra.header);
        }
        bgrDrawer.load(context, null);
        imageState = bgrDrawer;
    }

    public void addSpiceLayer(CacheValue message, ResultListener listener) throws IOException, InterruptedException {
        // Removes and releases any current spice layer first, so this replaces it. The new layer
        // is loaded before it is added, so a load that throws leaves it out of the list.
        removeSpiceImage();
        final Context context = getContext();
        final SpiceImageControl imageInfo = new SpiceImageControl(context, message);
        imageInfo.load(context, listener);
        this.layers.add(imageInfo);
    }

    private void initPaints(Context context) {
        setBackgroundColor(Color.BLACK);
        erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_OUT with a transparent colour clears the destination pixels under the stroke, which
        // is what erases parts of the spice image.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        erasePaint.setColor(Color.TRANSPARENT);
        erasePaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));

        restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // restorePaint has no colour source until getRestoreTouchPaint gives it a shader of the
        // spice bitmap.
        restorePaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
    }

    public MultiTouchLayer findLayerAtTouch(PointInfo point) {
        final float x = point.getX();
        final float y = point.getY();

        LogUtils.logFormatted("ImageEditorView", "getDraggableObjectAtPoint x=%.0f y=%.0f", x, y);

        if (!layers.isEmpty()) {
            final int size = layers.size();
            // Searches from the top layer down so the topmost visible hit wins; if nothing is hit,
            // the background is returned, so a drag on empty space moves the background.
            for (int i = size - 1; i >= 0; i--) {
                final MultiTouchLayer layer = layers.get(i);
                LogUtils.logFormatted("ImageEditorView", "getDraggableObjectAtPoint x=%.0f y=%.0f testing text", x, y);
                final boolean hitTested = layer.hitTest(x, y);
                if (hitTested) {
                    LogUtils.logFormatted("ImageEditorView", "getDraggableObjectAtPoint x=%.0f y=%.0f returning text", x, y);
                    return layer;
                }
            }
        }

        return imageState;
    }

    public void applyLayerTransform(MultiTouchLayer layer, PositionAndScale ctx) {
        // Reports position.minValue and maxValue as x and y, plus the uniform scale and offset as
        // the angle; rotation is enabled only when bit 0 of layerKind is set.
        ctx.set(layer.position.minValue, layer.position.maxValue, true, layer.position.scale, false, layer.position.scale,
                layer.position.scale, (layer.layerKind & 1) != 0, layer.position.offset);
    }

    public boolean setLayerTransform(MultiTouchLayer layer, PositionAndScale ctx, PointInfo point) {
        LogUtils.logTag("ImageEditorView", "Setting position and scale");

        final boolean layoutChanged;
        // Only a background move with overlays present takes this branch; it saves the old scale
        // and origin before setPosition overwrites them.
        if (layer.equals(imageState) && !layers.isEmpty()) {
            final float prevScale = layer.position.scale;
            final float prevX = layer.position.minValue;
            final float prevY = layer.position.maxValue;

            layoutChanged = layer.setPosition(ctx);
            if (layoutChanged) {
                // the other layers follow the background's move and zoom
                final float scaleRatio = layer.position.scale / prevScale;
                final int size = this.layers.size();
                for (int i = 0; i < size; i++) {
                    final MultiTouchLayer other = this.layers.get(i);
                    moveLayerRelative(layer, other, prevX, prevY, scaleRatio);
                }
            }
        } else {
            layoutChanged = layer.setPosition(ctx);
        }

        // Redraws only when setPosition reports a change, and the return value tells the
        // controller whether the move was applied.
        if (layoutChanged) {
            LogUtils.logTag("ImageEditorView", "invalidating...");
            invalidate();
        }
        return layoutChanged;
    }

    private void moveLayerRelative(MultiTouchLayer from, MultiTouchLayer to, float prevX, float prevY, float scaleRatio) {
        if (to == null) {
            return;
        }

        // Keeps the overlay's offset from the background origin, scaled by the zoom ratio.
        // Example: background at (100, 50) scale 1 moves to (120, 50) scale 2, ratio 2; an overlay
        // at (150, 80) has offset (50, 30), which becomes (100, 60), so it lands at (220, 110)
        // with its scale doubled.
        final float scale2 = to.position.scale * scaleRatio;
        final float x2 = to.position.minValue - prevX;
        final float y2 = to.position.maxValue - prevY;
        to.applyTransform(from.position.minValue + x2 * scaleRatio, from.position.maxValue + y2 * scaleRatio, scale2, to.position.offset);
    }

    public void moveLayerToTop(MultiTouchLayer to, PointInfo point) {
        // The background is never reordered and always draws below the overlays.
        if (to == null || to == imageState) {
            return;
        }

        int layerIndex = -1;
        final int size = layers.size();
        for (int i = 0; i < size; i++) {
            final MultiTouchLayer layer = layers.get(i);
            if (to == layer) {
                layerIndex = i;
                break;
            }
        }

        if (layerIndex < 0) {
            return;
        }
        // Calls removeItem on the model with the layer's index, then moves the layer to the end of
        // the list so it draws and hit-tests on top, and finally asks the activity to refresh its
        // views.
        EditorModelHelper.removeItem(host.getCacheIndex(), layerIndex);
        layers.add(layers.remove(layerIndex));
        invalidate();
        ((EditorActivity)getContext()).refreshViews();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background draws first and the overlays follow in list order, so later layers cover
        // earlier ones.
        drawLayer(canvas, imageState);
        drawLayers(canvas, layers);
    }

    private void drawLayer(Canvas canvas, MultiTouchLayer layer) {
        if (layer == null || canvas == null) {
            return;
        }

        if (!layer.isLoaded()) {
            // A layer that throws while drawing is logged and skipped, so the other layers still
            // draw.
            try {
                layer.draw(canvas);
            } catch (Throwable e) {
                LogUtils.logException("ImageEditorView", e);
            }
        }
    }

    private <T extends MultiTouchLayer> void drawLayers(Canvas canvas, List<T> layers) {
        if (layers == null || layers.isEmpty()) {
            return;
        }

        for (int i = 0, layersSize = layers.size(); i < layersSize; i++) {
            final MultiTouchLayer layer = layers.get(i);
            LogUtils.logFormatted("ImageEditorView", "Draw layer %d", i);
            drawLayer(canvas, layer);
        }
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final ControlCallbacks host = (ControlCallbacks) getContext();
        final CacheIndex extra = host.getCacheIndex();
        // Without a model, no touch is consumed.
        if (extra == null) {
            return false;
        }
        // Kind 0 shows the host controls and hands the event to the multitouch controller, and
        // kinds 4 and 5 ignore touches. Any other kind hides the controls and paints a brush
        // stroke on the spice layer, using the restore paint for kind 2 and the erase paint
        // otherwise.
        if (extra.kind == 0) {
            host.onShow();
            return touchHelper.onTouchEvent(event);
        } else if (extra.kind == 4 ||
                extra.kind == 5) {
            return false;
        } else {
            host.onHide();
        }

        if (extra.kind == 0) {
            return touchHelper.onTouchEvent(event);
        } else {
            final SpiceImageControl spiceImg = getSpiceImg();
            // Without a spice layer there is nothing to paint on, so the event is not consumed.
            if (spiceImg == null) {
                return false;
            } else {
                final Paint touchPaint = extra.kind == 2 ? getRestoreTouchPaint() : erasePaint;
                if (touchPaint == null) {
                    // A null paint means the restore shader could not be built; the event is still
                    // consumed, so the gesture keeps coming here.
                    Toast.makeText(getContext(), "Bitmap was not loaded into paint, probably there is no space left", Toast.LENGTH_LONG).show();
                    return true;
                } else {
                    final float width = brushWidthFor(extra.count);
                    // Passes true for the first flag only on ACTION_DOWN, so each press starts a
                    // separate stroke.
                    spiceImg.drawBrushStroke(event.getX(), event.getY(), width,
                            event.getAction() == MotionEvent.ACTION_DOWN,
                            false, touchPaint);
                    invalidate();
                    return true;
                }
            }
        }

    }

    public void refreshLayers() {
        // Trims and updates the layers from the model first, then posts an invalidate, which may
        // be called from any thread.
        syncLayersWithState();
        postInvalidate();
    }

    public void deleteSpiceImage() {
        LogUtils.logTag("ImageEditorView", "delete old spice");
        removeSpiceImage();
    }

    public void deleteAllLayers() {
        LogUtils.logTag("ImageEditorView", "delete all layers");
        removeSpiceImage();
        if (layers.size() > 0) {
            // Releases every overlay before clearing the list; the spice layer has already been
            // removed and released above.
            for (int i = layers.size() - 1; i >= 0; i--) {
                final MultiTouchLayer text = layers.get(i);
                text.release();
            }
            layers.clear();
        }
    }

    public void deleteTopLayer() {
        LogUtils.logTag("ImageEditorView", "delete top layer");
        final int size = this.layers.size();
        if (size == 0) {
            return;
        }
        // The top layer is the last one in the list; it is removed and released.
        final MultiTouchLayer textDrawer = layers.remove(size - 1);
        textDrawer.release();
    }


    @Override
    public void release() {
        removeSpiceImage();
        if (imageState != null) {
            imageState.release();
            // Nulling it makes ensureEditorState build a fresh background from the cache header
            // the next time it runs.
            imageState = null;
        }
    }

    private void removeSpiceImage() {
        // Clears the restore flag first, because the restore shader refers to the spice bitmap
        // that is about to be released.
        clearRestoreFlag();
        final SpiceImageControl oldSpice = getSpiceImg();
        if (oldSpice != null) {
            layers.remove(oldSpice);
            oldSpice.release();
        }
    }

    /**
     * Synchronized on this view; besides the flag it also notifies the spice layer through
     * onRecycle.
     */
    public synchronized void clearRestoreFlag() {
        restorePaintReady = false;
        SpiceImageControl spiceImage = getSpiceImg();
        if (spiceImage != null) {
            spiceImage.onRecycle();
        }
    }

    private Paint getRestoreTouchPaint() {
        if (restorePaintReady) {
            return restorePaint;
        }

        // The background's onRecycle and a garbage collection run before the spice bitmap is
        // fetched.
        imageState.onRecycle();
        MemoryUtils.collectGarbage();

        final Bitmap spiceBitmap;
        try {
            // Reached only from onTouchEvent after it has found a spice layer. A throw here
            // returns null, which onTouchEvent turns into a toast.
            spiceBitmap = getSpiceImg().updateMetrics(getContext());
        } catch (Throwable e) {
            LogUtils.logException("ImageEditorView", e, "getRestoreTouchPaint");
            return null;
        }

        if (spiceBitmap == null || spiceBitmap.isRecycled()) {
            return null;
        }
        // CLAMP extends the edge pixels beyond the bitmap, and the shader makes restore strokes
        // paint the spice bitmap's own pixels back.
        final BitmapShader shader = new BitmapShader(spiceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        restorePaint.setShader(shader);
        restorePaintReady = true;
        return restorePaint;
    }

    public ExifData getExif() {
        return imageState == null ? null : imageState.meta;
    }

    public Bitmap renderResult() {
        clearRestoreFlag();
        // apply changes to bitmap

        final BackgroundLayer bgrDrawer = imageState;
        final Bitmap effectBitmap = bgrDrawer.getBitmap();

        final Bitmap resultBitmap = bgrDrawer.getResultBitmap();

        final Canvas canvas = new Canvas(resultBitmap);
        // Fills the result bitmap with black first, so any area the image does not cover ends up
        // black.
        canvas.drawColor(Color.BLACK);
        canvas.save();

        if (bgrDrawer.rotated) {
            // Rotates about (h/2, h/2) by the negated angle that ExifData.orientationDegrees gives
            // for sampleSize.
            float centerPix = resultBitmap.getHeight() / 2f;
            long degrees = -ExifData.orientationDegrees(bgrDrawer.sampleSize);
            canvas.rotate(degrees, centerPix, centerPix);
            LogUtils.logFormatted("ImageEditorView", "Result bitmap - rotate canvas to %d", degrees);

            if (bgrDrawer.sampleSize == 8) {
                // For sampleSize 8 the canvas is also shifted by the width minus height
                // difference; e.g. a 400 by 300 canvas gives dy = -100.
                int dy = -(canvas.getWidth() - canvas.getHeight());
                LogUtils.logFormatted("ImageEditorView", "Result bitmap - 270 rotation shift canvas to dy=%d", dy);
                canvas.translate(0, dy);
            }
        }
        if (effectBitmap != null && !effectBitmap.isRecycled()) {
            canvas.drawBitmap(effectBitmap, 0, 0, null);
        }

        // Overlays are positioned in view coordinates, so the canvas is scaled by the inverse
        // background scale and shifted by its left and top. E.g. scale 0.5 gives a factor of 2, so
        // an overlay 10 px right of the background's left edge lands 20 px in.
        float scale = 1 / bgrDrawer.position.scale;
        canvas.scale(scale, scale);
        canvas.translate(-bgrDrawer.left, -bgrDrawer.top);
        for (int i = 0, layersSize = layers.size(); i < layersSize; i++) {
            final MultiTouchLayer layer = layers.get(i);
            layer.draw(canvas);
        }
        return resultBitmap;
    }

    private void syncLayersWithState() {
        final CacheIndex extra = host.getCacheIndex();

        // Removes and releases layers from the top while there are more layers than model entries.
        while (extra.entries.length < layers.size()) {
            final MultiTouchLayer lastLayer = layers.remove(layers.size() - 1);
            lastLayer.release();
        }

        // Only the top layer is refreshed, and only when it is a text layer: its data is replaced
        // by the model's top record and reloaded, and a failing load is logged.
        final CacheValue topItem = EditorModelHelper.getTopItem(extra);
        final int size = layers.size();
        if (size > 0) {
            final MultiTouchLayer lastLayer = layers.get(size - 1);
            if (lastLayer instanceof TextSpiceDrawer) {
                TextSpiceDrawer drawer = (TextSpiceDrawer) lastLayer;
                drawer.textData = topItem.getRecord();
                try {
                    drawer.load(getContext(), null);
                } catch (Throwable e) {
                    LogUtils.logException("ImageEditorView", e);
                }
            }
        }
    }

    @Override
    public Object getDraggableObjectAtPoint(PointInfo point) {
        return findLayerAtTouch(point);
    }

    @Override
    public void selectObject(Object findObject, PointInfo point) {
        moveLayerToTop((MultiTouchLayer) findObject, point);
    }

    @Override
    public void getPositionAndScale(Object findObject, PositionAndScale ctx) {
        applyLayerTransform((MultiTouchLayer) findObject, ctx);
    }

    @Override
    public boolean setPositionAndScale(Object findObject, PositionAndScale ctx, PointInfo point) {
        return setLayerTransform((MultiTouchLayer) findObject, ctx, point);
    }

    public void addLayer(CacheValue value) throws InterruptedException, IOException {
        final TextSpiceDrawer drawer = new TextSpiceDrawer(getContext(), value);
        // Appends the text layer on top before loading it, so it stays in the list even if load
        // throws.
        this.layers.add(layers.size(), drawer);
        drawer.load(getContext(), null);
    }

    private float brushWidthFor(int count) {
        // Width grows with the square of count: count 10 gives 110 / 61, about 1.8 dp, while count
        // 5 gives about 0.49 and is raised to the 1 dp minimum before conversion to pixels.
        final float width = (1f / 61f) * count * (count + 1);
        return DimensionUtils.dpToPx(width < 1f ? 1f : width, this);
    }

    public SpiceImageControl getSpiceImg() {
        // Returns the first spice layer in list order, or null when there is none.
        for (int i = 0, layersSize = layers.size(); i < layersSize; i++) {
            MultiTouchLayer drawer = layers.get(i);
            if (drawer instanceof SpiceImageControl) {
                return (SpiceImageControl) drawer;
            }
        }
        return null;
    }

}
