/*
 * Gson wrapper for a single-audio reply: a nullable AudioItem plus a success flag and message.
 */
package com.torrador.usaimi.data.Remote.beans

import com.google.gson.annotations.SerializedName

data class AudioItemResponse(

	@SerializedName("data")
	val data: AudioItem? = null,

	@SerializedName("success")
	val success: Boolean? = null,

	@SerializedName("message")
	val message: String? = null
)
