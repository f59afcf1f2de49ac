/*
 * Runs a server-to-server ad request for Inneractive and passes the text body on as the ad's
 * params. execute builds the task with a response processor that rejects empty or "NoAd" bodies
 * and a resolver that passes the body through unchanged, then starts it. Before the request is
 * sent, the connection gets User-Agent and IP headers from the restricted data. When a positive
 * minimum speed is given, the task reads the body itself, times the download and cancels the load
 * if it was slower than that threshold.
 */
package com.appodeal.ads.adapters.inneractive;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.unified.tasks.AdParamsProcessorCallback;
import com.appodeal.ads.unified.tasks.AdParamsResolver;
import com.appodeal.ads.unified.tasks.AdParamsResolverCallback;
import com.appodeal.ads.unified.tasks.AdResponseProcessor;
import com.appodeal.ads.unified.tasks.S2SAdTask;
import com.appodeal.ads.utils.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.net.URLEncoder;

public class S2SRequestTask extends S2SAdTask<String, String> {

    /**
     * Minimum download speed in bytes per millisecond; null or a value of zero or less turns the
     * speed check off.
     */
    private Integer minSpeed;

    S2SRequestTask(@NonNull Context context,
                   @NonNull String endPoint,
                   @NonNull RestrictedData restrictedData,
                   @NonNull AdResponseProcessor<String> responseProcessor,
                   @NonNull AdParamsResolver<String, String> paramsResolver,
                   @NonNull Callback<String> callback,
                   Integer minSpeed) {
        super(context, endPoint, restrictedData,
                responseProcessor, paramsResolver, callback);
        this.minSpeed = minSpeed;
    }

    public static void execute(@NonNull Context context,
                               @NonNull String endPoint,
                               @NonNull RestrictedData restrictedData,
                               @NonNull Callback<String> callback, Integer minSpeed) {
        // The empty braces create an anonymous subclass of the task, which is started at once and
        // not kept.
        new S2SRequestTask(context, endPoint, restrictedData,
                new ResponseProcessor(), new ParamsResolver(),
                callback, minSpeed) {}.start();
    }

    @CallSuper
    @Override
    protected void prepareUrlConnection(Context context, HttpURLConnection urlConnection) throws Exception {
        super.prepareUrlConnection(context, urlConnection);

        final String userAgent = restrictedData.getHttpAgent(context);
        if (userAgent != null) {
            // The agent string is URL-encoded as UTF-8, so spaces become '+' and reserved
            // characters are percent-escaped in the header.
            urlConnection.setRequestProperty("User-Agent", URLEncoder.encode(userAgent, "utf-8"));
        }

        final String ip = restrictedData.getIp();
        if (ip != null) {
            urlConnection.setRequestProperty("IP", ip);
        }
    }

    @CallSuper
    @Override
    protected void processServerResult(URLConnection urlConnection) throws Exception {
        // Only a positive threshold takes this custom path; otherwise the base class reads and
        // handles the response.
        if (minSpeed != null && minSpeed > 0){
           Pair<String, Integer> pair = readBody(urlConnection.getInputStream());

            if (pair == null) {
                // A null pair means reading the body threw, so the load fails as InternalError.
                notifyFail(LoadingError.InternalError);
            }
            else {
                Integer speed = pair.second;
                // "NoAd" is checked before speed, so an empty-fill reply is never reported as too
                // slow.
                if ("NoAd".equals(pair.first)){
                    notifyFail(LoadingError.NoFill);
                }else
                if (speed < minSpeed) {
                    notifyFail(LoadingError.Canceled);
                }else {
                    // The body already read is passed to the two-argument overload, because the
                    // stream has been consumed.
                    processServerResult(urlConnection, pair.first);
                }
            }
        } else {
            super.processServerResult(urlConnection);
        }
    }

    // Reads the whole body and measures the read speed in bytes per millisecond.
    @Nullable
    Pair<String, Integer> readBody(InputStream inputStream) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            long startTime = System.currentTimeMillis();
            int totalLength = 0;
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                // readLine drops line terminators, so neither the count nor the joined body
                // includes them; the byte count uses the platform default charset.
                totalLength+=line.getBytes().length;
            }

            long endTime = System.currentTimeMillis();
            // If the read finished within the same millisecond, the elapsed time becomes 1, which
            // avoids division by zero.
            long time = endTime == startTime ? endTime + 1 : endTime;

            // Integer division truncates before rounding, so 1050 bytes over 20 ms gives 52, not
            // 52.5.
            Integer speed = Math.round(totalLength / (time - startTime));

            return new Pair<>(sb.toString(), speed);
        } catch (Exception e) {
            Log.log(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    Log.log(e);
                }
            }
        }
        // Any read failure is logged and reported to the caller as null.
        return null;
    }


    final static class ParamsResolver implements AdParamsResolver<String, String> {

        @Override
        public void processResponse(@NonNull String response,
                                    @NonNull AdParamsResolverCallback<String> callback) throws Exception {
            handleResolved(response, callback);
        }

        public void handleResolved(@NonNull String response, AdParamsResolverCallback<String> callback) throws Exception {
            callback.onResolveSuccess(response);
        }
    }

    final static class ResponseProcessor implements AdResponseProcessor<String> {

        @Override
        public void processResponse(@NonNull URLConnection conn,
                                    @Nullable String responseBody,
                                    @NonNull AdParamsProcessorCallback<String> callback) throws
                Exception {

            // isEmpty runs first, so a null body is caught before getTrimmedLength; bodies of only
            // whitespace also count as no fill.
            if ("NoAd".equals(responseBody)
                    || TextUtils.isEmpty(responseBody)
                    || TextUtils.getTrimmedLength(responseBody) == 0) {
                callback.onProcessFail(LoadingError.NoFill);

            } else {

                callback.onProcessSuccess(responseBody);

            }
        }
    }
}
