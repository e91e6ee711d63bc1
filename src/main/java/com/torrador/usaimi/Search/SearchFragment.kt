/*
 * Searches audio and video for the same formatted text and page, merges each pair of pages into
 * one shuffled list and passes it to the result list. Pull-to-refresh resets to the first page and
 * searches the typed text, while callNextPage moves to the next page and reuses the stored
 * formatted text. The paging state lives on frgVM: the per-page audio and video lists, the
 * accumulated full list, the id, type and category lists, and the results count. The first page
 * clears the adapter and the accumulated list before filling them, and later pages append to them.
 */
package com.torrador.usaimi.Search

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torrador.usaimi.R
import com.torrador.usaimi.data.Remote.RetrofitApiHelper
import com.torrador.usaimi.data.Remote.beans.AudioItem
import com.torrador.usaimi.data.Remote.beans.MediaItem
import com.torrador.usaimi.data.Remote.beans.SearchAudiosResponse
import com.torrador.usaimi.data.Remote.beans.SearchVideosResponse
import com.torrador.usaimi.data.Remote.beans.VideoItem
import com.torrador.usaimi.utils.KotlinUtil
import com.torrador.usaimi.utils.WebUtil
import com.zenvitor.utilities.KeyBoardUtil
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchFragment : ISearchFragment() {

    /**
     * When frgVM already holds item ids, as after the view is recreated, the stored results are
     * shown again without a new search. Otherwise the empty-state view is hidden, an empty box
     * clears the search, and the close icon shows only for non-blank text, so whitespace alone
     * hides it.
     */
    override fun setWork() {
        super.setWork()
        binding.lBack.setOnClickListener {
            containerActivity.onBackPressed()
        }
        binding.swipeRefresh.setOnRefreshListener {
            // Resetting to the first page before filtering makes searchMediaData clear the old
            // results, not append to them.
            frgVM.currentPage = RetrofitApiHelper.InitPage
            KeyBoardUtil.hideSoftKeyboard(containerActivity)
            filterData(binding.searchBarContainer.edSearch.text.toString().trim())
            // The swipe spinner is dismissed at once, not when the search finishes.
            binding.swipeRefresh.isRefreshing = false
        }
        binding.rv.layoutManager = layoutManager
        if (frgVM.itemsIdsList.isNotEmpty()) {
            processInitList()
        } else {
            binding.lEmptyList.visibility = View.GONE
            if (binding.searchBarContainer.edSearch.text.toString().isEmpty()) {
                clearSearch()
            } else if(binding.searchBarContainer.edSearch.text.toString().trim().isNotEmpty()) {
                binding.searchBarContainer.ivSearchClose.visibility = View.VISIBLE
            }else{
                binding.searchBarContainer.ivSearchClose.visibility = View.GONE
            }
        }
    }
    override fun clearSearch() {
        super.clearSearch()
        hideShimmer()
        frgVM.clearVars()
        frgVM.fullSearchMediaList.clear()
    }

    override fun callNextPage() {
        // The page is raised before the request, and the stored formatted text is used so the next
        // page matches the earlier query even if the box has since been edited.
        frgVM.currentPage += 1
        KeyBoardUtil.hideSoftKeyboard(containerActivity)
        filterData(frgVM.searchFormattedTxt)
    }

    override fun searchData() {
        // Only a first-page search shows the shimmer and reads the box again; later pages keep
        // that page's formatted text.
        if (frgVM.currentPage == RetrofitApiHelper.InitPage) {
            binding.shimmerViewContainer.visibility = View.VISIBLE
            binding.shimmerViewContainer.startShimmer()
            frgVM.searchFormattedTxt = WebUtil.formatSearchTxt(
                binding.searchBarContainer.edSearch.text.toString().trim()
            )
        }
        frgVM.clearVars()
        searchMediaData()
    }

    // Runs the audio and video searches in parallel and merges both pages once both have answered
    private fun searchMediaData() {
        // Cancelling the running search first stops an older response from overwriting the lists
        // of a newer one.
        job?.cancel()
        job = viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                withContext(Dispatchers.Main) {
                    try {
                        coroutineScope {
                            // Each side asks for 10 items, so one merged page holds up to 20.
                            val resultAudio = async {
                                frgVM.searchAudioData(
                                    containerActivity,
                                    frgVM.searchFormattedTxt,
                                    10,
                                    frgVM.currentPage
                                )
                            }
                            val resultVideo = async {
                                frgVM.searchVideoData(
                                    containerActivity,
                                    frgVM.searchFormattedTxt,
                                    10,
                                    frgVM.currentPage
                                )
                            }
                            val resultSearchAudio = resultAudio.await()
                            val resultSearchVideo = resultVideo.await()
                            // The count is rebuilt from both totals, so audio 35 plus video 12
                            // gives 47, and a missing meta or total adds 0.
                            frgVM.resultsCount = 0
                            if (frgVM.currentPage == RetrofitApiHelper.InitPage) {
                                adapter?.clearData()
                                frgVM.fullSearchMediaList.clear()
                            }

                            resultSearchAudio?.let {
                                handleAudioResponse(it)
                            }
                            resultSearchVideo?.let {
                                handleVideoResponse(it)
                            }
                            // Merging and display happen only when both responses are non-null; a
                            // single non-null response just refills its own page list.
                            if (resultSearchAudio != null && resultSearchVideo != null) {
                                processLists()
                            }
                        }
                    } catch (e: Exception) {
                        // A cancelled search (a newer one started or the view is gone) is no error.
                        if (e is CancellationException) throw e
                        e.printStackTrace()
                        if (e is IOException) {
                            KotlinUtil.noNetworkConnection(containerActivity)
                        } else {
                            Toast.makeText(
                                containerActivity,
                                getString(R.string.err_happened),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        // Failures also end the paging flag and the shimmer, so the loading state
                        // does not stay on screen.
                        adapter?.isPagingLoading = false
                        hideShimmer()
                    }
                }
            }
        }
    }

    /**
     * Each item is tagged with the formatted search text, and the page list is replaced, not
     * appended to; a null data list leaves it empty.
     */
    fun handleAudioResponse(resultSearchAudio : SearchAudiosResponse){
        val audiosList = ArrayList<AudioItem>()
        resultSearchAudio.data?.forEach { repoAudioItem ->
            repoAudioItem.searchWord=frgVM.searchFormattedTxt
            audiosList.add(repoAudioItem)
        }
        frgVM.pageSearchAudioList.clear()
        frgVM.pageSearchAudioList.addAll(audiosList)
        frgVM.resultsCount += resultSearchAudio.meta?.total?:0
    }

    fun handleVideoResponse(resultSearchVideo : SearchVideosResponse){
        val videosList = ArrayList<VideoItem>()
        resultSearchVideo.data?.forEach { repoVideoItem ->
            repoVideoItem.searchWord=frgVM.searchFormattedTxt
            videosList.add(repoVideoItem)
        }
        frgVM.pageSearchVideoList.clear()
        frgVM.pageSearchVideoList.addAll(videosList)
        frgVM.resultsCount += resultSearchVideo.meta?.total?:0
    }

    private fun processInitList() {
        showResultList(frgVM.fullSearchMediaList)
    }

    fun processLists(){
        val itemsList = ArrayList<MediaItem>()
        itemsList.addAll(frgVM.pageSearchAudioList)
        itemsList.addAll(frgVM.pageSearchVideoList)
        // Audio and video items are mixed randomly within this page only; items already in
        // fullSearchMediaList keep their order.
        itemsList.shuffle()
        frgVM.fullSearchMediaList.addAll(itemsList)
        // Null category, id and type values are stored as empty strings, so every mapped item adds
        // one entry to each list.
        frgVM.itemsMainCategoryIdsList.addAll(frgVM.fullSearchMediaList.map { it.itemMainCategoryId.orEmpty() })
        frgVM.itemsIdsList.addAll(frgVM.fullSearchMediaList.map { it.itemId.orEmpty() })
        frgVM.itemsTypesList.addAll(frgVM.fullSearchMediaList.map { it.itemType.orEmpty() })
        hideShimmer()
        adapter!!.isPagingLoading = false
        // Only this page's items are shown here, while processInitList shows the whole accumulated
        // list.
        showResultList(itemsList)
    }

    fun hideShimmer(){
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Cancelling before super means a pending search no longer delivers results to a view that
        // is being destroyed.
        job?.cancel()
        super.onDestroyView()
    }

}
