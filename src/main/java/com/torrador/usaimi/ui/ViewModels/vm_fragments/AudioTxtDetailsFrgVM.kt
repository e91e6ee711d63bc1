/*
 * ViewModel of the audio text screen, holding the item shown and its search text.
 */
package com.torrador.usaimi.ui.ViewModels.vm_fragments

import android.app.Application
import com.torrador.usaimi.data.Remote.beans.AudioItem
import com.torrador.usaimi.ui.ViewModels.BaseViewModel

/**
 * State of the audio text screen, kept across configuration changes. audioItem starts empty (its
 * itemId is null) until the fragment reads it from its arguments.
 */
class AudioTxtDetailsFrgVM(application: Application) : BaseViewModel(application) {

    /**
     * Non-null with a default, so the fragment can read it before assigning one.
     */
    var audioItem: AudioItem = AudioItem()

    /** Search words to highlight in the text; blank when the screen was not opened from search. */
    var searchFormattedTxt: String = ""
}
