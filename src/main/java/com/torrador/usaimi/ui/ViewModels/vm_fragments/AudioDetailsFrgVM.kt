/*
 * Holds the state of an audio details screen, meaning the current item and its ids, and fetches
 * that item's details through dataManager as LiveData. The two fetch methods take the same
 * arguments and differ only in which dataManager call they make.
 */
package com.torrador.usaimi.ui.ViewModels.vm_fragments

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.torrador.usaimi.data.Remote.beans.AudioItem
import com.torrador.usaimi.data.Remote.beans.AudioItemResponse
import com.torrador.usaimi.ui.ViewModels.BaseViewModel

class AudioDetailsFrgVM(application: Application) : BaseViewModel(application) {

    /**
     * Starts as an empty AudioItem rather than null, so it can be read before any response
     * arrives.
     */
    var audioItem: AudioItem = AudioItem()
    var itemMainCategoryId: String = ""
    var itemId: String = ""

    fun getAudioDetails(appCompatActivity: AppCompatActivity, mainCategoryId: String?, audioItemId: String?): LiveData<AudioItemResponse> {
        return dataManager.getAudioDetails(appCompatActivity, mainCategoryId, audioItemId)
    }

    fun getAudioDetailsIncrementViews(appCompatActivity: AppCompatActivity, mainCategoryId: String?, audioItemId: String?): LiveData<AudioItemResponse> {
        return dataManager.getAudioDetailsIncrementViews(appCompatActivity, mainCategoryId, audioItemId)
    }
}
