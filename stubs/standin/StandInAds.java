/*
 * Shared part of the ad network SDK stand-ins: no server; a load answers later on the main thread,
 * as a network answer would: it fills, unless its id asks for a failure ("fail-N": error code N).
 * A banner is a plain coloured placeholder, a full-screen ad the same placeholder in the mediation
 * stand-in's full-screen dialog (AdScreen): a tap on the ad is a click, its Close button ends and
 * dismisses it.
 */
package standin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appodeal.ads.unified.AdScreen;

import java.util.function.IntConsumer;

/**
 * Loads and shows of the stand-in SDKs.
 */
public final class StandInAds {
    private static final String FAILURE_PREFIX = "fail-";
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    /**
     * Answers a load of the id on the main thread.
     * @param onError run with the error code that the id asks for
     */
    public static void answer(final String id, final Runnable onFill, final IntConsumer onError) {
        mainHandler.post(() -> {
            if (id != null && id.startsWith(FAILURE_PREFIX)) {
                onError.accept(Integer.parseInt(id.substring(FAILURE_PREFIX.length())));
            } else {
                onFill.run();
            }
        });
    }

    /**
     * Puts the placeholder of a loaded banner into its view.
     * @param onClick run on a tap on the banner
     */
    public static void fillBanner(ViewGroup view, String label, int color, int heightDp, Runnable onClick) {
        view.removeAllViews();
        TextView ad = placeholder(view.getContext(), label, color);
        ad.setOnClickListener(v -> onClick.run());
        view.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(heightDp * view.getResources().getDisplayMetrics().density)));
    }

    /**
     * Shows a full-screen ad.
     * @param onClick run on a tap on the ad
     * @param onClose run when its Close button has dismissed it
     * @return the shown dialog
     */
    public static Dialog showFullscreen(Context context, String label, int color, Runnable onClick,
            final Runnable onClose) {
        TextView ad = placeholder(context, label, color);
        ad.setOnClickListener(v -> onClick.run());
        return AdScreen.show(context, ad, 0, onClose);
    }

    /**
     * @return a plain placeholder of an ad: the label in white on the colour, centred
     */
    public static TextView placeholder(Context context, String label, int color) {
        TextView ad = new TextView(context);
        ad.setText(label);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(color);
        ad.setGravity(Gravity.CENTER);
        return ad;
    }
}
