/*
 * Defines the Room row for one favorited item in table UserFavorite. It is keyed by a generated id
 * and found through item_id.
 */
package com.torrador.usaimi.data.local.Entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "UserFavorite")
data class UserFavorite(
        @PrimaryKey(autoGenerate = true)
        var id: Int=0,
        @ColumnInfo(name = "item_id")
        var itemId: String ="",
        @ColumnInfo(name = "item_main_category_id")
        var itemMainCategoryId: String? ="",
        @ColumnInfo(name = "item_type")
        var itemType: String? ="",
        @ColumnInfo(name = "item_title")
        var itemTitle: String? ="") {
    /**
     * Passes id 0 so that autoGenerate gives a new key on insert; unlike the main constructor,
     * itemType must be non-null here.
     */
    constructor(itemId: String, itemMainCategoryId: String?,
                itemType: String, itemTitle: String?) : this(0,itemId, itemMainCategoryId,itemType,itemTitle)
}
