/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

import android.content.Context;

/**
 * Request data of a banner: the room it has.
 */
public interface UnifiedBannerParams extends UnifiedViewAdParams {
    boolean needLeaderBoard(Context context);

    boolean useSmartBanners(Context context);

    int getMaxWidth(Context context);

    int getMaxHeight(Context context);
}
