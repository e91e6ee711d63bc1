/*
 * Empty view model whose only content is the dataManager inherited from BaseViewModel.
 */
package com.torrador.usaimi.ui.ViewModels.vm_fragments

import android.app.Application
import com.torrador.usaimi.ui.ViewModels.BaseViewModel

class SettingsFrgVM(application: Application) : BaseViewModel(application)
