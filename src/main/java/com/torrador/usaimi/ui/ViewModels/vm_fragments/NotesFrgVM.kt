/*
 * Loads all notes as LiveData and deletes one by item id through dataManager, keeping three
 * parallel lists of ids, main category ids and types for the caller to fill.
 */
package com.torrador.usaimi.ui.ViewModels.vm_fragments

import android.app.Application
import androidx.lifecycle.LiveData
import com.torrador.usaimi.data.local.Entity.UserNote
import com.torrador.usaimi.ui.ViewModels.BaseViewModel

class NotesFrgVM(application: Application) : BaseViewModel(application) {

    var itemsMainCategoryIdsList: List<String> = ArrayList()
    var itemsIdsList: List<String> = ArrayList()
    var itemsTypesList: List<String> = ArrayList()

    fun loadNotes(): LiveData<List<UserNote>> {
        return dataManager.getNotes()
    }

    fun deleteNote(itemId: String?) {
        return dataManager.deleteNote(itemId)
    }
}
