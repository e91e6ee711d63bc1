/*
 * Holds the pager state read from the fragment's arguments and maps a clicked item id to its page
 * index.
 */
package com.torrador.usaimi.ItemsViewPager

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class ItemsPagerFrgVm(application: Application) : AndroidViewModel(application) {

    var itemsMainCategoryIdsList: Array<String> = emptyArray()
    var itemsIdsList: Array<String> = emptyArray()
    var itemsTypesList: Array<String> = emptyArray()
    var sourceType =""
    var searchFormattedTxt =""


    /**
     * Linear scan for the first match; ["a","b","c"] with "c" gives 2, and null or no match gives
     * 0.
     */
    fun getSelectedItem(itemId: String?): Int {
        val listLength = itemsIdsList.size
        for (index in 0 until listLength){
            if (itemsIdsList[index] == itemId)
                return index
        }
        return 0
    }
}
