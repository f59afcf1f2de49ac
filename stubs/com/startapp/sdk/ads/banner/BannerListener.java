/*
 * Stand-in for the StartApp SDK's banner listener.
 */
package com.startapp.sdk.ads.banner;

import android.view.View;

/**
 * Events of a banner or MREC.
 */
public interface BannerListener {
    void onReceiveAd(View banner);

    void onFailedToReceiveAd(View banner);

    void onImpression(View banner);

    void onClick(View banner);
}
