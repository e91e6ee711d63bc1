/*
 * Fetches one page of notifications at a time as LiveData through dataManager and keeps a current
 * page that starts at RetrofitApiHelper.InitPage. The fetch uses the pageNum passed in, not
 * currentPage.
 */
package com.torrador.usaimi.ui.ViewModels.vm_fragments

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.torrador.usaimi.data.Remote.RetrofitApiHelper
import com.torrador.usaimi.data.Remote.beans.NotificationsResponse
import com.torrador.usaimi.ui.ViewModels.BaseViewModel

class NotificationsListFrgVM(application: Application) : BaseViewModel(application) {

    var currentPage: Int = RetrofitApiHelper.InitPage

    fun getNotifications(appCompatActivity: AppCompatActivity, pageSize: Int, pageNum: Int): LiveData<NotificationsResponse> {
        return dataManager.getNotifications(appCompatActivity, pageSize, pageNum)
    }

}
