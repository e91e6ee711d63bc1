/*
 * Builds the list of video categories from three parallel string arrays in the app resources,
 * pairing entries by index and tagging each with MyConstants.VideoDisplayType.
 */
package com.torrador.usaimi.ui.ViewModels.vm_fragments

import android.app.Application

import androidx.appcompat.app.AppCompatActivity

import com.torrador.usaimi.R
import com.torrador.usaimi.data.Remote.beans.MediaCategory
import com.torrador.usaimi.ui.ViewModels.BaseViewModel
import com.torrador.usaimi.utils.MyConstants

class VideosFrgVM (application: Application) : BaseViewModel(application) {

    /**
     * Not filled by this class; getVideoCategories returns a new list rather than writing here.
     */
    var fullVideoCategoriesList: MutableList<MediaCategory> = ArrayList()


    fun getVideoCategories(appCompatActivity: AppCompatActivity): List<MediaCategory> {
        val list = ArrayList<MediaCategory>()

        val videoCatIds = appCompatActivity.resources.getStringArray(R.array.video_cat_vh_ids)
        val videoCatTitles = appCompatActivity.resources.getStringArray(R.array.video_cat_vh_titles)
        val videoCatDesc = appCompatActivity.resources.getStringArray(R.array.video_cat_vh_desc)

        // Loops over the ids array only, so the titles and descriptions arrays must be at least as
        // long; for example, 3 ids with 2 titles throws ArrayIndexOutOfBoundsException at i = 2.
        for (i in videoCatIds.indices) list.add(
            MediaCategory(
                videoCatIds[i],
                videoCatTitles[i],
                videoCatDesc[i],
                MyConstants.VideoDisplayType
            )
        )
        return list
    }

}
