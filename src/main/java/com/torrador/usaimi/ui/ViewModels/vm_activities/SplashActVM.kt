/*
 * Empty view model that extends AndroidViewModel directly, so it gets no injected dataManager.
 */
package com.torrador.usaimi.ui.ViewModels.vm_activities

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class SplashActVM(application: Application) : AndroidViewModel(application) {


}
