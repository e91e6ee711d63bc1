/*
 * Declares the Room queries over the note and favorite tables. The list queries return LiveData
 * that updates when its table changes, while the single-row and write calls run on the calling
 * thread. Deletes and lookups match on item_id, not on the generated id.
 */
package com.torrador.usaimi.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.torrador.usaimi.data.local.Entity.UserFavorite
import com.torrador.usaimi.data.local.Entity.UserNote

@Dao
interface UserDao {

    @Query("SELECT * FROM UserNotes")
    fun getNotes(): LiveData<List<UserNote>>

    /**
     * Room returns null when no row matches, and only the first row when several do.
     */
    @Query("SELECT * FROM UserNotes where item_id = :itemId")
    fun getNote(itemId: String?): UserNote?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNote(userNote: UserNote)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateNote(userNote: UserNote)

    /**
     * Removes every note with this item_id, not just one row.
     */
    @Query("DELETE FROM UserNotes where item_id = :itemId")
    fun deleteNote(itemId: String?)

    @Query("SELECT * FROM UserFavorite")
    fun getFavorites(): LiveData<List<UserFavorite>>


    @Query("SELECT * FROM UserFavorite where item_id = :itemId")
    fun getFavorite(itemId: String): UserFavorite?

    @Query("DELETE FROM UserFavorite where item_id = :itemId")
    fun deleteFavorite(itemId: String?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavorite(favorite: UserFavorite)

}
