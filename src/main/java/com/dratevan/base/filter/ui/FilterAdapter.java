/*
 * Supplies the gallery of filter thumbnails and applies a picked filter to the active editor item.
 * getView builds each cell once, as an icon with the filter's name laid over its bottom edge.
 * applyFilterWithListener first renders through loader and then finds the active model item. With
 * no saved tags it takes fresh params from the filter, stores them on the item and binds the
 * filter's controls. With saved tags it restores those instead and also applies the filter to the
 * host. loader is dereferenced on every apply call, so it must be set first.
 */
package com.dratevan.base.filter.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.cache.EditorModelHelper;
import com.dratevan.base.cache.PageCacheProto;
import com.dratevan.base.controls.gallery.GalleryAdapter;
import com.dratevan.base.filter.FilterRenderer;
import com.dratevan.base.filter.FilterRegistry;
import com.dratevan.base.filter.SeekBarFilter;
import com.dratevan.base.util.LogUtils;

import java.io.IOException;

public class FilterAdapter extends GalleryAdapter {
    public FilterAdapter(Context context) {
        super(context);
    }

    @Override
    public String getTag() {
        return "FilterAdapter";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is returned without rebinding, so it keeps the icon and name of the
        // position it was first built for.
        if (convertView != null) {
            return convertView;
        }

        Context context = parent.getContext();
        return createViewWithDrawable(position, getIconDrawable(context, position), context );

    }

    private View createViewWithDrawable(final int index, final Drawable icon, Context context) {

        FrameLayout container = new FrameLayout(context);
        // Cell and icon are the same iconSizePx square, so the label overlays the bottom of the
        // icon rather than sitting below it.
        container.setLayoutParams(new Gallery.LayoutParams(iconSizePx, iconSizePx));

        ImageView imageView = new ImageView(context);
        // The log call reads the icon's toString and sizes, so a null icon fails here before
        // reaching the view.
        LogUtils.logTagged(this, "createViewWithDrawable.... %s, w=%d, h=%d", icon.toString(), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        imageView.setImageDrawable(icon);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(iconSizePx, iconSizePx));
        container.addView(imageView);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // index must be a valid position in FilterRegistry.filters; the label is the filter's
        // getName, such as "contrast".
        textView.setText(FilterRegistry.filters[index].getName());
        textView.setGravity(Gravity.CENTER);
        // Text size and bottom padding scale with the cell: at 240 px the text is 20 px and the
        // padding 12 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSizePx / 12f);
        textView.setPadding(0, 0, 0, iconSizePx / 20);

        container.addView(textView);

        return container;
    }

    /**
     * Must be assigned by the owner before applyFilter; it renders, supplies the host and applies
     * the filter.
     */
    public FilterRenderer loader;

    public void applyFilter(ViewGroup container, int index) {
        applyFilterWithListener(container, index, null);
    }
    /**
     * A null listener means a first pick: new params are created and stored but not applied to the
     * image. Non-null tags are restored and applied.
     */
    public void applyFilterWithListener(ViewGroup container, int index, PageCacheProto.PageTags listener) {
        // True when no saved tags were passed in.
        boolean params = (listener == null);
        // The cast requires the container to belong to an EditorActivity.
        EditorActivity host = (EditorActivity) container.getContext();
        try {
            // An interrupted render is ignored, and the method carries on to the model lookup.
            loader.render();
        } catch (InterruptedException e) {
        }
        PageCacheProto.CacheValue model = EditorModelHelper.findActiveItem(loader.getHost());
        // With no active item there is nothing to store params on, so the filter is not bound.
        if (model == null) {
            return;
        }
        SeekBarFilter filter = (SeekBarFilter) FilterRegistry.filters[index];
        if (params) {
            listener = filter.createParams();
        }
        // Stores the params on the active item's message, so they stay with that item.
        model.getMessage().info = listener;
        try {
            filter.bind(container, loader);
            filter.setParams(listener);
            // Only restored tags are pushed through to the image here; with fresh params the image
            // is left as rendered.
            if (!params) loader.applyTo(filter, host);
        } catch (IOException e) {
             // I/O failures from binding or applying are shown to the user instead of being
             // thrown.
             host.showMessage(e.getMessage());
        }
    }


}
