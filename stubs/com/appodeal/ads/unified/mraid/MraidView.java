/*
 * Part of the ad-mediation SDK stand-in: the MRAID renderer. The markup runs in a WebView with a
 * small mraid bridge whose calls come back as mraid:// URLs: open (a click), close, and
 * setOrientationProperties (parsed by the project's OrientationProperties).
 */
package com.appodeal.ads.unified.mraid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.appodeal.ads.unified.AdScreen;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.utils.Log;
import com.ralrero.iab.mraid.orientation.OrientationProperties;

/**
 * A view that shows MRAID markup.
 */
public class MraidView extends WebView {
    /**
     * Unlike an MRAID 2.0 container, this bridge has no expand or resize, and addEventListener
     * drops the listener. Markup that waits for the ready event therefore never starts. getState
     * always gives 'default'.
     */
    private static final String BRIDGE = "<script>window.mraid={getVersion:function(){return '2.0';},"
            + "getState:function(){return 'default';},isViewable:function(){return true;},"
            + "addEventListener:function(){},removeEventListener:function(){},useCustomClose:function(){},"
            + "open:function(u){location.href='mraid://open?url='+encodeURIComponent(u);},"
            + "close:function(){location.href='mraid://close';},"
            + "setOrientationProperties:function(p){location.href='mraid://setOrientationProperties"
            + "?allowOrientationChange='+p.allowOrientationChange+'&forceOrientation='+p.forceOrientation;}};</script>";

    private final UnifiedAdCallback callback;
    private OrientationProperties orientationProperties = new OrientationProperties();
    /** The activity that shows the ad full screen, or null for a banner. */
    private Activity activity;
    private Runnable onClose;

    public MraidView(Context context, UnifiedMraidNetworkParams params, UnifiedAdCallback callback) {
        super(context);
        this.callback = callback;
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handle(Uri.parse(url));
            }
        });
        loadDataWithBaseURL(null, BRIDGE + params.adm, "text/html", "UTF-8", null);
    }

    /**
     * An mraid call, or a link that the user followed.
     */
    boolean handle(Uri uri) {
        if (!"mraid".equals(uri.getScheme())) {
            open(uri.toString());
        } else if ("open".equals(uri.getHost())) {
            open(uri.getQueryParameter("url"));
        } else if ("close".equals(uri.getHost())) {
            if (onClose != null) {
                onClose.run();
            }
        } else if ("setOrientationProperties".equals(uri.getHost())) {
            orientationProperties = new OrientationProperties(
                    !"false".equals(uri.getQueryParameter("allowOrientationChange")),
                    OrientationProperties.parseOrientation(uri.getQueryParameter("forceOrientation")));
            applyOrientation();
        }
        return true;
    }

    private void open(String url) {
        callback.onAdClicked();
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            Log.log(e);
        }
    }

    private void applyOrientation() {
        if (activity == null) {
            return;
        }
        switch (orientationProperties.forceOrientation) {
            case 0:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 1:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                activity.setRequestedOrientation(orientationProperties.allowOrientationChange
                        ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
    }

    /**
     * Shows the markup full screen. Close (after the params' close time) or the markup's close
     * ends it; it counts as finished when it was shown for the close time.
     * @param finishes whether the ad type reports a finished ad
     */
    public static void show(final Activity activity, UnifiedMraidNetworkParams params,
                            final UnifiedFullscreenAdCallback callback, final boolean finishes) {
        if (params == null) {
            callback.onAdShowFailed();
            return;
        }
        final MraidView view = new MraidView(activity, params, callback);
        view.activity = activity;
        final int requestedOrientation = activity.getRequestedOrientation();
        final long finishAt = SystemClock.uptimeMillis() + params.closeTime * 1000L;
        final Runnable closed = new Runnable() {
            @Override
            public void run() {
                activity.setRequestedOrientation(requestedOrientation);
                view.destroy();
                if (finishes && SystemClock.uptimeMillis() >= finishAt) {
                    callback.onAdFinished();
                }
                callback.onAdClosed();
            }
        };
        final Dialog dialog = AdScreen.show(activity, view, params.closeTime, closed);
        view.onClose = new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                closed.run();
            }
        };
        callback.onAdShown();
    }
}
