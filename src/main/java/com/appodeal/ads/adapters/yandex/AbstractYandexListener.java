package com.appodeal.ads.adapters.yandex;

import com.appodeal.ads.unified.UnifiedAdCallback;
import com.yandex.mobile.ads.AdEventListener;
import com.yandex.mobile.ads.AdRequestError;

/**
 * Passes a Yandex banner view's failure and click on to the unified callback; the load is the
 * ad type's own.
 */
public abstract class AbstractYandexListener<C extends UnifiedAdCallback> implements AdEventListener {
    protected final C callback;

    public AbstractYandexListener(C callback) {
        this.callback = callback;
    }

    @Override
    public abstract void onAdLoaded();

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        // The description and code are printed first because the mapped error keeps only three
        // outcomes.
        callback.printError(error.getDescription(), error.getCode());
        callback.onAdLoadFailed(YandexNetwork.mapError(error));
    }

    @Override
    public void onAdLeftApplication() {
        // Leaving the application counts as the click. There is no separate click event.
        callback.onAdClicked();
    }
}
