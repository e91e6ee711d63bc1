/*
 * Defines the Room row in table UserNotes for a titled note tied to an item by item_id. It is
 * Serializable, so a whole note can go through Java serialization.
 */
package com.torrador.usaimi.data.local.Entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "UserNotes")
data class UserNote(
        @PrimaryKey(autoGenerate = true)
        var id: Int=0,
        @ColumnInfo(name = "item_id")
        var itemId: String ="",
        @ColumnInfo(name = "item_main_category_id")
        var itemMainCategoryId: String? ="",
        @ColumnInfo(name = "item_type")
        var itemType: String? ="",
        @ColumnInfo(name = "item_title")
        var itemTitle: String? ="",
        @ColumnInfo(name = "note_title")
        var noteTitle:String="",
        @ColumnInfo(name = "note_description")
        var noteDesc:String="") :Serializable {
    /**
     * Passes id 0 so that Room's autoGenerate assigns a new key on insert, letting callers build a
     * note from item and note fields alone.
     */
    constructor(itemId: String, itemMainCategoryId: String?,
                itemType: String?, itemTitle: String?, noteTitle:String, noteDesc:String) : this(0,itemId, itemMainCategoryId,itemType,itemTitle,noteTitle,noteDesc)
}
