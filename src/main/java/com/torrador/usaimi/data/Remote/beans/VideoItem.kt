package com.torrador.usaimi.data.Remote.beans

import com.torrador.usaimi.utils.MyConstants
import com.google.gson.annotations.SerializedName

/**
 * itemType is always MyConstants.VideoSourceTypeKey. clipCode is the YouTube video id.
 */
data class VideoItem(

    @SerializedName("clip_code")
    val clipCode: String? = null,

    @SerializedName("content")
    val content: String? = null
) : MediaItem(MyConstants.VideoSourceTypeKey)
