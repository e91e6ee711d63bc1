/*
 * Holds the state of a paged category list and fetches pages of audio or video categories for a
 * main category through dataManager as LiveData. The caller picks which fetch to use, and it sets
 * listType and the page itself.
 */
package com.torrador.usaimi.ui.ViewModels.vm_fragments

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.torrador.usaimi.data.Remote.RetrofitApiHelper
import com.torrador.usaimi.data.Remote.beans.AudioCategoriesResponse
import com.torrador.usaimi.data.Remote.beans.MediaCategory
import com.torrador.usaimi.data.Remote.beans.VideoCategoriesResponse
import com.torrador.usaimi.ui.ViewModels.BaseViewModel

class CategoryListFrgVM(application: Application) : BaseViewModel(application) {

    /**
     * The two values listType takes; it starts as ParentList (0), and ChildrenList is 1.
     */
    companion object {
        const val ParentList: Int = 0
        const val ChildrenList: Int = 1
    }

    var listType: Int = ParentList
    /**
     * Both category fields default to empty instances but are nullable, so callers may clear them.
     */
    var mediaFirstCategory: MediaCategory? = MediaCategory()
    var mediaCategory: MediaCategory? = MediaCategory()
    /**
     * Starts at RetrofitApiHelper.InitPage and is never changed here; each fetch uses the pageNum
     * passed in.
     */
    var currentPage: Int = RetrofitApiHelper.InitPage

    fun getAudioCategoryAllList(appCompatActivity: AppCompatActivity, mainCategoryId: String,
                                pageSize: Int, pageNum: Int): LiveData<AudioCategoriesResponse> {
        return dataManager.getAudioCategoryAllList(appCompatActivity, mainCategoryId, pageSize, pageNum)
    }

    fun getVideoCategoryAllList(appCompatActivity: AppCompatActivity, mainCategoryId: String,
                                pageSize: Int, pageNum: Int): LiveData<VideoCategoriesResponse> {
        return dataManager.getVideoCategoryAllList(appCompatActivity, mainCategoryId, pageSize, pageNum)
    }
}
