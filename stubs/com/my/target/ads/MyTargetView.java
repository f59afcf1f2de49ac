/*
 * Stand-in for the myTarget SDK's banner view: once loaded it shows a plain coloured placeholder
 * of the slot; a tap on it is a click.
 */
package com.my.target.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.my.target.common.AdRequest;
import com.my.target.common.CustomParams;

import standin.StandInAds;

/**
 * A banner (size 0: 320x50, 2: 728x90) or an MREC (size 1: 300x250).
 */
public class MyTargetView extends FrameLayout {
    private static final int[] HEIGHTS_DP = {50, 250, 90};

    private final CustomParams customParams = new CustomParams();
    private int slotId;
    private int size;
    private MyTargetViewListener listener;

    public MyTargetView(Context context) {
        super(context);
    }

    public void init(int slotId, int size, boolean trackingEnvironment) {
        this.slotId = slotId;
        this.size = size;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdRequest.answer(slotId, new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                TextView ad = StandInAds.placeholder(getContext(), "myTarget ad " + slotId, Color.rgb(0, 90, 160));
                addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT,
                        Math.round(HEIGHTS_DP[size] * getResources().getDisplayMetrics().density)));
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(MyTargetView.this);
                        }
                    }
                });
                ad.setClickable(false);
                if (listener != null) {
                    listener.onLoad(MyTargetView.this);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAd("No ad", MyTargetView.this);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0 && listener != null) {
            listener.onShow(this);
        }
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    /**
     * Events of a {@link MyTargetView}.
     */
    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        void onNoAd(String reason, MyTargetView view);

        void onShow(MyTargetView view);

        void onClick(MyTargetView view);
    }
}
