/*
 * Keeps one process-wide Room database holding both tables. Callers get it through getDataBase,
 * which builds it on first use. destroyDataBase closes it and clears the field, so the next
 * getDataBase call builds a new instance.
 */
package com.torrador.usaimi.data.local

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.torrador.usaimi.data.local.Entity.UserFavorite
import com.torrador.usaimi.data.local.Entity.UserNote
import com.torrador.usaimi.utils.MyConstants

@Database(entities = [UserNote::class,UserFavorite::class], version = 1, exportSchema = false)
abstract class UserDb : RoomDatabase() {
    companion object{
        /**
         * Volatile makes a write from one thread visible to a later unlocked null check on another
         * thread.
         */
        @Volatile
        var INSTANCE: UserDb? = null
        @JvmStatic
        fun getDataBase(context: Context):UserDb?{
            if (INSTANCE==null){
                // The lock plus the second null check inside it stop two threads from each
                // building a database.
                synchronized(UserDb::class){
                    // The application context keeps the database from holding an Activity;
                    // allowMainThreadQueries lets the non-LiveData DAO calls run on the UI thread.
                    INSTANCE = INSTANCE ?: Room.databaseBuilder(context.applicationContext, UserDb::class.java, "UserDB"+MyConstants.SQLITE_DB_EXTENSION)
                            .allowMainThreadQueries()
                            .build()
                }
            }
            return  INSTANCE
        }
        @JvmStatic
        fun destroyDataBase(){
            if (INSTANCE!=null && INSTANCE!!.isOpen){
                INSTANCE!!.close()
            }
            INSTANCE = null
        }
    }

    abstract fun myDao(): UserDao
}
