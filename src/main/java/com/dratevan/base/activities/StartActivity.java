/*
 * Launch screen that routes the user into the photo flow. The first initialize either records an
 * intro skip, starts a photo source named by the intent action, or launches the intro, and does
 * none of these when a current bitmap file or the skipIntro preference already exists. Source
 * results come back through onActivityResult, which maps the request code to a SourceType and
 * opens the editor on success. A granted camera permission restarts the camera source. onStart
 * refreshes the preview and house ads, and the first time in each instance runs the changelog step
 * before handing off to ActivityHandler.
 */
package com.dratevan.base.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.dratevan.appodeal.GdprConsentHelper;
import com.dratevan.base.ActivityRegistry;
import com.dratevan.base.AdLifecycleListener;
import com.dratevan.base.controls.HouseadsView;
import com.dratevan.base.controls.ImageSourceView;
import com.dratevan.base.source.PhotoSource;
import com.dratevan.base.source.SourceCallback;
import com.dratevan.base.source.SourceException;
import com.dratevan.base.source.SourceType;
import com.dratevan.base.util.ActivityHandler;
import com.dratevan.base.util.ChangelogDialog;
import com.dratevan.base.util.FilterValidator;
import com.dratevan.base.util.MemoryUtils;
import com.dratevan.photofunfree2.R;

import java.util.Locale;

