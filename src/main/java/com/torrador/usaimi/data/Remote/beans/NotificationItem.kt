package com.torrador.usaimi.data.Remote.beans

import com.google.gson.annotations.SerializedName

/**
 * date is in the form KotlinUtil.getTime parses, e.g. 2024-01-31T09:30:00.000000Z.
 */
data class NotificationItem(

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("body")
    val body: String? = null,

    @SerializedName("created_at")
    val date: String? = null
)
