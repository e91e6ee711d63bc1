/*
 * Lets the main activity toggle and look up favourites by passing each call straight to the
 * inherited dataManager, with no state of its own.
 */
package com.torrador.usaimi.ui.ViewModels.vm_activities

import android.app.Application
import com.torrador.usaimi.data.local.Entity.UserFavorite
import com.torrador.usaimi.ui.ViewModels.BaseViewModel

class MainActVM(application: Application) : BaseViewModel(application) {

    /**
     * Returns whatever Boolean dataManager.toggleFavorite reports; the category id and title may
     * be null.
     */
    fun toggleFavorite(itemId: String, itemMainCategoryId: String?, itemType: String, itemTitle: String?): Boolean {
        return dataManager.toggleFavorite(itemId, itemMainCategoryId, itemType, itemTitle)
    }

    fun getFavorite(itemId: String): UserFavorite? {
        return dataManager.getFavorite(itemId)
    }
}
