package com.appodeal.ads.adapters.smaato;

import com.appodeal.ads.unified.UnifiedViewAdCallback;

/**
 * The MREC's name for {@link SmaatoViewAdListener}.
 */
public abstract class SmaatoAdCallback<UnifiedAdCallbackType extends UnifiedViewAdCallback>
        extends SmaatoViewAdListener<UnifiedAdCallbackType> {

    /**
     * Adds nothing; the callback goes straight to SmaatoViewAdListener.
     */
    protected SmaatoAdCallback(UnifiedAdCallbackType callback) {
        super(callback);
    }
}
