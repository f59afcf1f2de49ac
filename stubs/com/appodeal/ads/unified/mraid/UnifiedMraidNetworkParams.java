/*
 * Stand-in for the ad-mediation SDK's MRAID adapter API: what an MRAID ad needs.
 */
package com.appodeal.ads.unified.mraid;

import com.appodeal.ads.RestrictedData;

/**
 * Size, markup (or the URL to fetch it from) and close delay of an MRAID ad.
 */
public class UnifiedMraidNetworkParams {
    public int width;
    public int height;
    public int closeTime;
    /**
     * The markup; null until fetched.
     */
    public String adm;
    /**
     * Where the markup is fetched from when adm is null.
     */
    public String url;
    public RestrictedData restrictedData;

    /**
     * Builds a changed copy of params.
     */
    public static class Builder {
        private final UnifiedMraidNetworkParams params = new UnifiedMraidNetworkParams();

        public Builder(UnifiedMraidNetworkParams copy) {
            params.width = copy.width;
            params.height = copy.height;
            params.closeTime = copy.closeTime;
            params.adm = copy.adm;
            params.url = copy.url;
            params.restrictedData = copy.restrictedData;
        }

        public Builder setAdm(String adm) {
            params.adm = adm;
            return this;
        }

        public Builder setWidth(int width) {
            params.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            params.height = height;
            return this;
        }

        public Builder setCloseTime(int closeTime) {
            params.closeTime = closeTime;
            return this;
        }

        public UnifiedMraidNetworkParams build() {
            return params;
        }
    }
}
