/*
 * Keeps the paging and list state for a video list screen and loads videos by category.
 * getVideoListByCategory collects dataManager's flow inside viewModelScope and publishes each
 * result into videoByCategoryResponse, which starts in the loading state. getVideoSelections
 * instead returns dataManager's LiveData directly. The lists and currentPage are plain fields that
 * the screen reads and updates itself.
 */
package com.torrador.usaimi.ui.ViewModels.vm_fragments

import android.app.Application

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.torrador.usaimi.data.Remote.RetrofitApiHelper
import com.torrador.usaimi.data.Remote.beans.Base.ApiResource
import com.torrador.usaimi.data.Remote.beans.MediaCategory
import com.torrador.usaimi.data.Remote.beans.VideoByCategoryResponse
import com.torrador.usaimi.data.Remote.beans.VideoCategory
import com.torrador.usaimi.data.Remote.beans.VideoItem
import com.torrador.usaimi.ui.ViewModels.BaseViewModel
import com.torrador.usaimi.utils.KotlinUtil

import java.io.IOException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class VideoListFrgVM (application: Application) : BaseViewModel(application) {

    var videoCategory=VideoCategory()
    var mediaCategory: MediaCategory? =MediaCategory()
    var mediaFirstCategory: MediaCategory? =MediaCategory()


    var itemsIdsList : List<String> =ArrayList()
    /**
     * Mutable so pages can be appended, but nothing in this class adds to it.
     */
    var fullVideoList : MutableList<VideoItem> =ArrayList()

    var itemsMainCategoryIdsList: List<String> =ArrayList()

    /**
     * Starts at RetrofitApiHelper.InitPage and is never advanced here, so the caller must update
     * it between page requests.
     */
    var currentPage = RetrofitApiHelper.InitPage


    /**
     * Begins as loading with null data, so a collector sees loading before the first response;
     * each emission replaces the value, and StateFlow skips a value equal to the current one.
     */
    val videoByCategoryResponse: MutableStateFlow<ApiResource<VideoByCategoryResponse?>> = MutableStateFlow(ApiResource.loading(null))

    fun getVideoListByCategory(appCompatActivity: AppCompatActivity,mainCategoryId: String, videoCategoryId: String, pageSize: Int, pageNum: Int) {
        // The job is tied to viewModelScope and is cancelled when the ViewModel is cleared;
        // calling again starts another collection writing to the same flow.
        viewModelScope.launch {
            dataManager.getVideoListByCategory(appCompatActivity,mainCategoryId, videoCategoryId, pageSize,pageNum)
                .catch { e ->
                    // network failures notify the user, other errors go to the state flow
                    if (e is IOException) {
                        // An IOException leaves videoByCategoryResponse at its previous value,
                        // which may still be loading.
                        KotlinUtil.noNetworkConnection(appCompatActivity)
                    } else {
                        // e.toString() gives the exception class name followed by its message.
                        videoByCategoryResponse.value = ApiResource.error(data = null, message = e.toString())
                    }
                }
                .collect { response ->

                    videoByCategoryResponse.value = ApiResource.success(data = response)

                }
        }
    }

    fun getVideoSelections(appCompatActivity: AppCompatActivity,pageSize: Int, pageNum: Int): LiveData<VideoByCategoryResponse> = dataManager.getVideoSelections(appCompatActivity,pageSize,pageNum)

}
