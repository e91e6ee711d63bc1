package com.torrador.usaimi.ui.ViewModels.vm_fragments

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.torrador.usaimi.R
import com.torrador.usaimi.data.Remote.beans.MediaCategory
import com.torrador.usaimi.ui.ViewModels.BaseViewModel
import com.torrador.usaimi.utils.MyConstants

class AudiosFrgVM(application: Application) : BaseViewModel(application) {

    var fullAudioCategoriesList: MutableList<MediaCategory> = ArrayList()

    /**
     * Built from string resources, not dataManager; every entry gets MyConstants.AudioDisplayType.
     */
    fun getAudioCategories(appCompatActivity: AppCompatActivity): List<MediaCategory> {
        val list = mutableListOf<MediaCategory>()
        val typedArray_ids = appCompatActivity.resources.getStringArray(R.array.audio_cat_vh_ids)
        val typedArray_title = appCompatActivity.resources.getStringArray(R.array.audio_cat_vh_titles)
        val typedArray_desc = appCompatActivity.resources.getStringArray(R.array.audio_cat_vh_desc)
        // The ids array sets the count: title and desc arrays shorter than it throw, and extra
        // entries are ignored. No ids gives the empty range 0..-1 and an empty list.
        val count = typedArray_ids.size
        for (i in 0..count - 1)
            list.add(MediaCategory(typedArray_ids[i], typedArray_title[i], typedArray_desc[i], MyConstants.AudioDisplayType))
        return list
    }
}
