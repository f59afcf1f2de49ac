/*
 * Stand-in for the StartApp SDK's native ad: text assets, no images; a tap on a registered view
 * is a click.
 */
package com.startapp.sdk.ads.nativead;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One loaded native ad.
 */
public class NativeAdDetails implements NativeAdInterface {
    private final String title;
    private final List<View> registeredViews = new ArrayList<>();
    private NativeAdDisplayListener listener;

    NativeAdDetails(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return "An app to try";
    }

    public boolean isApp() {
        return true;
    }

    public String getImageUrl() {
        return null;
    }

    public String getSecondaryImageUrl() {
        return null;
    }

    public float getRating() {
        // Fixed for every ad; the StartApp SDK returns each ad's own rating.
        return 4f;
    }

    /**
     * Makes taps on the views clicks, reported to the listener.
     */
    public void registerViewForInteraction(View view, List<View> clickableViews, NativeAdDisplayListener listener) {
        this.listener = listener;
        for (View clickable : clickableViews) {
            registeredViews.add(clickable);
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NativeAdDetails.this.listener != null) {
                        NativeAdDetails.this.listener.adClicked(NativeAdDetails.this);
                    }
                }
            });
        }
    }

    /**
     * Makes a tap on the view a click, reported to the listener registered before.
     */
    public void registerViewForInteraction(View view) {
        registerViewForInteraction(view, Collections.singletonList(view), listener);
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
        listener = null;
    }
}
