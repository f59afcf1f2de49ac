/*
 * Common lifecycle base for the app's screens: it forces portrait without a title bar, warns when
 * storage is low, and forwards lifecycle events, back presses, new intents and saved state to the
 * AdLifecycleListener a subclass returns from getHandler, which may be null. In onCreate,
 * initialize runs first, then the handler's onExtend, and setupContent runs last. The single
 * dialog field holds the dialog that should survive a pause: onPause dismisses it while keeping
 * the reference, and onResume shows it again. The options menu offers update, social, store,
 * privacy and consent-reset actions.
 */
package com.dratevan.base.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.dratevan.appodeal.GdprConsentHelper;
import com.dratevan.base.AdLifecycleListener;
import com.dratevan.base.IntentHandler;
import com.dratevan.base.util.BitmapUtils;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.MemoryUtils;
import com.dratevan.base.util.StorageUtils;
import com.dratevan.photofunfree2.R;

import java.io.File;

public abstract class BaseActivity extends ExtendedActivity implements IntentHandler {
    /**
     * Set by checkFreeStorage and showBuyDialog; onResume shows it again after a pause.
     */
    public Dialog dialog;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        logMessage("create");
        try {
            super.onCreate(savedInstanceState);
            // Window features must be requested before any content is set, which is why
            // setupContent runs after this.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            // Memory is freed and storage checked before the subclass allocates anything in
            // initialize.
            MemoryUtils.freeMemory();
            checkFreeStorage();
            initialize(savedInstanceState);
            if (getHandler() != null) {
                getHandler().onExtend(this);
            }
            setupContent();
        } catch (final OutOfMemoryError e) {
            showToastResource(R.string.error_not_enough_memory);
            release();
            logExceptionWithTag(e, "create");
            System.exit(0);
        }
    }

    private void checkFreeStorage() {
        // The working bitmap file in app storage counts as reclaimable space, so its length is
        // added to the free bytes; a missing file adds zero.
        final File f = getFileStreamPath(".dratevan.current.bmp");
        long s = 0;
        // If free space cannot be measured, s stays 0 and only the file length is compared, so the
        // warning is shown.
        try {
            s = StorageUtils.availableBytes(getFilesDir());
        } catch (final IllegalArgumentException e) {
            //Do nothing
        }
        // less than 50 MB available
        if (s + f.length() < 5.24288E07F) {
            // Confirming the warning closes the activity; the dialog is kept in the field so a
            // pause does not lose it.
            dialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.dns_title)
                    .setPositiveButton(R.string.dns_btn_yes_title, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).show();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // A handler returning true consumes the back press; if it throws, the error is logged
            // and the default back behaviour runs anyway.
            if (getHandler() != null && getHandler().onBackPressed(this)) {
                return;
            }
        } catch (final Throwable e) {
            LogUtils.logException(this, e);
        }
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            if (getHandler() != null) {
                // The state bundle goes to the handler's onCreate after the framework has written
                // its own entries; failures are logged so saving never aborts.
                getHandler().onCreate(this, outState);
            }
        } catch (final Throwable e) {
            LogUtils.logException(this, e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getHandler() != null) {
            getHandler().onPause(this);
        }
        // A showing dialog is dismissed but kept for onResume to show again; one already closed,
        // for example by its own button, is dropped here so it is not shown again.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            } else {
                dialog = null;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is not resumed while the inherited launchingExternal flag is set.
        if (!launchingExternal) {
            if (getHandler() != null) {
                getHandler().onResume(this);
            }
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void release() {
        // Also called from the out-of-memory path in onCreate before the process exits.
        if (getHandler() != null) {
            getHandler().onStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Handler errors are swallowed so super.onDestroy and the bitmap trimming always run.
        try {
            if (getHandler() != null) {
                getHandler().onDestroy(this);
            }
        } catch (final Throwable ignore) {
        }
        super.onDestroy();
        BitmapUtils.trimMemory(this);
    }

    public abstract void setupContent();

    protected abstract void startUpdate();

    protected abstract void initialize(Bundle savedInstanceState);

    /**
     * May return null; every caller in this class checks before use.
     */
    protected abstract AdLifecycleListener getHandler();

    @Override
    public void handleIntent(final Intent intent) {
        if (getHandler() != null) {
            getHandler().onNewIntent(this, intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        if (GdprConsentHelper.personalizedByDefault) {
            // Index 4 is the fifth entry of R.menu.menu, so this relies on that layout's item
            // order; the entry is hidden when ads are personalized by default.
            final MenuItem item = menu.getItem(4);
            item.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    public void onClickMenuButton(final View view) {
        openOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.menu_cache) {
            // The autoupdate boolean resource picks between the subclass's update and the buy
            // dialog, with -1 as the tracked value; this branch returns true without calling
            // super, while the others return super's result.
            if (getResources().getBoolean(R.bool.autoupdate)) {
                startUpdate();
            } else {
                showBuyDialog(-1);
            }
            return true;
        } else if (itemId == R.id.menu_facebook) {
            goToFacebook(null);
        } else if (itemId == R.id.menu_market) {
            goToCompanyMarketItem(null);
        } else if (itemId == R.id.menu_privacy) {
            openPrivacyPolicy();
        } else if (itemId == R.id.menu_gdpr_recall) {
            new AlertDialog.Builder(this).setMessage(R.string.gdpr_recall_text)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            try {
                                // Consent is reset and the activity closed; if resetting throws,
                                // the message is shown and the activity stays open.
                                GdprConsentHelper.resetConsent(BaseActivity.this);
                                dialog.dismiss();
                                finish();
                            } catch (final Throwable t) {
                                showMessage(t.getMessage());
                                dialog.dismiss();
                            }
                        }
                    }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
        return super.onOptionsItemSelected(item);
    }

    protected void showBuyDialog(final int value) {
        // Stored in dialog so it is shown again after a pause and resume.
        dialog = createBuyDialog(value).show();
    }

    private AlertDialog.Builder createBuyDialog(final int value) {
        return new AlertDialog.Builder(this)
                .setMessage(R.string.dbf_title)
                .setPositiveButton(R.string.dbf_btn_yes_title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        try {
                            // The value from showBuyDialog, such as -1 from the menu, is sent as
                            // the event value; the finally block dismisses the dialog whether or
                            // not tracking or navigation throws.
                            trackEvent("exitto", "buy", value);
                            goToBuyFeaturedItem(null);
                        } catch (final Throwable t) {
                            showMessage(t.getMessage());
                        } finally {
                            dialog.dismiss();
                        }
                    }
                }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                });
    }
}
