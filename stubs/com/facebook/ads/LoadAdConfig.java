/*
 * Stand-in for the Facebook Audience Network SDK: the load configs of its ads and their builders,
 * one type for both.
 */
package com.facebook.ads;

/**
 * What a load of an ad reports to.
 * @param <L> the ad's listener type
 */
public final class LoadAdConfig<L extends AdListener> {
    L listener;

    LoadAdConfig() {
    }

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }
}
