/*
 * Serializable category holder whose display type defaults to MyConstants.AudioDisplayType. Its
 * constructors set either the display type alone, or the id, title, description and display type
 * together.
 */
package com.torrador.usaimi.data.Remote.beans

import com.torrador.usaimi.utils.MyConstants
import java.io.Serializable

open class MediaCategory : Serializable {

    var displayType = MyConstants.AudioDisplayType
    var categoryId: String?=null
    var categoryTitle: String?=null
    var categoryDesc: String? = null

    constructor()

    constructor(displayType: Int){
        this.displayType=displayType
    }

    constructor(categoryId:String?, categoryTitle:String?, categoryDesc: String? , displayType: Int) {
        this.categoryId=categoryId
        this.categoryTitle=categoryTitle
        this.categoryDesc=categoryDesc
        this.displayType = displayType
    }

    /**
     * Overwrites id, title and description but leaves displayType unchanged, unlike the
     * four-argument constructor.
     */
    fun setBaseItemData(categoryId:String?, categoryTitle:String?, categoryDesc: String?){
        this.categoryId=categoryId
        this.categoryTitle=categoryTitle
        this.categoryDesc=categoryDesc
    }
}
