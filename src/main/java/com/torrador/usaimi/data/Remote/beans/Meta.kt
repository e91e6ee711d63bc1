package com.torrador.usaimi.data.Remote.beans

import com.google.gson.annotations.SerializedName

/**
 * Paging facts of a list response; total counts the matches over all pages.
 */
data class Meta(

	@SerializedName("total")
	val total: Int? = null
)
