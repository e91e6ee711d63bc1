package com.torrador.usaimi.data.Remote.beans

import com.google.gson.annotations.SerializedName

/**
 * One page of a list; every field is nullable, so a missing key leaves null.
 */
data class SearchAudiosResponse(

	@SerializedName("data")
	val data: List<AudioItem>? = null,

	@SerializedName("meta")
	val meta: Meta? = null
)
