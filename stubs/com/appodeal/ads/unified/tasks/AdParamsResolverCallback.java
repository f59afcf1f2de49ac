/*
 * Stand-in for the ad-mediation SDK's server-to-server request chain.
 */
package com.appodeal.ads.unified.tasks;

/**
 * Outcome of an {@link AdParamsResolver}.
 */
public interface AdParamsResolverCallback<P> {
    void onResolveSuccess(P params);
}
