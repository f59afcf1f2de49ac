/*
 * Maps each AdType constant to the lowercase string name used for it, for example Rewarded to
 * rewarded_video.
 */
package com.appodeal.ads.placement;

import com.appodeal.ads.AdType;

public class AdTypeUtils {
    public static class AdTypeNames {
        public static String getAdTypeName(AdType adType) {
            switch (adType) {
                case Interstitial:
                    return "interstitial";
                case Video:
                    return "video";
                case Rewarded:
                    return "rewarded_video";
                case Banner:
                    return "banner";
                case Mrec:
                    return "mrec";
                case Native:
                    return "native";
                default:
                    // Reached for any AdType constant not listed above, so callers must handle
                    // null; a null adType throws NullPointerException at the switch instead.
                    return null;
            }
        }
    }
}
