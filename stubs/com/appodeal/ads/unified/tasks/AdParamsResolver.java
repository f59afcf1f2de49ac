/*
 * Stand-in for the ad-mediation SDK's server-to-server request chain.
 */
package com.appodeal.ads.unified.tasks;

/**
 * Second step of an {@link S2SAdTask}: turns the response into the ad's params.
 * @param <R> the response
 * @param <P> the params
 */
public interface AdParamsResolver<R, P> {
    void processResponse(R response, AdParamsResolverCallback<P> callback) throws Exception;
}
