/*
 * Stand-in for the myTarget SDK's native ad: a filled slot gives a banner of plain text assets
 * and no images; the view registered for it reports its showing and taps.
 */
package com.my.target.nativeads;

import android.content.Context;
import android.view.View;

import com.my.target.common.AdRequest;
import com.my.target.common.CustomParams;
import com.my.target.nativeads.banners.NativePromoBanner;

/**
 * A native ad of one slot.
 */
public class NativeAd {
    private final int slotId;
    private final CustomParams customParams = new CustomParams();
    private NativeAdListener listener;
    private NativePromoBanner banner;
    private View registeredView;

    public NativeAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdRequest.answer(slotId, new Runnable() {
            @Override
            public void run() {
                fill();
                if (listener != null) {
                    listener.onLoad(banner, NativeAd.this);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAd("No ad", NativeAd.this);
                }
            }
        });
    }

    void fill() {
        banner = new NativePromoBanner("myTarget ad " + slotId, "An ad of slot " + slotId, "Open");
    }

    public NativePromoBanner getBanner() {
        return banner;
    }

    public void registerView(View view) {
        registeredView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(NativeAd.this);
                }
            }
        });
        if (listener != null) {
            listener.onShow(this);
        }
    }

    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView = null;
        }
    }

    /**
     * Events of a {@link NativeAd}.
     */
    public interface NativeAdListener {
        void onLoad(NativePromoBanner banner, NativeAd ad);

        void onNoAd(String reason, NativeAd ad);

        void onShow(NativeAd ad);

        void onClick(NativeAd ad);

        void onVideoPlay(NativeAd ad);

        void onVideoPause(NativeAd ad);

        void onVideoComplete(NativeAd ad);
    }
}
