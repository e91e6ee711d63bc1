/*
 * Room entity that stores one cached API response as raw text, keyed by url and params. It also
 * holds the bean class name needed to rebuild the object and the save time in epoch milliseconds.
 */
package com.zenvitor.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CacheApi(
        @PrimaryKey(autoGenerate = true)
        var id: Int = 0,
        var url: String? = null,
        var params: String? = null,
        var beanName: String? = null,
        var objectOfArrayBeanName: String? = null,
        var date: Long = 0,
        var response: String? = null
) {
    /**
     * Leaves id at 0 so Room generates it on insert.
     */
    constructor(
            url: String?,
            params: String?,
            beanName: String?,
            objectOfArrayBeanName: String?,
            date: Long,
            response: String?
    ) : this(0, url, params, beanName, objectOfArrayBeanName, date, response)
}
