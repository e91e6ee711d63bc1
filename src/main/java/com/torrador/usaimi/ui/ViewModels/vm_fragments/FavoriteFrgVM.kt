/*
 * Loads the user's favourites as LiveData and deletes them by item id via dataManager. It also
 * keeps three parallel lists of ids, main category ids and types for the caller.
 */
package com.torrador.usaimi.ui.ViewModels.vm_fragments

import android.app.Application
import androidx.lifecycle.LiveData
import com.torrador.usaimi.data.local.Entity.UserFavorite
import com.torrador.usaimi.ui.ViewModels.BaseViewModel

class FavoriteFrgVM(application: Application) : BaseViewModel(application) {

    var itemsMainCategoryIdsList: List<String> = ArrayList()
    var itemsIdsList: List<String> = ArrayList()
    var itemsTypesList: List<String> = ArrayList()


    fun loadFavorites(): LiveData<List<UserFavorite>> {
        return dataManager.getFavorites()
    }

    /**
     * Passes a possibly null itemId straight through to dataManager.deleteFavorite.
     */
    fun deleteFavorite(itemId: String?) {
        return dataManager.deleteFavorite(itemId)
    }
}
