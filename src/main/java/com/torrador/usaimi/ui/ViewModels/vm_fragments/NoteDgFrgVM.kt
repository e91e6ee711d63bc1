/*
 * Backs a note dialog: it holds the note and the media item being edited, and reads, inserts or
 * updates a UserNote through dataManager.
 */
package com.torrador.usaimi.ui.ViewModels.vm_fragments

import android.app.Application
import com.torrador.usaimi.data.Remote.beans.MediaItem
import com.torrador.usaimi.data.local.Entity.UserNote
import com.torrador.usaimi.ui.ViewModels.BaseViewModel

class NoteDgFrgVM(application: Application) : BaseViewModel(application) {

    var userNote: UserNote? = null
    var mediaItem: MediaItem? = null

    /**
     * Unlike the list view models, this returns the note directly instead of as LiveData.
     */
    fun loadNote(itemId: String?): UserNote? {
        return dataManager.getNote(itemId)
    }

    fun insertNote(note: UserNote) {
        return dataManager.insertNote(note)
    }

    fun updateNote(note: UserNote) {
        return dataManager.updateNote(note)
    }
}
