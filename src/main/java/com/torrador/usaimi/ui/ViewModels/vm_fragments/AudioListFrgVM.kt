/*
 * Keeps the state of a paged audio list and fetches pages through dataManager, either for one
 * category or for the selections. That state is the chosen categories, the items loaded so far,
 * parallel id lists and the current page. Both fetches return LiveData and read none of these
 * fields.
 */
package com.torrador.usaimi.ui.ViewModels.vm_fragments

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.torrador.usaimi.data.Remote.RetrofitApiHelper
import com.torrador.usaimi.data.Remote.beans.AudioByCategoryResponse
import com.torrador.usaimi.data.Remote.beans.AudioCategory
import com.torrador.usaimi.data.Remote.beans.AudioItem
import com.torrador.usaimi.data.Remote.beans.MediaCategory
import com.torrador.usaimi.ui.ViewModels.BaseViewModel

class AudioListFrgVM(application: Application) : BaseViewModel(application) {

    var mediaFirstCategory: MediaCategory? = MediaCategory()
    var mediaCategory: MediaCategory? = MediaCategory()
    var audioCategory: AudioCategory = AudioCategory()
    /**
     * Mutable so that pages can be appended in place; the two id lists below are declared
     * read-only and change only by assigning a new list.
     */
    var fullAudioList: MutableList<AudioItem> = ArrayList()
    var itemsIdsList: List<String> = ArrayList()
    var itemsMainCategoryIdsList: List<String> = ArrayList()
    /**
     * Starts at RetrofitApiHelper.InitPage; nothing here reads or advances it, so the caller must
     * keep it in step with the pageNum it passes.
     */
    var currentPage: Int = RetrofitApiHelper.InitPage

    fun getAudioListByCategory(appCompatActivity: AppCompatActivity, mainCategoryId: String, audioCategoryId: String, pageSize: Int, pageNum: Int): LiveData<AudioByCategoryResponse> {
        return dataManager.getAudioListByCategory(appCompatActivity, mainCategoryId, audioCategoryId, pageSize, pageNum)
    }

    fun getAudioSelections(appCompatActivity: AppCompatActivity, pageSize: Int, pageNum: Int): LiveData<AudioByCategoryResponse> {
        return dataManager.getAudioSelections(appCompatActivity, pageSize, pageNum)
    }

}
