/*
 * Shows a paged list of audio items for the audio category passed in the fragment arguments, and
 * adds each page to one adapter that is kept across view recreations. callData picks the data
 * source and observes the result. handleResponse resets state on the first page and keeps the view
 * model's id lists in step with all items loaded so far. showList then updates the adapter and the
 * empty view. The view model holds the page number and the loaded items, so initVmWork must run
 * before setWork. A click sends the id lists and a source path to MainActivity.
 */
package com.torrador.usaimi.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torrador.usaimi.R
import com.torrador.usaimi.data.Remote.RetrofitApiHelper
import com.torrador.usaimi.data.Remote.beans.AudioByCategoryResponse
import com.torrador.usaimi.data.Remote.beans.AudioCategory
import com.torrador.usaimi.data.Remote.beans.AudioItem
import com.torrador.usaimi.data.Remote.beans.MediaCategory
import com.torrador.usaimi.databinding.FrgAudioListBinding
import com.torrador.usaimi.ui.Main.MainActivity
import com.torrador.usaimi.ui.ViewHolders.AudioVH
import com.torrador.usaimi.ui.ViewModels.vm_fragments.AudioListFrgVM
import com.torrador.usaimi.utils.MyConstants
import com.zenvitor.base_act_frg.myapp.BaseListFragment
import com.zenvitor.listeners.PaginationCallback
import com.zenvitor.ui.adapters.GenericRecyclerViewAdapter
import com.zenvitor.utilities.IItemClickedListener

class AudioListFrg : BaseListFragment(), IItemClickedListener, PaginationCallback {
    private var _binding: FrgAudioListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any use outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    lateinit var frgVM: AudioListFrgVM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrgAudioListBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun initVmWork() {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(myActivity.application)
        frgVM = ViewModelProvider(this, factory).get(AudioListFrgVM::class.java)
    }

    override fun setWork() {
        super.setWork()
        // The audio category argument must be present because the cast is to a non-null type. The
        // two media categories may be absent.
        frgVM.audioCategory =
            arguments?.getSerializable(MyConstants.SourceAudioCategoryKey) as AudioCategory
        frgVM.mediaFirstCategory =
            arguments?.getSerializable(MyConstants.SourceMediaFirstCategoryKey) as MediaCategory?
        frgVM.mediaCategory =
            arguments?.getSerializable(MyConstants.SourceMediaCategoryKey) as MediaCategory?

        binding.lTopBar.lBack.setOnClickListener { containerActivity.onBackPressed() }
        binding.lTopBar.lTitle.tvTitle1.text = frgVM.audioCategory.title

        // A refresh restarts at the first page, and handleResponse then clears the old items. The
        // spinner is hidden at once because the shimmer shows the loading state.
        binding.swipeRefresh.setOnRefreshListener {
            frgVM.currentPage = RetrofitApiHelper.InitPage
            callData()
            binding.swipeRefresh.isRefreshing = false
        }
        binding.rv.layoutManager = layoutManager
        // Fetch only when the view model holds no items yet. On view recreation, the reused
        // adapter still holds the loaded list.
        if (frgVM.itemsIdsList.isEmpty())
            callData()
    }

