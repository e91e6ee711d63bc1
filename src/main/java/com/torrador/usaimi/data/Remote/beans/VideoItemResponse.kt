/*
 * Holds a Gson-parsed reply with one VideoItem, a success flag and a message; any absent field
 * stays null.
 */
package com.torrador.usaimi.data.Remote.beans

import com.google.gson.annotations.SerializedName

data class VideoItemResponse (
        @SerializedName("data")
        val data: VideoItem? = null,
        @SerializedName("success")
        val success: Boolean? = null,
        @SerializedName("message")
        val message: String? = null
)
