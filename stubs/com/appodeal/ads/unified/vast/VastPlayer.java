/*
 * Part of the ad-mediation SDK stand-in: the VAST player. It parses the document with the
 * project's com.ralrero.iab.vast.tags and shows the ad as a plain full-screen placeholder of its
 * video; showing it calls the impression and start tracking URLs, Close the complete ones.
 */
package com.appodeal.ads.unified.vast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.AdScreen;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.utils.Log;
import com.ralrero.iab.vast.tags.Ad;
import com.ralrero.iab.vast.tags.Impression;
import com.ralrero.iab.vast.tags.Vast;

import java.util.List;

import standin.StandInAds;

/**
 * Loads and shows the first ad of a VAST document.
 */
final class VastPlayer {
    private VastPlayer() {
    }

    /**
     * @return the document's first ad, or null after telling the callback why there is none
     */
    static Ad load(UnifiedVastNetworkParams params, UnifiedFullscreenAdCallback callback) {
        Vast vast;
        try {
            vast = Vast.parse(params.vastXml);
        } catch (Exception e) {
            Log.log(e);
            callback.onAdLoadFailed(LoadingError.IncorrectCreative);
            return null;
        }
        if (!vast.hasAds()) {
            callback.onAdLoadFailed(LoadingError.NoFill);
            return null;
        }
        callback.onAdLoaded();
        return vast.getAds().get(0);
    }

    static void show(Activity activity, final Ad ad, final UnifiedFullscreenAdCallback callback) {
        if (ad == null) {
            callback.onAdShowFailed();
            return;
        }
        TextView video = StandInAds.placeholder(activity,
                ad.getMediaFiles().isEmpty() ? "Video ad" : "Video ad\n" + ad.getMediaFiles().get(0), Color.rgb(20, 20, 60));
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAdClicked();
                if (ad.getClickThrough() != null) {
                    try {
                        v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getClickThrough()))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (Exception e) {
                        Log.log(e);
                    }
                }
            }
        });
        AdScreen.show(activity, video, 0, new Runnable() {
            @Override
            public void run() {
                track(ad.getTrackingUrls("complete"));
                callback.onAdFinished();
                callback.onAdClosed();
            }
        });
        for (Impression impression : ad.getImpressions()) {
            UnifiedAdUtils.sendGetRequest(impression.getText());
        }
        track(ad.getTrackingUrls("creativeView"));
        track(ad.getTrackingUrls("start"));
        callback.onAdShown();
    }

    private static void track(List<String> urls) {
        for (String url : urls) {
            UnifiedAdUtils.sendGetRequest(url);
        }
    }
}
