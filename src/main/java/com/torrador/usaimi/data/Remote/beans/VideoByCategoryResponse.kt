package com.torrador.usaimi.data.Remote.beans

import com.google.gson.annotations.SerializedName

/**
 * One page of a list; every field is nullable, so a missing key leaves null.
 */
data class VideoByCategoryResponse(

	@SerializedName("data")
	val data: List<VideoItem>? = null
)
