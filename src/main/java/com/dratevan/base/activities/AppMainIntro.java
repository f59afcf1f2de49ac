/*
 * Shows a three-page layout intro and then hands off to StartActivity, passing the user's choice
 * as the intent action. The camera and gallery buttons pass their source names, and skipping or
 * finishing the intro passes a fixed skip action. Every exit goes through openStart, which also
 * finishes this activity.
 */
package com.dratevan.base.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.LayoutSlide;
import com.dratevan.base.source.SourceType;
import com.dratevan.base.util.GotoHelper;
import com.dratevan.photofunfree2.R;

public class AppMainIntro extends AppIntro {
    @Override
    public void init(Bundle savedInstanceState) {
        addSlide(LayoutSlide.newInstance(R.layout.intro_page1));
        addSlide(LayoutSlide.newInstance(R.layout.intro_page2));
        addSlide(LayoutSlide.newInstance(R.layout.intro_page3));
    }

    public void onClickCamera(final View view) {
        openStart(SourceType.CAMERA.getSourceName());
    }

    public void onClickGallery(final View view) {
        openStart(SourceType.GALLERY.getSourceName());
    }

    /**
     * CLEAR_TOP clears any activities above an existing StartActivity in the task, and finish
     * removes the intro so back does not return to it.
     */
    private void openStart(final String action) {
        final Intent it = new Intent(this, StartActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        it.setAction(action);
        startActivity(it);
        finish();
    }

    public void goToPrivacyPolicy(final View view) {
        GotoHelper.openPrivacyPolicy(this);
    }

    @Override
    public void onSkipPressed() {
        openStart("com.dratevan.base.intro.skip");
    }

    @Override
    public void onDonePressed() {
        openStart("com.dratevan.base.intro.skip");
    }

    @Override
    public void onSlideChanged() {
    }
}
