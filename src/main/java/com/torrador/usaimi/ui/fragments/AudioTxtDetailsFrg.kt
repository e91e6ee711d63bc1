/*
 * Shows one audio item's title and text content, taking the item and an optional search word from
 * the fragment arguments. setWork stores the search word in the view model and then loads and
 * renders the item, while onResume reloads only if the stored item has no id. display passes the
 * content through SearchUtil and into the details web view, flagging both calls with whether a
 * search word is present. initVmWork must run before setWork, since both use frgVM.
 */
package com.torrador.usaimi.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torrador.usaimi.Search.SearchUtil
import com.torrador.usaimi.data.Remote.beans.AudioItem
import com.torrador.usaimi.databinding.FrgAudioTxtDetailsBinding
import com.torrador.usaimi.ui.ViewModels.vm_fragments.AudioTxtDetailsFrgVM
import com.torrador.usaimi.utils.MyConstants
import com.zenvitor.base_act_frg.myapp.BaseFragment

class AudioTxtDetailsFrg : BaseFragment() {
    private var _binding: FrgAudioTxtDetailsBinding? = null
    private val binding get() = _binding!!
    lateinit var frgVM: AudioTxtDetailsFrgVM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrgAudioTxtDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The search word is stored before updateContent because display reads it. A missing argument
     * becomes an empty string, which turns the search flag off.
     */
    override fun setWork() {
        binding.lBack.setOnClickListener {
            containerActivity.onBackPressed()
        }
        frgVM.searchFormattedTxt =
            arguments?.getString(MyConstants.SEARCH_WORD_KEY) ?: ""
        updateContent()
    }

    override fun initVmWork() {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(myActivity.application)
        frgVM = ViewModelProvider(this, factory).get(AudioTxtDetailsFrgVM::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Reload the item from the arguments if the view model has no item yet
        if (frgVM.audioItem.itemId == null)
            updateContent()
    }

    private fun updateContent() {
        // The details argument must be present because the cast is to a non-null type.
        frgVM.audioItem =
            arguments?.getSerializable(MyConstants.AUDIO_Details_Key) as AudioItem
        display()
    }

    private fun display() {
        binding.tvTitle.text = frgVM.audioItem.titleAr
        val audDetailsTxt = frgVM.audioItem.content
        // The title is always set, but null or blank content leaves the web view unchanged.
        if (!audDetailsTxt.isNullOrBlank()) {
            val txt = SearchUtil.reformatTxtSearch(
                audDetailsTxt,
                !frgVM.searchFormattedTxt.isBlank(),
                frgVM.searchFormattedTxt
            )
            binding.audioDetailsWebV.setItemDetailsText(
                containerActivity,
                txt,
                !frgVM.searchFormattedTxt.isBlank(), false, null
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
