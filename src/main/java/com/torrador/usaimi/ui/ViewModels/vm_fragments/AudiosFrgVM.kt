/*
 * Builds the audio category entries from three string-array resources, one MediaCategory per
 * index, each tagged with MyConstants.AudioDisplayType.
 */
package com.torrador.usaimi.ui.ViewModels.vm_fragments

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.torrador.usaimi.R
import com.torrador.usaimi.data.Remote.beans.MediaCategory
import com.torrador.usaimi.ui.ViewModels.BaseViewModel
import com.torrador.usaimi.utils.MyConstants

class AudiosFrgVM(application: Application) : BaseViewModel(application) {

    var fullAudioCategoriesList: MutableList<MediaCategory> = ArrayList()

    fun getAudioCategories(appCompatActivity: AppCompatActivity): List<MediaCategory> {
        // Returns a new list on each call and leaves fullAudioCategoriesList untouched.
        val list = mutableListOf<MediaCategory>()
        val audioCatIds = appCompatActivity.resources.getStringArray(R.array.audio_cat_vh_ids)
        val audioCatTitles = appCompatActivity.resources.getStringArray(R.array.audio_cat_vh_titles)
        val audioCatDesc = appCompatActivity.resources.getStringArray(R.array.audio_cat_vh_desc)
        // The ids array sets the count, so the titles and descriptions arrays need at least as
        // many entries. For example, 3 ids use indices 0 to 2, and 0 ids give the empty range
        // 0..-1 and an empty list.
        val count = audioCatIds.size
        for (i in 0..count - 1)
            list.add(MediaCategory(audioCatIds[i], audioCatTitles[i], audioCatDesc[i], MyConstants.AudioDisplayType))
        return list
    }
}
