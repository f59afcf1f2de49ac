package com.dratevan.base.config;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 *  Holds an image view by a weak reference together with an index
 */
public class WeakImageHolder {
    /**
     * Held weakly so that the view can still be collected while this holder exists.
     */
    private WeakReference<ImageView> imageRef;
    public int index;

    /**
     *  Gets the held image view, or null
     */
    public ImageView getImage() {
        return imageRef != null ? imageRef.get() : null;
    }

    /**
     *  Sets the held image view, null clears it
     */
    public void setImage(ImageView img) {
        if (img == null) {
            if (imageRef != null) {
                imageRef.clear();
            }

            imageRef = null;
        } else {
            imageRef = new WeakReference<>(img);
        }
    }
}
