/*
 * Stand-in for the myTarget SDK's loader of several native ads at once.
 */
package com.my.target.nativeads;

import android.content.Context;

import com.my.target.common.AdRequest;
import com.my.target.common.CustomParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads up to a count of native ads of one slot; an unfilled slot gives an empty list.
 */
public class NativeAdLoader {
    private final int slotId;
    private final int count;
    private final Context context;
    private final CustomParams customParams = new CustomParams();
    private OnLoad onLoad;

    private NativeAdLoader(int slotId, int count, Context context) {
        this.slotId = slotId;
        this.count = count;
        this.context = context;
    }

    public static NativeAdLoader newLoader(int slotId, int count, Context context) {
        return new NativeAdLoader(slotId, count, context);
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public NativeAdLoader setOnLoad(OnLoad onLoad) {
        this.onLoad = onLoad;
        return this;
    }

    public void load() {
        final List<NativeAd> ads = new ArrayList<>();
        AdRequest.answer(slotId, new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < count; i++) {
                    NativeAd ad = new NativeAd(slotId, context);
                    ad.fill();
                    ads.add(ad);
                }
                onLoad.onLoad(ads);
            }
        }, new Runnable() {
            @Override
            public void run() {
                onLoad.onLoad(ads);
            }
        });
    }

    /**
     * Hears the loaded ads.
     */
    public interface OnLoad {
        void onLoad(List<NativeAd> ads);
    }
}
