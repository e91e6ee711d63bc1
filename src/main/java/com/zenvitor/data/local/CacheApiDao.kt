/*
 * Room generates these queries over the CacheApi table. None of them assumes one row per key:
 * deleteByCustom removes every match, and getByCustom sorts by date and then id, so a tie on date
 * still yields one definite row.
 */
package com.zenvitor.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Rows are keyed by url and params together. IS is used instead of =, so a null url or params
 * matches a stored null.
 */
@Dao
interface CacheApiDao {

    /**
     * REPLACE overwrites a row whose key clashes instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cacheApi: CacheApi)

    @Query("DELETE FROM CacheApi WHERE url IS :url AND params IS :params")
    fun deleteByCustom(url: String?, params: String?)

    /**
     * The newest row for this url and params, or null when none is stored.
     */
    @Query("SELECT * FROM CacheApi WHERE url IS :url AND params IS :params ORDER BY date DESC, id DESC LIMIT 1")
    fun getByCustom(url: String?, params: String?): CacheApi?
}
