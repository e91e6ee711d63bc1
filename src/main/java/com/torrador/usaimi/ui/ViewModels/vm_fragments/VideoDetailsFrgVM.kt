/*
 * Holds the state of one video's detail screen and offers two lookups that pass the activity, main
 * category id and item id straight to dataManager, returning its LiveData unchanged.
 */
package com.torrador.usaimi.ui.ViewModels.vm_fragments

import android.app.Application

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData

import com.torrador.usaimi.data.Remote.beans.VideoItem
import com.torrador.usaimi.data.Remote.beans.VideoItemResponse
import com.torrador.usaimi.ui.ViewModels.BaseViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

class VideoDetailsFrgVM (application: Application) : BaseViewModel(application) {

    var youTubePlayer: YouTubePlayer?=null
    /**
     * Starts empty; this class never sets it, so the screen must fill it before using it as a
     * lookup key.
     */
    var itemId:String=""
    var itemMainCategoryId:String=""
    var videoItem=VideoItem()


    /**
     * Same arguments as getVideoDetails but routed to dataManager.getVideoDetailsIncrementViews;
     * null ids pass through unchecked here.
     */
    fun getVideoDetailsIncrementViews(appCompatActivity: AppCompatActivity,mainCategoryId: String?,videoItemId: String?): LiveData<VideoItemResponse> = dataManager.getVideoDetailsIncrementViews(appCompatActivity,mainCategoryId,videoItemId)


    fun getVideoDetails(appCompatActivity: AppCompatActivity,mainCategoryId: String?,videoItemId: String?): LiveData<VideoItemResponse> = dataManager.getVideoDetails(appCompatActivity,mainCategoryId,videoItemId)


}