    override fun initAdapter() {
        // The adapter is built once and then only attached to the new RecyclerView. Its pagination
        // callback asks for further pages through callNextPage.
        if (adapter == null) {
            adapter = GenericRecyclerViewAdapter(
                myActivity,
                object : GenericRecyclerViewAdapter.AdapterDrawData {
                    override fun getView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                        return AudioVH(
                            myActivity, AudioVH.getView(myActivity, parent)
                        )
                    }

                    override fun bindView(
                        genericRecyclerViewAdapter: GenericRecyclerViewAdapter<Any?>,
                        holder: RecyclerView.ViewHolder,
                        item: Any,
                        position: Int
                    ) {
                        (holder as AudioVH).bindData(
                            adapter?.getItem(position) as Any,
                            position,
                            this@AudioListFrg
                        )
                    }
                })
            adapter?.setPaginationCallback(this)
        }
        binding.rv.adapter = adapter
    }

    /**
     * The adapter calls this when more data is needed. The page moves forward before fetching, so
     * handleResponse sees a page past InitPage and appends instead of clearing.
     */
    override fun callNextPage() {
        frgVM.currentPage++
        callData()
    }

    private fun callData() {
        // The shimmer appears only for the first page, while later pages rely on the adapter's
        // isPagingLoading flag.
        if (frgVM.currentPage == RetrofitApiHelper.InitPage) {
            binding.shimmerViewContainer.visibility = View.VISIBLE
            binding.shimmerViewContainer.startShimmer()
        }
        // The selections category is loaded from its own source instead of by category
        if (frgVM.audioCategory.id.equals(getString(R.string.audio_cat_selections_id)))
            frgVM.getAudioSelections(containerActivity, RetrofitApiHelper.PageSize, frgVM.currentPage).observe(
                viewLifecycleOwner
            ) { response -> handleResponse(response) }
        else
            frgVM.getAudioListByCategory(
                containerActivity,
                frgVM.audioCategory.type ?: "",
                frgVM.audioCategory.id ?: "", RetrofitApiHelper.PageSize, frgVM.currentPage
            ).observe(
                viewLifecycleOwner
            ) { response -> handleResponse(response) }
    }

    private fun handleResponse(response: AudioByCategoryResponse?) {
        if (response != null) {
            // A first-page response replaces everything, clearing both the adapter and the
            // accumulated list.
            if (frgVM.currentPage == RetrofitApiHelper.InitPage) {
                adapter?.clearData()
                frgVM.fullAudioList.clear()
            }
            response.data.orEmpty().let {
                frgVM.fullAudioList.addAll(it)
                // Both id lists are rebuilt from the whole accumulated list, so they stay
                // index-aligned with fullAudioList. Missing ids become empty strings and are never
                // dropped. For example, after two pages of 20 items, both lists hold 40 entries.
                frgVM.itemsIdsList = frgVM.fullAudioList.map { it.itemId.orEmpty() }.toMutableList()
                frgVM.itemsMainCategoryIdsList =
                    frgVM.fullAudioList.map { it.itemMainCategoryId.orEmpty() }.toMutableList()
                // Only the new page is passed, because the adapter appends.
                showList(it)
            }
        } else {
            // A null response keeps the items already shown and steps back to the page that
            // failed, so the next scroll asks for it again.
            if (frgVM.currentPage > RetrofitApiHelper.InitPage) frgVM.currentPage--
            adapter?.isPagingLoading = false
            hideShimmer()
        }
    }

    private fun hideShimmer() {
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.visibility = View.GONE
    }

    private fun showList(list: List<AudioItem>) {
        adapter?.isPagingLoading = false
        hideShimmer()
        adapter?.addAll(list)
        // The decision uses the adapter's total count. An empty later page after earlier items
        // therefore keeps the list visible.
        if (adapter?.itemCount ?: 0 > 0) {
            binding.lEmptyList.visibility = View.GONE
        } else {
            binding.lEmptyList.visibility = View.VISIBLE
        }
    }

    override fun onItemClicked(item: Any?) {
        // With no media category, the path is empty. With only mediaCategory, it is that
        // category's title. With mediaFirstCategory, it is that title, followed by SourcePathTxt
        // and the mediaCategory title when one exists. For example, "A" and "B" give "A" +
        // SourcePathTxt + "B".
        var sourcePath = ""
        if (frgVM.mediaFirstCategory == null && frgVM.mediaCategory == null)
            sourcePath = ""
        else if (frgVM.mediaFirstCategory == null)
            sourcePath = frgVM.mediaCategory?.categoryTitle ?: ""
        else
            sourcePath =
                frgVM.mediaFirstCategory?.categoryTitle +
                        (frgVM.mediaCategory?.categoryTitle?.let { MyConstants.SourcePathTxt + it } ?: "")

        (containerActivity as MainActivity).openItemsPagerList(
            MyConstants.AudioSourceTypeKey,
            frgVM.audioCategory.title ?: "",
            frgVM.itemsMainCategoryIdsList, frgVM.itemsIdsList,
            (item as AudioItem).itemId, sourcePath
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
