/*
 * Gives each view model a DataManager by field injection: construction casts the Application to
 * MyApplication and asks its component to fill the @Inject fields.
 */
package com.torrador.usaimi.ui.ViewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.torrador.usaimi.MyApplication
import com.torrador.usaimi.data.DataManager
import javax.inject.Inject

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var dataManager: DataManager

    init {
        // Base init runs before any subclass property initializer, so subclasses may use
        // dataManager there; an Application that is not MyApplication throws ClassCastException.
        injectMe(application)
    }

    private fun injectMe(application: Application) {
        (application as MyApplication).myComponent.inject(this)
    }
}
