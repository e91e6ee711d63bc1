/*
 * Wraps one request outcome as a status, an optional payload and an optional message. The
 * factories pair each status with its fields, and only error sets a message.
 */
package com.torrador.usaimi.data.Remote.beans.Base

data class ApiResource<T>(val apiStatus: ApiStatus, val data: T?,
                          val message: String?) {
    companion object {

        fun <T> success(data: T?): ApiResource<T?> {
            return ApiResource(ApiStatus.SUCCESS, data, null)
        }

        fun <T> error(message: String, data: T?): ApiResource<T?> {
            return ApiResource(ApiStatus.ERROR, data, message)
        }

        fun <T> loading(data: T?): ApiResource<T?> {
            return ApiResource(ApiStatus.LOADING, data, null)
        }
    }

}
