/*
 * Checks connectivity before each OkHttp request and ends the chain when offline. intercept asks
 * isInternetAvailable, then either proceeds, or calls onInternetUnavailable and throws, so no
 * request made while offline reaches the network.
 */
package com.zenvitor.data.Remote;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stops every request while there is no connection: onInternetUnavailable is told, and the call
 * fails with an IOException, so Retrofit reports it through onFailure
 * or a thrown exception as for any network failure.
 */
public abstract class NetworkConnectionInterceptor implements Interceptor {

    public abstract boolean isInternetAvailable();

    public abstract void onInternetUnavailable(Request request);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Runs on the thread executing the call, often not the main one, so both hooks must work
        // there.
        if (!isInternetAvailable()) {
            onInternetUnavailable(request);
            throw new IOException("No internet connection");
        }
        return chain.proceed(request);
    }
}
