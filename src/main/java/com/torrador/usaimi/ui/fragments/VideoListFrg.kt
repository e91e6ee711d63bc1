/*
 * Shows a paged, pull-to-refresh list of videos for the one video category passed in the fragment
 * arguments, and opens a pager over the loaded items when one is tapped. The paging state lives in
 * VideoListFrgVM: the current page, the loaded items and the two id lists. setWork reads the
 * arguments and only fetches when the view model holds no item ids yet. callData picks a source by
 * category: the selections category answers through LiveData, and every other category answers
 * through the view model's videoByCategoryResponse flow, which observeData collects. Both paths
 * end in handleResponse, which resets on the first page, appends the new items, rebuilds the id
 * lists and updates the shimmer and the empty view.
 */
package com.torrador.usaimi.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.torrador.usaimi.R
import com.torrador.usaimi.data.Remote.RetrofitApiHelper
import com.torrador.usaimi.data.Remote.beans.MediaCategory
import com.torrador.usaimi.data.Remote.beans.VideoByCategoryResponse
import com.torrador.usaimi.data.Remote.beans.VideoCategory
import com.torrador.usaimi.data.Remote.beans.VideoItem
import com.torrador.usaimi.data.Remote.beans.Base.ApiStatus
import com.torrador.usaimi.databinding.FrgVideoListBinding
import com.torrador.usaimi.ui.Main.MainActivity
import com.torrador.usaimi.ui.ViewHolders.VideoVH
import com.torrador.usaimi.ui.ViewModels.vm_fragments.VideoListFrgVM
import com.torrador.usaimi.utils.MyConstants
import com.zenvitor.base_act_frg.myapp.BaseListFragment
import com.zenvitor.listeners.PaginationCallback
import com.zenvitor.ui.adapters.GenericRecyclerViewAdapter
import com.zenvitor.utilities.IItemClickedListener

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class VideoListFrg : BaseListFragment(), IItemClickedListener, PaginationCallback {

    private var _binding: FrgVideoListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    lateinit var frgVM: VideoListFrgVM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrgVideoListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initVmWork() {
        frgVM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(myActivity.application)).get(VideoListFrgVM::class.java)
    }

    override fun setWork() {
        super.setWork()

        // Cast without a nullable type, so a missing category argument throws here; the two media
        // categories below may be absent and stay null.
        frgVM.videoCategory = arguments?.getSerializable(MyConstants.SourceVideoCategoryKey) as VideoCategory
        frgVM.mediaFirstCategory = arguments?.getSerializable(MyConstants.SourceMediaFirstCategoryKey) as MediaCategory?
        frgVM.mediaCategory = arguments?.getSerializable(MyConstants.SourceMediaCategoryKey) as MediaCategory?

        binding.lTopBar.lBack.setOnClickListener {
            containerActivity.onBackPressed()
        }

        binding.lTopBar.lTitle.tvTitle1.text = frgVM.videoCategory.title

        // Resetting to InitPage makes handleResponse clear the adapter and the list before adding,
        // so a refresh replaces the items instead of appending. The spinner is hidden at once
        // because the shimmer shows the loading state.
        binding.swipeRefresh.setOnRefreshListener {
            frgVM.currentPage = RetrofitApiHelper.InitPage
            callData()
            binding.swipeRefresh.isRefreshing = false
        }

        binding.rv.layoutManager = layoutManager
        // Skips the request when the view model already holds loaded items.
        if (frgVM.itemsIdsList.isEmpty())
            callData()
    }

    override fun initAdapter() {
        if (adapter == null)
        {
            // Built only once; the pagination callback routes further page requests to
            // callNextPage.
            adapter = GenericRecyclerViewAdapter(myActivity, object : GenericRecyclerViewAdapter.AdapterDrawData {

                override fun getView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder  {
                    return VideoVH(myActivity, VideoVH.getView(myActivity, parent))
                }

                override fun bindView(
                    genericRecyclerViewAdapter: GenericRecyclerViewAdapter<Any>,
                    holder: RecyclerView.ViewHolder,
                    item: Any,
                    position: Int
                ) {
                    (holder as VideoVH).bindData(adapter?.getItem(position) as Any,position,this@VideoListFrg)
                }
            })
            adapter?.setPaginationCallback(this)
        }
        binding.rv.adapter = adapter
    }

    override fun callNextPage() {
        // The page is advanced before the request; if the request fails, handleResponse(null)
        // steps it back so the same page is requested again.
        frgVM.currentPage++
        callData()
    }

    private fun callData()
    {
        // The shimmer appears only for the first page; later pages rely on the adapter's paging
        // state.
        if (frgVM.currentPage == RetrofitApiHelper.InitPage) {
            binding.shimmerViewContainer.visibility = View.VISIBLE
            binding.shimmerViewContainer.startShimmer()
        }

        // The selections category is recognised by comparing its id with a string resource and is
        // served through LiveData, not the shared flow.
        if (frgVM.videoCategory.id == getString(R.string.video_cat_selections_id))
        {
            frgVM.getVideoSelections(containerActivity, RetrofitApiHelper.PageSize, frgVM.currentPage)
                .observe(viewLifecycleOwner, Observer { response -> handleResponse(response) })
        }
        else
        {
            // Collection must start before the request so that the result emitted into the flow is
            // received.
            observeData()
            // A null type or id is sent as an empty string.
            frgVM.getVideoListByCategory(containerActivity, frgVM.videoCategory.type?:"", frgVM.videoCategory.id?:"", RetrofitApiHelper.PageSize, frgVM.currentPage)
        }
    }

    fun observeData() {
        // The collector is launched once per view; later calls only fire requests whose results
        // arrive through this same collector.
        if (job == null) // to observe once only
        {
            job = viewLifecycleOwner.lifecycleScope.launch {
                // collect only while the lifecycle is at least CREATED
                repeatOnLifecycle(Lifecycle.State.CREATED)
                {
                    frgVM.videoByCategoryResponse.collect() { resource ->
                        when (resource.apiStatus) {
                            ApiStatus.SUCCESS -> {
                                handleResponse(resource.data as VideoByCategoryResponse)
                            }

                            ApiStatus.ERROR -> {
                                Toast.makeText(this@VideoListFrg.containerActivity, getString(R.string.err_happened), Toast.LENGTH_LONG).show()
                                // Routed through the null branch so the page counter is rolled
                                // back and the loading indicators are cleared.
                                handleResponse(null)
                            }

                            ApiStatus.LOADING -> {

                            }
                        }
                    }
                }
            }
        }
    }

    internal fun handleResponse(response: VideoByCategoryResponse?)
    {
        response?.let {
            // The first page replaces earlier data, which covers both the initial load and a
            // pull-to-refresh.
            if (frgVM.currentPage == RetrofitApiHelper.InitPage) {
                adapter?.clearData()
                frgVM.fullVideoList.clear()
            }
            response.data.orEmpty().let {
                frgVM.fullVideoList.addAll(it)
                // Both id lists are rebuilt from the full list in the same order, so index i in
                // each refers to the same video; a missing id becomes an empty string.
                frgVM.itemsIdsList = frgVM.fullVideoList.map { it.itemId.orEmpty() }.toMutableList()
                frgVM.itemsMainCategoryIdsList = frgVM.fullVideoList.map { it.itemMainCategoryId.orEmpty() }.toMutableList()
                showList(it)
            }
        } ?: run {
            // The page that failed is asked for again on the next scroll.
            if (frgVM.currentPage > RetrofitApiHelper.InitPage) frgVM.currentPage--
            adapter?.isPagingLoading = false
            // The shimmer is hidden so a failed first load does not stay on the loading
            // placeholder.
            hideShimmer()
        }
    }

    private fun hideShimmer()
    {
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.visibility = View.GONE
    }

    private fun showList(list: List<VideoItem>)
    {
        adapter?.isPagingLoading = false
        hideShimmer()
        adapter?.addAll(list)
        // The empty view depends on the adapter's total count, so an empty later page does not
        // show it while earlier items remain.
        if (adapter?.itemCount?:0 > 0) binding.lEmptyList.visibility = View.GONE else binding.lEmptyList.visibility = View.VISIBLE
    }

    override fun onItemClicked(item: Any) {

        // Builds the source path: with first "A" and media "B" it gives "A", then SourcePathTxt,
        // then "B". With only media it gives "B", with only first it gives "A", and with neither
        // it gives "".
        val secondPath = if (frgVM.mediaFirstCategory == null && frgVM.mediaCategory == null) ""
        else if (frgVM.mediaFirstCategory == null) frgVM.mediaCategory?.categoryTitle ?: ""
        else "${frgVM.mediaFirstCategory?.categoryTitle}${frgVM.mediaCategory?.categoryTitle?.let { MyConstants.SourcePathTxt + it } ?: ""}"

        (containerActivity as MainActivity).openItemsPagerList(MyConstants.VideoSourceTypeKey, frgVM.videoCategory.title?:"", frgVM.itemsMainCategoryIdsList, frgVM.itemsIdsList, (item as VideoItem).itemId, secondPath)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The collector is cancelled and the binding released, because the view they refer to is
        // gone.
        job?.cancel()
        _binding = null
    }
}
