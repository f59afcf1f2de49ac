/*
 * Stand-in for the ad-mediation SDK's server-to-server request chain.
 */
package com.appodeal.ads.unified.tasks;

import java.net.URLConnection;

/**
 * First step of an {@link S2SAdTask}: turns the server's answer into a response.
 * @param <R> the response
 */
public interface AdResponseProcessor<R> {
    void processResponse(URLConnection connection, String responseBody, AdParamsProcessorCallback<R> callback) throws Exception;
}
