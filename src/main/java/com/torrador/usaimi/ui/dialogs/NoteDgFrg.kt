/*
 * Shows a dialog for writing or editing a note tied to a media item. The arguments carry either a
 * MediaItem, whose stored note is looked up by item id, or a UserNote that is used as is. An
 * existing note pre-fills the title and description fields. Saving requires both fields to be
 * non-blank and asks the view model whether a note already exists for the item. It then either
 * inserts a new note, or updates the stored one and posts an update event. The binding lives only
 * between onCreateView and onDestroyView.
 */
package com.torrador.usaimi.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.torrador.usaimi.R
import com.torrador.usaimi.data.Remote.beans.MediaItem
import com.torrador.usaimi.data.local.Entity.UserNote
import com.torrador.usaimi.databinding.FrgDgNoteBinding
import com.torrador.usaimi.ui.ViewModels.vm_fragments.NoteDgFrgVM
import com.torrador.usaimi.utils.MyConstants
import com.zenvitor.Events.NotifyEvent
import com.zenvitor.base_act_frg.myapp.BaseDialogFragment
import com.zenvitor.utilities.AppFont
import com.zenvitor.utilities.CustomAlertDialog
import com.zenvitor.utilities.KeyBoardUtil
import org.greenrobot.eventbus.EventBus

class NoteDgFrg : BaseDialogFragment() {
    private var _binding: FrgDgNoteBinding? = null
    /**
     * Throws if used outside the view's lifetime, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding
        get() = _binding!!
    lateinit var frgVM: NoteDgFrgVM
    lateinit var customAlertDialog: CustomAlertDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        _binding = FrgDgNoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the dialog title bar and applies the CustomDialog theme.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
    }

    override fun initVmWork() {
        // The view model is scoped to this fragment and is built by the Android factory from the
        // activity's application.
        frgVM = ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory
                .getInstance(this.myActivity.application)).get(NoteDgFrgVM::class.java)
    }

    override fun setWork() {
        customAlertDialog= CustomAlertDialog(myActivity)

        AppFont.showAppFont(containerActivity, binding.edTitle, binding.tvTitle, binding.edDesc, binding.tvDesc, binding.tvSave, binding.tvCancel)
        arguments?.let {
            if(it.containsKey(MyConstants.OBJECT_Details_Key)){
                var obj: Any? = it.getSerializable(MyConstants.OBJECT_Details_Key)
                if(obj is MediaItem) {
                    frgVM.mediaItem = obj
                    // A missing or empty item id skips the lookup, so no stored note is loaded for
                    // pre-filling.
                    if (frgVM.mediaItem?.itemId.isNullOrEmpty() == false) {
                        frgVM.userNote = frgVM.loadNote(frgVM.mediaItem?.itemId)
                    }
                }
                else if(obj is UserNote)
                    frgVM.userNote = obj

                if(frgVM.userNote != null){
                    binding.edTitle.setText(frgVM.userNote?.noteTitle)
                    binding.edDesc.setText(frgVM.userNote?.noteDesc)
                }
            }
        }

        binding.tvSave.setOnClickListener {
            // The title is checked before the description, so when both are blank only the title
            // alert shows.
            if(!binding.edTitle.text.toString().trim().isNullOrBlank()){
                if(!binding.edDesc.text.toString().trim().isNullOrBlank()){
                    KeyBoardUtil.hideDialogFragmentSoftKeyboard(binding.edTitle, binding.edDesc)
                    var tmpObj: Any? = null
                    // The arguments are read again so that mediaItem and userNote match the passed
                    // object at the moment of saving.
                    arguments?.let {
                        if(it.containsKey(MyConstants.OBJECT_Details_Key)) {
                            tmpObj = it.getSerializable(MyConstants.OBJECT_Details_Key)
                            if (tmpObj is MediaItem) {
                                frgVM.mediaItem = tmpObj as MediaItem?
                                if (frgVM.mediaItem?.itemId.isNullOrEmpty() == false) {
                                    frgVM.userNote = frgVM.loadNote(frgVM.mediaItem?.itemId)
                                }
                            } else if (tmpObj is UserNote)
                                frgVM.userNote = tmpObj as UserNote?
                        }
                    }

                    // Reloading the note decides between insert and update from what is stored
                    // now. For a MediaItem its own id is used, otherwise the itemId of the passed
                    // UserNote.
                    if(!frgVM.mediaItem?.itemId.isNullOrEmpty()){
                        frgVM.userNote = frgVM.loadNote(frgVM.mediaItem?.itemId)
                    }else{
                        frgVM.userNote = frgVM.loadNote(frgVM.userNote?.itemId)
                    }

                    //Insert
                    if (frgVM.userNote == null) {
                        // A new note takes its item id, category, type and titleAr from the media
                        // item, with an empty id string when the item id is null.
                        var note: UserNote = UserNote(
                            frgVM.mediaItem?.itemId?:"",
                            frgVM.mediaItem?.itemMainCategoryId,
                            frgVM.mediaItem?.itemType,
                            frgVM.mediaItem?.titleAr,
                            binding.edTitle.text.toString().trim(),
                            binding.edDesc.text.toString().trim()
                        )
                        frgVM.insertNote(note)
                        displayNoteSaved()
                    }
                    //Update
                    else {
                        // The update keeps the stored note's id and item fields, using id 0 and an
                        // empty item id if they are missing, and replaces only the title and
                        // description.
                        var note: UserNote = UserNote(frgVM.userNote?.id?:0,
                            frgVM.userNote?.itemId?:"",
                            frgVM.userNote?.itemMainCategoryId,
                            frgVM.userNote?.itemType,
                            frgVM.userNote?.itemTitle,
                            binding.edTitle.text.toString().trim(),
                            binding.edDesc.text.toString().trim()
                        )
                        frgVM.updateNote(note)
                        //Send update to Item Details
                        EventBus.getDefault().post(NotifyEvent(MyConstants.NoteUpdateEvent, note))
                        displayNoteSaved()
                    }
                }else{
                    // Neither alert dismisses the dialog, so the user can still fill in the
                    // missing field.
                    customAlertDialog.alertDialog(getString(R.string.enter_note_desc))
                }
            }else{
                customAlertDialog.alertDialog(getString(R.string.enter_note_title))
            }
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    /**
     * Called after both insert and update, and dismissing closes the dialog.
     */
    private fun displayNoteSaved() {
        Toast.makeText(containerActivity, getString(R.string.note_saved), Toast.LENGTH_LONG).show()
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy, which onCreateView rebuilds.
        _binding = null
    }
}
