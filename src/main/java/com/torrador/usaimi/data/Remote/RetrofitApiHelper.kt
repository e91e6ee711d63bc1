/*
 * Builds one OkHttp client and one Retrofit instance, injected as a singleton with a Context, and
 * hands out APIService implementations. The client has 60-second read and connect timeouts and an
 * interceptor that checks connectivity through InternetCheck. When no connection is found, the
 * optional RetrofitApiError listener is told, and it can be set or removed at any time.
 */
package com.torrador.usaimi.data.Remote

import android.content.Context

import com.zenvitor.data.Remote.NetworkConnectionInterceptor
import com.zenvitor.data.Remote.RetrofitApiError
import com.zenvitor.utilities.InternetCheck

import okhttp3.OkHttpClient
import okhttp3.Request

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RetrofitApiHelper @Inject constructor(context: Context) {
    companion object{
        const val InitPage = 1
        const val PageSize = 20
        /**
         * Retrofit requires the base URL to end in '/', so the relative APIService paths are
         * appended to it.
         */
        private val API_BASE_URL: String = System.getProperty("usaimi.api.base.url", "https://api.media-library.example/")
    }

    private val retrofit: Retrofit


    init {
        val httpClient: OkHttpClient = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(object : NetworkConnectionInterceptor() {
                override fun isInternetAvailable(): Boolean {
                    return InternetCheck.checkInternet(context)
                }

                override fun onInternetUnavailable(request: Request) {
                    // The listener is read when a request runs, so one set after construction
                    // still applies; with no listener, nothing is reported.
                    if (retrofitApiError != null) retrofitApiError!!.onInternetUnavailable(context, request)
                }
            })
            .build()

        retrofit = Retrofit.Builder()
            .baseUrl(API_BASE_URL)
            .addConverterFactory( GsonConverterFactory.create())
            .client(httpClient)
            .build()
    }

    /**
     * Retrofit.create returns a new proxy on each call, all backed by the same client.
     */
    fun getAPIService(): APIService {
        return retrofit.create(APIService::class.java)
    }

    fun getRetrofit(): Retrofit {
        return retrofit
    }

    private var retrofitApiError: RetrofitApiError? = null
    fun setRetrofitApiError(listener: RetrofitApiError) {
        retrofitApiError = listener
    }
    fun removeApiError(){
        retrofitApiError = null
    }
}
