/*
 * One callback receiving a Context and the refused Request, so an implementation can react with
 * resources at hand.
 */
package com.zenvitor.data.Remote;

import android.content.Context;

import okhttp3.Request;

/**
 * Told by the network layer when a request is refused because there is no connection. It may be
 * called from a background thread.
 */
public interface RetrofitApiError {
    void onInternetUnavailable(Context context, Request request);
}
