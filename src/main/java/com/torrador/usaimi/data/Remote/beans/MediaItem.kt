/*
 * Serializable base for media entries: Gson fills id, type and title from JSON, while itemType
 * comes from the subclass constructor.
 */
package com.torrador.usaimi.data.Remote.beans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class MediaItem(itemType:String?) : Serializable {

    @SerializedName("id")
    val itemId: String?=null

    @SerializedName("type")
    val itemMainCategoryId: String?=null

    @SerializedName("title")
    val titleAr: String?=null

    /**
     * Mutable, so the type given at construction can be replaced later.
     */
    var itemType:String?= itemType
    var searchWord: String = ""
    var noteTitle:String=""
    var noteDesc:String=""

}
