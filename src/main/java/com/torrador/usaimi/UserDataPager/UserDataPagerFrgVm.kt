/*
 * Empty AndroidViewModel holding only the Application, created by UserDataPagerFragment.
 */
package com.torrador.usaimi.UserDataPager

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class UserDataPagerFrgVm(application: Application) : AndroidViewModel(application) {
}
