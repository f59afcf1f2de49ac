/*
 * Supplies a fixed grid of 14 round color swatches whose colors run from white through
 * highlightColor, at the middle position 7, to black. colorAt computes each cell's color, and
 * getView turns it into a state-dependent background on a CheckableView. A pressed or checked cell
 * shows a ring around its swatch, and a normal cell shows the swatch alone. Changing
 * highlightColor affects only cells built by later getView calls, so callers must notify the
 * adapter to redraw.
 */
package com.dratevan.base.text;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.dratevan.base.controls.CheckableView;
import com.dratevan.base.controls.SelectionAdapter;
import com.dratevan.base.util.ColorUtils;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.ViewUtils;

public class ColorAdapter extends SelectionAdapter {

    /**
     * All are derived from itemSize in the constructor; for itemSize 75 they are insetSize 15,
     * strokeWidth 5 and innerInset 15 - 10 = 5.
     */
    private final int itemSize, strokeWidth, insetSize, innerInset;
    private final Context context;
    /**
     * Evaluated during field initialization by calling getCount, which returns the constant 14,
     * giving 7.
     */
    private final int middleIndex = getCount() / 2;

    public int highlightColor;


    public ColorAdapter( Context context, int itemSize ) {
        this.context = context;
        this.itemSize = itemSize;
        this.insetSize = itemSize / 5;
        this.strokeWidth = itemSize / 15;
        this.innerInset = insetSize - 2*strokeWidth;
    }


    @Override
    public View getView( int position, View button, ViewGroup parent ) {
        // A recycled view is reused as it is; only when none is passed is a new one created, at a
        // fixed square itemSize.
        CheckableView check = (CheckableView)button;
        if ( check == null ) {
            // create button
            check = new CheckableView( context );
            check.setLayoutParams( new AbsListView.LayoutParams( itemSize, itemSize ) );
        }

        // color of this cell
        int color = colorAt(position);
        check.setTag( color );

        LogUtils.logFormatted( "QQ", "ColorAdapter middle=%d, #%06X; current=%d, #%06X, #%08X", middleIndex, highlightColor&0xffffff, position, color&0xffffff, color );

        ShapeDrawable cell = new ShapeDrawable( new OvalShape() );
        Paint paint = cell.getPaint();
        paint.setColor( color );

        // create drawable for borders
        ShapeDrawable borders = new ShapeDrawable( new OvalShape() );
        Paint paintStrokes = borders.getPaint();
        paintStrokes.setColor( 0xff00a9f7 );
        paintStrokes.setStyle( Paint.Style.STROKE );
        paintStrokes.setStrokeWidth( strokeWidth );

        // combine both in a layered drawable
        LayerDrawable layerSelected = new LayerDrawable( new Drawable [] { borders, cell } );
        // The swatch (layer 1) is inset by insetSize and the ring (layer 0) by the smaller
        // innerInset, so the ring is drawn outside and around the swatch.
        layerSelected.setLayerInset( 1, insetSize, insetSize, insetSize, insetSize );
        layerSelected.setLayerInset( 0, innerInset, innerInset, innerInset, innerInset );

        // and another unselected version
        LayerDrawable layerNormal = new LayerDrawable( new Drawable [] { cell } );
        layerNormal.setLayerInset( 0, insetSize, insetSize, insetSize, insetSize );

        // define selector drawable and assign it to button
        StateListDrawable drawableStates = new StateListDrawable();
        // Entries are matched in order and the empty state set matches any state, so it must stay
        // last; pressed or checked cells get the ringed layer.
        drawableStates.addState( new int [] { android.R.attr.state_pressed }, layerSelected );
        drawableStates.addState( new int [] { android.R.attr.state_checked }, layerSelected );
        drawableStates.addState( new int [] {}, layerNormal );

        ViewUtils.setBackground( check, drawableStates );
        // Set on every call, so a recycled view loses any checked state left from another
        // position.
        check.setChecked( position == getSelection() );
        return check;
    }

    /**
     * Passes three anchors with the position: 0 with opaque white, middleIndex with
     * highlightColor, and getCount()-1, here 13, with opaque black.
     */
    public int colorAt( int position ) {
        return ColorUtils.interpolateColor(
                0, 0xffffffff,
                middleIndex, highlightColor,
                getCount()-1, 0xff000000,
                position );
    }

    @Override
    public int getCount() {
        return 14;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


}
