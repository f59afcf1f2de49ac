/*
 * Stand-in for the ad-mediation SDK's server-to-server request chain.
 */
package com.appodeal.ads.unified.tasks;

import com.appodeal.ads.LoadingError;

/**
 * Outcome of an {@link AdResponseProcessor}.
 */
public interface AdParamsProcessorCallback<R> {
    void onProcessSuccess(R response);

    void onProcessFail(LoadingError error);
}