public final class StartActivity extends BaseActivity implements
        SourceCallback {
    /**
     * Keeps the changelog and ActivityHandler step to one run per instance; it is not saved in the
     * bundle, so a recreated activity runs it again.
     */
    private boolean introStarted;
    /**
     * Saved and restored under "sourcePhotoUri" and cleared by startEditorFlow before the editor
     * opens.
     */
    private Uri sourcePhoto;

    /**
     * Left empty because initialize sets the layout itself.
     */
    @Override
    public void setupContent() {
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        this.setContentView(R.layout.start);

        SharedPreferences prefs = getSharedPreferences(
                "dratevan.prefs", MODE_PRIVATE);

        // When the current bitmap file or the skipIntro flag is present, initialize stops after
        // setting the layout, so neither a source nor the intro is started.
        boolean anyImage = getFileStreamPath(".dratevan.current.bmp")
                .exists();
        anyImage = anyImage
                || prefs.getBoolean("skipIntro", false);

        if (!anyImage) {
            Intent openIntent = getIntent();
            if (openIntent != null) {
                String action = openIntent.getAction();
                // The skip action stores skipIntro and returns before the intro can start; from
                // the next creation on, anyImage is true.
                if ("com.dratevan.base.intro.skip".equals(action)) {
                    prefs.edit()
                            .putBoolean("skipIntro",
                                    true)
                            .apply();
                    return;
                }
                // An action that passes FilterValidator but matches no SourceType, or arrives
                // while the consent form is showing, falls through to the intro launch below,
                // which is itself skipped while the form shows.
                if (FilterValidator.isValid(action)) {
                    final SourceType source = SourceType.fromName(action);
                    if (source != null && !GdprConsentHelper.isFormShowing) {
                        MemoryUtils.freeMemory();
                        try {
                            // When start returns true the editor opens at once; otherwise the
                            // source is expected to finish later through onActivityResult.
                            if (source.getSource()
                                    .start(this,
                                            StartActivity.this)) {
                                this.startActivity(new Intent(this,
                                        EditorActivity.class));
                            }
                        } catch (SourceException e) {
                            showErrorResource(e.getMessageId());
                            logException(e);
                        }
                        // Returns whether the source succeeded or threw, so the intro never
                        // follows a source attempt.
                        return;
                    }
                }
            }
            // launch intro
            if (!GdprConsentHelper.isFormShowing) {
                this.startActivity(new Intent(this.getApplicationContext(),
                        AppMainIntro.class));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent intent) {
        logValues(
                "onActivityResult request=%d, result=%d, intent=%s",
                Integer.valueOf(requestCode),
                Integer.valueOf(resultCode), String.valueOf(intent));
        MemoryUtils.freeMemory();
        // Request codes are read as SourceType ordinal plus 10, e.g. 12 selects values()[2]; every
        // result delivered here must come from a request made that way.
        SourceType source = SourceType.values()[requestCode
                - 10];
        PhotoSource ps = source.getSource();
        if (ps.isResultOk(this, resultCode)) {
            logMessage("onActivityResult processing...");
            // The event label is the source title lowercased with runs of whitespace turned into
            // underscores, e.g. "Photo Gallery" becomes "photo_gallery".
            trackEventNoValue(
                    "source",
                    getResources().getString(source.getTitleRes())
                            .toLowerCase(Locale.ENGLISH)
                            .replaceAll("\\s+", "_"));
            try {
                if (ps.handleResult(this, StartActivity.this,
                        intent, resultCode)) {
                    logMessage("onActivityResult starting editor activity...");
                    startEditorFlow(source);
                }
            } catch (SourceException e) {
                // Failures while handling a result show a long toast and are not logged, unlike
                // the short, logged errors raised when a source starts.
                showToastResource(e.getMessageId());
            }
        } else {
            logMessage("onActivityResult result is not ok");
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,
                permissions, grantResults);

        switch (requestCode) {
            // For request code 10002, only a granted first permission restarts the camera source;
            // an empty result array or a denial does nothing.
            case 10002: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MemoryUtils.freeMemory();
                    try {
                        SourceType.CAMERA.getSource()
                                .start(this, this);
                    } catch (SourceException e) {
                        showErrorResource(e.getMessageId());
                        logException(e);
                    }
                }
                break;
            }
        }
    }

    /**
     * Opens whatever class ActivityRegistry holds as the editor, after clearing the stored photo
     * URI and setting launchingExternal, which onStart checks and ExtendedActivity's onPause
     * resets.
     */
    public void startEditorFlow(SourceType source) {
        final Intent editor = new Intent(this,
                ActivityRegistry.editorActivityClass);
        setImageUri(null);
        this.launchingExternal = true;
        this.startActivity(editor);
    }

    @Override
    protected void onStop() {
        // Pairs with onStart: the preview is dropped while stopped and rebuilt only when onStart
        // runs with launchingExternal false.
        super.onStop();
        ((ImageSourceView) findViewById(R.id.image_source_view))
                .clearPreview();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!this.launchingExternal) {
            ((ImageSourceView) findViewById(R.id.image_source_view))
                    .refreshPreview();

            // A house ad shows only when the houseads bool resource is true and the layout
            // contains the view.
            if (getResources().getBoolean(R.bool.houseads)) {
                final HouseadsView adView = (HouseadsView) findViewById(R.id.houseads_view);
                if (null != adView) {
                    adView.showRandomHousead();
                }
            }

            if (this.introStarted) {
                return;
            }
            this.introStarted = true;

            // With a pending file the changes dialog is shown and ActivityHandler runs from its
            // callback; otherwise the changes are marked seen and the handler runs at once.
            if (ChangelogDialog.hasPendingFile(this,
                    ".dratevan.current.bmp")) {
                ChangelogDialog
                        .showChanges(this, new Runnable() {
                            @Override
                            public void run() {
                                ActivityHandler.handleActivity(StartActivity.this);
                            }
                        });
            } else {
                ChangelogDialog.markChangesSeen(this);
                ActivityHandler.handleActivity(this);
            }
        }
    }

    @Override
    protected AdLifecycleListener getHandler() {
        // Supplies the shared primary instance from ActivityRegistry as this activity's ad
        // lifecycle listener.
        return ActivityRegistry.primaryInstance;
    }

    @Override
    public Uri getImageUri() {
        return sourcePhoto;
    }

    @Override
    public void setImageUri(Uri uri) {
        this.sourcePhoto = uri;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written for a null URI, so on restore the key check fails and the field keeps
        // its current value.
        if (sourcePhoto != null) {
            outState.putString("sourcePhotoUri", sourcePhoto.toString());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey("sourcePhotoUri")) {
            String uri = savedInstanceState.getString("sourcePhotoUri");
            sourcePhoto = Uri.parse(uri);
        }
    }

    /**
     * No download happens here; this only sets the cacheAll preference, which the editor reads
     * once its photo has loaded.
     */
    @Override
    protected void startUpdate() {
        SharedPreferences.Editor edit = this.getSharedPreferences("dratevan.prefs",
                MODE_PRIVATE).edit();
        edit.putBoolean("cacheAll", true);
        edit.apply();
        showToastResource(R.string.msg_caching_scheduled);
    }
}
