/*
 * Holds the search screen's state (result count, three id/type lists, a combined media list,
 * per-page audio and video lists, current page and formatted query) and passes audio and video
 * keyword searches to the inherited dataManager.
 */
package com.torrador.usaimi.Search

import android.app.Application

import androidx.appcompat.app.AppCompatActivity

import com.torrador.usaimi.data.Remote.RetrofitApiHelper
import com.torrador.usaimi.data.Remote.beans.AudioItem
import com.torrador.usaimi.data.Remote.beans.MediaItem
import com.torrador.usaimi.data.Remote.beans.SearchAudiosResponse
import com.torrador.usaimi.data.Remote.beans.SearchVideosResponse
import com.torrador.usaimi.data.Remote.beans.VideoItem
import com.torrador.usaimi.ui.ViewModels.BaseViewModel

class SearchFrgVM(application: Application) : BaseViewModel(application) {
    var resultsCount = 0
    var itemsMainCategoryIdsList = mutableListOf<String>()
    var itemsIdsList = mutableListOf<String>()
    var itemsTypesList = mutableListOf<String>()

    var fullSearchMediaList: MutableList<MediaItem> = mutableListOf<MediaItem>()
    var pageSearchAudioList: MutableList<AudioItem> = mutableListOf<AudioItem>()
    var pageSearchVideoList: MutableList<VideoItem> = mutableListOf<VideoItem>()
    /**
     * Starts at RetrofitApiHelper.InitPage, which is 1.
     */
    var currentPage = RetrofitApiHelper.InitPage
    var searchFormattedTxt = ""

    /**
     * Empties only the three id/type lists; resultsCount, the media lists, currentPage and
     * searchFormattedTxt keep their values.
     */
    fun clearVars(){
        itemsMainCategoryIdsList.clear()
        itemsIdsList.clear()
        itemsTypesList.clear()
    }

    /**
     * Suspends, so it must be called from a coroutine; the word, page size and page number go to
     * dataManager unchanged.
     */
    suspend fun searchAudioData(activity: AppCompatActivity,searchWord: String,pageSize: Int,pageNum: Int): SearchAudiosResponse {
        return dataManager.searchAudios(activity, searchWord,pageSize,pageNum)
    }

    suspend fun searchVideoData(activity: AppCompatActivity,searchWord: String,pageSize: Int,pageNum: Int): SearchVideosResponse {
        return dataManager.searchVideos(activity, searchWord,pageSize,pageNum)
    }
}
