/*
 * Gson-mapped audio entry whose fields mirror the JSON keys named in each annotation, all
 * nullable. It registers with the MediaItem base as the audio source type, and soundLink turns the
 * relative soundUrl into a full address.
 */
package com.torrador.usaimi.data.Remote.beans

import com.torrador.usaimi.utils.MyConstants
import com.google.gson.annotations.SerializedName

/**
 * Every instance starts with itemType set to MyConstants.AudioSourceTypeKey; downloadStatus is a
 * mutable field that starts empty.
 */
data class AudioItem(

    @SerializedName("brief")
    val brief: Any? = null,

    @SerializedName("file_url")
    val fileUrl: String? = null,

    @SerializedName("is_home")
    val isHome: String? = null,

    @SerializedName("keywords")
    val keywords: Any? = null,

    @SerializedName("author")
    val author: String? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("pgsoundcategories_title")
    val pgsoundcategoriesTitle: String? = null,

    @SerializedName("description")
    val description: Any? = null,

    @SerializedName("published")
    val published: String? = null,

    @SerializedName("content")
    val content: String? = null,

    @SerializedName("sound_url")
    val soundUrl: String? = null,

    @SerializedName("publish_date")
    val publishDate: String? = null,

    @SerializedName("pgsoundcategories_id")
    val pgsoundcategoriesId: String? = null,

    @SerializedName("slug")
    val slug: Any? = null,

    @SerializedName("views")
    val views: Int? = null
,
    var downloadStatus:String=""
    )
:MediaItem(MyConstants.AudioSourceTypeKey){

   /**
    * Computed on each read: a null or blank soundUrl gives "", otherwise MyConstants.SoundBaseUrl
    * is prefixed, so "a.mp3" becomes SoundBaseUrl + "a.mp3".
    */
   val soundLink: String
     get() = if (soundUrl.isNullOrBlank())
            ""
        else
            MyConstants.SoundBaseUrl+soundUrl
}
