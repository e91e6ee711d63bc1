/*
 * Writes API responses into the cache table and turns a cached row back into an object with Gson,
 * using the class name stored in that row.
 */
@file:JvmName("CacheApiKt")

package com.zenvitor.data.local

import com.zenvitor.utilities.SharedUtility
import com.google.gson.Gson

import java.lang.reflect.Type
import java.util.Date

fun insertInCache(
        cacheApiDatabase: CacheApiDatabase,
        url: String?,
        params: String?,
        beanName: String?,
        objectOfArrayBeanName: String?,
        response: String?
) {
    // Deleting by url and params first leaves one row per request, the newest.
    cacheApiDatabase.cacheApiDao().deleteByCustom(url, params)
    // Date().time stamps the row with the current epoch milliseconds.
    val cacheApi = CacheApi(url, params, beanName, objectOfArrayBeanName, Date().time, response)
    if (objectOfArrayBeanName != null) {
        SharedUtility.logMessage(
                "objectOfArrayBeanName",
                objectOfArrayBeanName
        )
    }
    cacheApiDatabase.cacheApiDao().insert(cacheApi)
}

fun loadDataFromCache(cacheApi: CacheApi?): Any? {
    var returnObj: Any? = null
    if (cacheApi != null) {
        val beanName: String? = cacheApi.beanName
        val response: String? = cacheApi.response
        try {
            // A null beanName, an unknown class or malformed JSON throws inside this try. The
            // error is logged and null is returned.
            val beanClass = Class.forName(beanName)
            val gson = Gson()

            // Only single-object responses are deserialized; array entries yield null
            if (cacheApi.objectOfArrayBeanName == null) {
                returnObj = gson.fromJson(response, beanClass as Type)
            }
        } catch (e1: Exception) {
            SharedUtility.logMessage(
                    "ExceptionloadDataFromCache", e1.toString()
            )
        }
    }
    return returnObj
}
