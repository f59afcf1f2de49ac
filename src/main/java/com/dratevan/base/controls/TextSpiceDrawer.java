/*
 * Multi-touch layer that draws a text item taken from the cache value's record. onLoad sets the
 * paint from the record (typeface from the application's font manager, color, alpha and alignment)
 * and sizes the image from the measured text. draw rotates and optionally mirrors the canvas about
 * the position pivot, then lays the text out with a StaticLayout scaled by position.scale. hitTest
 * undoes the rotation to test a touch against the layer bounds. When the record has no title,
 * resolveText falls back to the app name, or to a fixed string if no context is available.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.dratevan.base.ListenerApplication;
import com.dratevan.base.cache.PageCacheProto.CacheValue;
import com.dratevan.base.cache.PageCacheProto.PageInfo;
import com.dratevan.base.listeners.ResultListener;
import com.dratevan.base.util.FilterValidator;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.TextMeasurer;

import com.dratevan.photofunfree2.R;

import java.io.IOException;

public final class TextSpiceDrawer extends MultiTouchLayer {

    private final float baseTextSize;
    public PageInfo textData;

    private int textWidth;
    private Layout.Alignment alignment;

    private final Matrix matrix = new Matrix();
    private final float[] points = new float[2];

    private final TextPaint textPaint = new TextPaint();
    private final Rect textBounds = new Rect();

    //region Setup

    public TextSpiceDrawer(Context context, CacheValue cache)
    {
        super(context, cache);

        textData = cache.getRecord();

        final Resources resources = context.getResources();
        final float density = resources.getDisplayMetrics().scaledDensity;
        // The base size is 40 scaled pixels converted with scaledDensity; draw multiplies it by
        // position.scale.
        baseTextSize = 40 * density;

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected void onLoad(Context context, ResultListener result) throws IOException, InterruptedException {
        textPaint.setTextSize(baseTextSize);
        textPaint.setTypeface(((ListenerApplication) context.getApplicationContext()).fontManager.get().getTypeface(textData.summary));
        // The record's pageNumber serves as the text color and pageCount as its alpha.
        textPaint.setColor(textData.pageNumber);
        textPaint.setAlpha(textData.pageCount);

        // An offset of 1 centers the text, 2 aligns it opposite, and any other value aligns it
        // normally.
        switch (textData.offset)
        {
            case 1:
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            case 2:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            default:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
        }

        String textString = resolveText(textData);
        TextMeasurer.measureText(textString, textPaint, textBounds);
        // Width and height get 10% extra plus 20 px. For text 200x50 this gives textWidth 220,
        // imageWidth 240 and imageHeight 75; draw indents by 10 px, half of that padding.
        textWidth = (int) (1.1f * textBounds.width());
        imageWidth = textWidth + 20;
        imageHeight = (int) (1.1f * textBounds.height()) + 20;
    }

    @Override
    protected void onRecycle() {
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    protected float computeFitScale() {
        // The superclass fit scale is reduced to 80% for text.
        return super.computeFitScale() * 0.8f;
    }

    //endregion

    //region Drawing

    @Override
    public void draw(Canvas canvas) {

        LogUtils.logTagged(this, "MYdraw minX=%d maxX=%d minY=%d maxY=%d",  (int) left, (int) right, (int) top, (int) bottom);



        canvas.save();

        // Transformation
        canvas.translate(position.minValue, position.maxValue);
        // The offset in radians is converted to degrees (1 rad = 57.2958 deg), and the canvas is
        // rotated and mirrored about the (minValue, maxValue) pivot.
        canvas.rotate(position.offset * 57.295776f);
        if (position.enabled)
            canvas.scale(-1f, 1f);
        canvas.translate(-position.minValue, -position.maxValue);

        // The size is recomputed on every draw; with a base of 60 px and scale 1.5 the text is
        // drawn at 90 px.
        textPaint.setTextSize(baseTextSize * position.scale);

        canvas.translate(left, top);

        LogUtils.logFormatted("ImgText", "alignment=%s, scale = ", alignment.toString(), position.scale);

        // The 10 px indent and the wrap width scale together, so at scale 2 the indent is 20 and
        // textWidth 220 becomes 440.
        int x = (int) (10 * position.scale);
        int width = (int) (textWidth * position.scale);
        canvas.translate(x, 0);
        String textString = resolveText(textData);
        // A new layout is built on every draw, with single line spacing and no extra, and wraps at
        // the scaled width.
        StaticLayout layout = new StaticLayout(textString, textPaint, width, alignment, 1.0f, 0.0f, false);
        layout.draw(canvas);


        // restore undoes every transform above, so later layers draw unaffected.
        canvas.restore();
    }

    //endregion

    //region Bindings

    @Override
    public boolean hitTest(float x, float y) {
        LogUtils.logTagged(this, "Contains check started point %.1f %.1f", x, y);

        // matrix and points are shared scratch objects, so concurrent hit tests are serialized on
        // matrix.
        synchronized (matrix) {

            matrix.reset();

            // Applies the inverse rotation about the same pivot draw uses, moving the touch into
            // the unrotated box; the flip is not undone.
            matrix.postRotate(-position.offset * 57.295776f, position.minValue, position.maxValue);
            points[0] = x;
            points[1] = y;
            matrix.mapPoints(points);
            // The bounds check is inclusive on all four edges.
            final boolean result = points[0] >= left && points[0] <= right && points[1] >= top && points[1] <= bottom;

            LogUtils.logTagged(this,"Contains point x=%.1f y=%.1f? Tested  as %b", x, y, result);
            LogUtils.logTagged(this, "minX=%.1f maxX=%.1f minY=%.1f maxY=%.1f",  left, right, top, bottom);

            return result;
        }
    }

    //endregion

    //region Helpers

    private String resolveText(PageInfo textData) {

        // A non-empty title always wins over both fallbacks.
        if (textData != null && !FilterValidator.isEmpty(textData.title))
            return textData.title;

        final Context context = this.getContextRef();
        if (context == null)
            return "Surprize!";

        final Resources resources = context.getResources();
        return resources.getString(R.string.app_name);
    }

    //endregion

    @Override
    public String getTag() {
        return "ImgText";
    }
}
