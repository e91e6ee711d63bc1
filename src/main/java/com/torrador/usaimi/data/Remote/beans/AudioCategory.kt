/*
 * Gson model of one audio category, which may hold sub-categories of the same type and, as a
 * MediaCategory, is handled like any other media category.
 */
package com.torrador.usaimi.data.Remote.beans

import com.torrador.usaimi.utils.MyConstants
import com.google.gson.annotations.SerializedName

/**
 * displayType is always MyConstants.AudioDisplayType. type is the main category id. children stays
 * a val so callers can smart-cast it after a null check.
 */
data class AudioCategory(

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("content")
    var content: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("children")
    val children: List<AudioCategory>? = null
) : MediaCategory(MyConstants.AudioDisplayType) {

    /**
     * Setting copies the id, title and description of a category into both the base fields and
     * id/title/content; reading returns this category itself.
     */
    var itemData: MediaCategory
        get() = this
        set(value) {
            setBaseItemData(value.categoryId, value.categoryTitle, value.categoryDesc)
            // id, title and content are vars so this setter can overwrite what Gson filled in;
            // type and children keep their parsed values.
            id = value.categoryId
            title = value.categoryTitle
            content = value.categoryDesc
        }
}
