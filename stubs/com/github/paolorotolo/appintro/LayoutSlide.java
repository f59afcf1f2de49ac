/*
 * Stand-in for the slide fragment of the AppIntro library: a fragment that shows one layout. Member
 * names are the ones the callers use.
 */
package com.github.paolorotolo.appintro;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A slide that inflates one layout. The inflater comes from the intro activity, so android:onClick
 * handlers in the layout resolve on that activity.
 */
public class LayoutSlide extends Fragment {
    private static final String ARG_LAYOUT = "layoutResId";

    /**
     * @param layoutResId layout resource of the slide
     * @return a new slide showing that layout
     */
    public static LayoutSlide newInstance(int layoutResId) {
        final LayoutSlide slide = new LayoutSlide();
        final Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT, layoutResId);
        slide.setArguments(args);
        return slide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt(ARG_LAYOUT), container, false);
    }
}
