/*
 * Feeds the gallery from the SpiceService that the hosting activity exposes through
 * getFilterChain. The item count is the active set's variant count, and each thumbnail comes from
 * SpiceService.loadIcon. While no service is available, the count is 0 and thumbnails fall back to
 * the loading icon.
 */
package com.dratevan.base.config;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dratevan.base.ImageGalleryAdapter;
import com.dratevan.base.activities.ActivityCallbacks;
import com.dratevan.base.util.LogUtils;
import com.dratevan.photofunfree2.R;

public final class SpiceAdapter extends ImageGalleryAdapter {

    private final ActivityCallbacks serviceProvider;

    /**
     * The context must implement ActivityCallbacks; any other context fails the cast here.
     */
    public SpiceAdapter(Context context) {
        super(context);
        serviceProvider = ((ActivityCallbacks) context);
    }

    /**
     * Looked up on each call, so the adapter follows whichever service the activity currently
     * returns.
     */
    private SpiceService getSpiceService() {
        return serviceProvider.getFilterChain();
    }

    @Override
    public int getCount() {
        LogUtils.logTagged(this, "asked count");
        SpiceService service = getSpiceService();
        if (service == null) {
            LogUtils.logTagged(this, "Spice service not found, returning count=0");
            return 0;
        }
        LogUtils.logTagged(this, "Spice service found, returning count=%d", service.getItemCount());
        return service.getItemCount();
    }

    @Override
    protected Drawable decodeThumbnail(int position, ImageView view) {
        final SpiceService service = getSpiceService();
        // The loading icon also covers a service that returned no drawable.
        final Drawable image = service != null ?
                service.loadIcon(view.getContext(), view, position) : null;
        return image == null ?
                ContextCompat.getDrawable(view.getContext(), R.drawable.loading_icon) : image;
    }

    @Override
    public String getTag() {
        return "SpiceAdapter";
    }
}
