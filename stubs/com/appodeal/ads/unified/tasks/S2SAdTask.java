/*
 * Stand-in for the ad-mediation SDK's server-to-server ad request: a real HTTP GET on a worker
 * thread, whose body goes through the processor and the resolver; the callback hears the
 * outcome on the main thread.
 */
package com.appodeal.ads.unified.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.vast.UnifiedVastNetworkParams;
import com.appodeal.ads.utils.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Fetches an ad from a server.
 * @param <R> what the processor makes of the body
 * @param <P> the ad's params that the resolver makes of it
 */
public abstract class S2SAdTask<R, P> {
    private static final int TIMEOUT_MS = 10000;

    private final Context context;
    private final String endPoint;
    protected RestrictedData restrictedData;
    private final AdResponseProcessor<R> responseProcessor;
    private final AdParamsResolver<R, P> paramsResolver;
    private final Callback<P> callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public S2SAdTask(Context context, String endPoint, RestrictedData restrictedData,
                     AdResponseProcessor<R> responseProcessor, AdParamsResolver<R, P> paramsResolver,
                     Callback<P> callback) {
        this.context = context;
        this.endPoint = endPoint;
        this.restrictedData = restrictedData;
        this.responseProcessor = responseProcessor;
        this.paramsResolver = paramsResolver;
        this.callback = callback;
    }

    /**
     * Sends the request on a worker thread.
     */
    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(endPoint).openConnection();
                    prepareUrlConnection(context, connection);
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT) {
                        notifyFail(LoadingError.NoFill);
                    } else {
                        processServerResult(connection);
                    }
                } catch (Exception e) {
                    Log.log(e);
                    notifyFail(LoadingError.InternalError);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }, "S2SAdTask").start();
    }

    protected void prepareUrlConnection(Context context, HttpURLConnection urlConnection) throws Exception {
        urlConnection.setConnectTimeout(TIMEOUT_MS);
        urlConnection.setReadTimeout(TIMEOUT_MS);
    }

    /**
     * Reads the body and hands it on.
     */
    protected void processServerResult(URLConnection urlConnection) throws Exception {
        InputStream in = urlConnection.getInputStream();
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            processServerResult(urlConnection, body.toString("UTF-8"));
        } finally {
            in.close();
        }
    }

    /**
     * Runs the body through the processor and the resolver.
     */
    protected void processServerResult(URLConnection urlConnection, String body) throws Exception {
        responseProcessor.processResponse(urlConnection, body, new AdParamsProcessorCallback<R>() {
            @Override
            public void onProcessSuccess(R response) {
                try {
                    paramsResolver.processResponse(response, new AdParamsResolverCallback<P>() {
                        @Override
                        public void onResolveSuccess(final P params) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(context, params);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    Log.log(e);
                    notifyFail(LoadingError.InternalError);
                }
            }

            @Override
            public void onProcessFail(LoadingError error) {
                notifyFail(error);
            }
        });
    }

    protected void notifyFail(final LoadingError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(error);
            }
        });
    }

    /**
     * Fetches MRAID markup; the callback gets a copy of the params with the markup set.
     */
    public static void requestMraid(Context context, String url, final UnifiedMraidNetworkParams params,
                                    UnifiedAdCallback adCallback, Callback callback) {
        new BodyTask<>(context, url, params.restrictedData, adCallback,
                new AdParamsResolver<String, UnifiedMraidNetworkParams>() {
                    @Override
                    public void processResponse(String body, AdParamsResolverCallback<UnifiedMraidNetworkParams> resolved) {
                        resolved.onResolveSuccess(new UnifiedMraidNetworkParams.Builder(params).setAdm(body).build());
                    }
                }, callback).start();
    }

    /**
     * Fetches a VAST document; the callback gets the params with the document set.
     */
    public static void requestVast(Context context, String url, final UnifiedVastNetworkParams params,
                                   UnifiedAdCallback adCallback, Callback callback) {
        new BodyTask<>(context, url, params.restrictedData, adCallback,
                new AdParamsResolver<String, UnifiedVastNetworkParams>() {
                    @Override
                    public void processResponse(String body, AdParamsResolverCallback<UnifiedVastNetworkParams> resolved) {
                        params.vastXml = body;
                        resolved.onResolveSuccess(params);
                    }
                }, callback).start();
    }

    /**
     * Hears the outcome of a task on the main thread.
     */
    public interface Callback<T> {
        void onSuccess(Context context, T result);

        void onFail(LoadingError error);
    }

    /**
     * A task whose non-empty body is the ad; an empty one is no fill.
     */
    private static final class BodyTask<P> extends S2SAdTask<String, P> {
        @SuppressWarnings("unchecked")
        BodyTask(Context context, String url, RestrictedData restrictedData, final UnifiedAdCallback adCallback,
                 AdParamsResolver<String, P> resolver, Callback callback) {
            super(context, url, restrictedData, new AdResponseProcessor<String>() {
                @Override
                public void processResponse(URLConnection connection, String responseBody,
                                            AdParamsProcessorCallback<String> processorCallback) {
                    if (TextUtils.isEmpty(responseBody) || TextUtils.getTrimmedLength(responseBody) == 0) {
                        adCallback.printError("empty response", null);
                        processorCallback.onProcessFail(LoadingError.NoFill);
                    } else {
                        processorCallback.onProcessSuccess(responseBody);
                    }
                }
            }, resolver, (Callback<P>) callback);
        }
    }
}
