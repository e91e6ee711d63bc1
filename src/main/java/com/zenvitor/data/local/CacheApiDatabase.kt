/*
 * Defines the Room database behind the response cache and keeps a single instance of it for the
 * whole process.
 */
package com.zenvitor.data.local

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Stores API responses as JSON (see insertInCache and loadDataFromCache in CacheApiKt).
 */
@Database(entities = [CacheApi::class], version = 1, exportSchema = false)
abstract class CacheApiDatabase : RoomDatabase() {
    companion object {
        @Volatile
        private var INSTANCE: CacheApiDatabase? = null

        /**
         * One database per process, built on the application context. Main-thread queries are
         * allowed because the cache helpers are plain blocking calls.
         */
        @JvmStatic
        fun getDataBase(context: Context): CacheApiDatabase {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases.
            return INSTANCE ?: synchronized(CacheApiDatabase::class) {
                // The application context keeps the process-wide instance from holding on to an
                // activity.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    CacheApiDatabase::class.java,
                    "CacheApiDB.db"
                )
                    .allowMainThreadQueries()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }

    abstract fun cacheApiDao(): CacheApiDao
}
