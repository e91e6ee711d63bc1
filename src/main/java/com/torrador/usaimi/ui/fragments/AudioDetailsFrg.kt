/*
 * Shows one audio item's details: it reads the category and item ids from the fragment arguments,
 * asks the view model for the item's details, and once they arrive wires the player, favorite,
 * share, note and download controls to that item. Loading starts in setWork and is retried from
 * onResume and whenever the menu becomes visible, with the loading flag keeping requests from
 * overlapping. Download state is kept on the loaded item and redrawn after a delete click and on
 * main-thread EventBus download events. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.torrador.usaimi.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.Download.IDownload
import com.Download.IDownloadService
import com.torrador.usaimi.R
import com.torrador.usaimi.data.Remote.beans.AudioItem
import com.torrador.usaimi.databinding.FrgAudioDetailsBinding
import com.torrador.usaimi.ui.Main.MainActivity
import com.torrador.usaimi.ui.ViewModels.vm_fragments.AudioDetailsFrgVM
import com.torrador.usaimi.utils.DownloadUtil
import com.torrador.usaimi.utils.KotlinUtil
import com.torrador.usaimi.utils.MyAppUserData
import com.torrador.usaimi.utils.MyConstants
import com.raldeza.IPlayerFragment
import com.raldeza.SoundModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AudioDetailsFrg : IPlayerFragment() {

    private var _binding: FrgAudioDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so click handlers and observers
     * must only run while the view exists.
     */
    private val binding: FrgAudioDetailsBinding get() = _binding!!

    /**
     * Set in initVmWork, which must have run before setWork, workItem or updateDownload touch it.
     */
    lateinit var frgVM: AudioDetailsFrgVM
    // True from a details request until its answer, so workItem sends no second request meanwhile.
    private var loading = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrgAudioDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun setWork() {
        binding.lActionShare.setOnClickListener {
            KotlinUtil.shareMediaItem(
                myActivity,
                frgVM.audioItem,
                getString(R.string.app_name),
                getString(R.string.share_via)
            )
        }
        binding.lRead.setOnClickListener {
            (containerActivity as MainActivity).openAudioTxtDetails(
                frgVM.audioItem,
                (containerActivity as MainActivity).itemsPagerFragmentVm?.searchFormattedTxt
            )
        }
        binding.ivDownload.setOnClickListener {
            (containerActivity as MainActivity).startDownload(
                frgVM.audioItem
            )
        }
        binding.ivDelete.setOnClickListener {
            (containerActivity as MainActivity).deleteDownloadedItem(frgVM.audioItem)
            // Marks the item as not downloaded locally right after asking the activity to delete
            // it, so the icons switch at once instead of waiting for a download event.
            frgVM.audioItem.downloadStatus = IDownload.STATUS_NOT_DOWNLOADED
            displayDownloadStatus()
        }
        updateContent()
    }

    override fun initVmWork() {
        frgVM = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(
                myActivity.application
            )
        )[AudioDetailsFrgVM::class.java]
    }

    override fun onResume() {
        super.onResume()
        workItem()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            workItem()
        }
    }

    private fun workItem() {
        // Reloads only while no id has been read or no item has loaded, and no request is on its
        // way. Otherwise only the favorite icon is refreshed.
        if (!loading && (frgVM.itemId.isEmpty() || frgVM.audioItem.itemId == null)) {
            updateContent()
        }
        (containerActivity as MainActivity).itemsPagerFragment?.setupFavorite(
            binding.lBottom.ivFav,
            frgVM.itemId
        )
    }

    private fun updateContent() {
        // Both ids are reread from the arguments on each load; missing keys become empty strings,
        // and an empty item id makes workItem try again later.
        frgVM.itemMainCategoryId =
            arguments?.getString(MyConstants.Item_Details_MAIN_CATEGORY_Id_Key) ?: ""
        frgVM.itemId = arguments?.getString(MyConstants.Item_Details_Id_Key) ?: ""
        // Both observers below clear this flag even when the answer or its data is null, so a
        // failed load can be retried on the next resume.
        loading = true

        // The first time an item is opened, the view-counting request is used. The id is saved as
        // viewed only after data arrives, so a failed first load will count the view again next
        // time.
        if (MyAppUserData.isAudioViewed(frgVM.itemId)) {
            frgVM.getAudioDetails(containerActivity, frgVM.itemMainCategoryId, frgVM.itemId)
                .observe(viewLifecycleOwner) {
                    loading = false
                    if (it != null) {
                        if (it.data != null) {
                            display(it.data)
                        }
                    }
                }
        } else {
            frgVM.getAudioDetailsIncrementViews(
                containerActivity,
                frgVM.itemMainCategoryId,
                frgVM.itemId
            ).observe(viewLifecycleOwner) {
                loading = false
                if (it != null) {
                    if (it.data != null) {
                        MyAppUserData.saveAudioViewed(frgVM.itemId)
                        display(it.data)
                    }
                }
            }
        }
    }

    private fun display(audioItem: AudioItem) {
        // Share, read, download, delete and the download event handler all act on this stored
        // item, not on the arguments.
        frgVM.audioItem = audioItem
        (containerActivity as MainActivity).itemsPagerFragment?.setupFavClick(
            binding.lBottom.ivFav,
            frgVM.itemId, frgVM.itemMainCategoryId, frgVM.audioItem
        )
        (containerActivity as MainActivity).itemsPagerFragment?.setupShareAndNote(
            binding.lBottom.ivShare,
            binding.lBottom.ivNote, frgVM.audioItem
        )
        // A null Arabic title becomes an empty string, while the id and sound link are passed
        // through as they are.
        val soundModel = SoundModel(
            audioItem.itemId, audioItem.titleAr ?: "",
            audioItem.soundLink
        )
        initSound(binding.playerView,soundModel)
        displayDownloadStatus()
    }

    private fun displayDownloadStatus() {
        DownloadUtil.showDownloadStatus(
            containerActivity,
            frgVM.audioItem,
            binding.ivDownload,
            binding.lnrDownloadProgress,
            binding.ivProgressDownload,
            binding.ivDelete
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDownload(downloadEvent: IDownload.DownloadEvent) {
        // Events are matched by sound link. For example, an event whose value equals this item's
        // soundLink updates its status, and events for other links are ignored. The id check skips
        // events that arrive before any item has loaded.
        if (frgVM.audioItem.itemId != null
            && downloadEvent.value == frgVM.audioItem.soundLink
        ) {
            frgVM.audioItem.downloadStatus =
                IDownloadService.getDownloadEventStatus(containerActivity, downloadEvent)
            displayDownloadStatus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held by the fragment.
        _binding = null
    }
}
