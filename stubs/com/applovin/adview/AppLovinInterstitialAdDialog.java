/*
 * Stand-in for the AppLovin SDK's full-screen ad: the ad is a plain full-screen dialog; it reports
 * displayed and the video's start, a tap on it is a click, Close ends the video fully watched and
 * hides it.
 */
package com.applovin.adview;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.appodeal.ads.unified.AdScreen;

/**
 * Shows loaded ads full screen.
 */
public class AppLovinInterstitialAdDialog {
    private final Activity activity;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdVideoPlaybackListener videoPlaybackListener;

    public AppLovinInterstitialAdDialog(AppLovinSdk sdk, Activity activity) {
        this.activity = activity;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    public void setAdClickListener(AppLovinAdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener videoPlaybackListener) {
        this.videoPlaybackListener = videoPlaybackListener;
    }

    /**
     * Each listener must be set; the SDK itself runs with any unset.
     */
    public void showAndRender(final AppLovinAd ad) {
        TextView view = new TextView(activity);
        view.setText("AppLovin ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 120, 60));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.adClicked(ad);
            }
        });
        AdScreen.show(activity, view, 0, new Runnable() {
            @Override
            public void run() {
                videoPlaybackListener.videoPlaybackEnded(ad, 100, true);
                displayListener.adHidden(ad);
            }
        });
        displayListener.adDisplayed(ad);
        videoPlaybackListener.videoPlaybackBegan(ad);
    }
}
