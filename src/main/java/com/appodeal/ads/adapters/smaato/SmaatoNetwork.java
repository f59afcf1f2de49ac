package com.appodeal.ads.adapters.smaato;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.smaato.banner.SmaatoBanner;
import com.appodeal.ads.adapters.smaato.interstitial.SmaatoInterstitial;
import com.appodeal.ads.adapters.smaato.mrec.SmaatoMrec;
import com.appodeal.ads.adapters.smaato.video.SmaatoVideo;
import com.appodeal.ads.unified.UnifiedAd;
import com.smaato.sdk.core.AdLoadError;

import org.json.JSONObject;

/**
 * Smaato in the mediation: its adapters, and its params read from an ad unit
 * ({"status": "smaato", "ad_space_id": "130626428"}).
 */
public class SmaatoNetwork extends AdNetwork {

    /** The mediation that requests carry as theirs. */
    private static final String MEDIATION_NETWORK_NAME = "Appodeal";

    public SmaatoNetwork() {
        super("smaato", AdType.Interstitial, AdType.Video, AdType.Banner, AdType.Mrec);
    }

    @Override
    public UnifiedAd createAdapter(AdType adType) {
        // Any type other than the three named ones gets the Mrec adapter.
        switch (adType) {
            case Interstitial:
                return new SmaatoInterstitial();
            case Video:
                return new SmaatoVideo();
            case Banner:
                return new SmaatoBanner();
            default:
                return new SmaatoMrec();
        }
    }

    @Override
    public SmaatoNetworkParams buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) throws Exception {
        // getString throws when "ad_space_id" is missing. The name and the version are the same
        // for every ad type.
        return new SmaatoNetworkParams(adUnit.getString("ad_space_id"), MEDIATION_NETWORK_NAME, Appodeal.getVersion());
    }

    public static LoadingError mapError(AdLoadError error) {
        // Only INVALID_REQUEST counts as an ad unit error. Every other load error is reported as
        // NoFill.
        return error == AdLoadError.INVALID_REQUEST ? LoadingError.IncorrectAdunit : LoadingError.NoFill;
    }

    /**
     * The ad space to load, and the mediation that the requests name.
     */
    public static class SmaatoNetworkParams {
        public final String adSpaceId;
        public final String mediationNetworkName;
        public final String networkName;
        public final String mediationAdapterVersion;
        public final String adapterVersion;

        /**
         * One name fills both name fields and one version fills both version fields. The banner
         * reads mediationNetworkName and the MREC reads networkName, so both get the same values.
         */
        SmaatoNetworkParams(String adSpaceId, String networkName, String adapterVersion) {
            this.adSpaceId = adSpaceId;
            this.mediationNetworkName = networkName;
            this.networkName = networkName;
            this.mediationAdapterVersion = adapterVersion;
            this.adapterVersion = adapterVersion;
        }
    }
}
