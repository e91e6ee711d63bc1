/*
 * Shows a list of audio or video categories, either loaded page by page from the server or taken
 * from the children of a category passed in the arguments. setWork copies the arguments into the
 * view model, wires the top bar and refresh, and calls callData. callData picks a source by list
 * type and display type, and both sources end in showList, which fills the adapter and toggles the
 * empty view. Paging state lives in the view model's currentPage: callNextPage raises it, and a
 * null response lowers it. onItemClicked counts a tapped category's children to decide whether
 * MainActivity opens another category list or a media list.
 */
package com.torrador.usaimi.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.torrador.usaimi.data.Remote.RetrofitApiHelper
import com.torrador.usaimi.data.Remote.beans.AudioCategory
import com.torrador.usaimi.data.Remote.beans.MediaCategory
import com.torrador.usaimi.data.Remote.beans.VideoCategoriesResponse
import com.torrador.usaimi.data.Remote.beans.VideoCategory
import com.torrador.usaimi.databinding.FrgCategoryListBinding
import com.torrador.usaimi.ui.Main.MainActivity
import com.torrador.usaimi.ui.ViewHolders.CategoryVH
import com.torrador.usaimi.ui.ViewModels.vm_fragments.CategoryListFrgVM
import com.torrador.usaimi.utils.MyConstants
import com.zenvitor.base_act_frg.myapp.BaseListFragment
import com.zenvitor.listeners.PaginationCallback
import com.zenvitor.ui.adapters.GenericRecyclerViewAdapter
import com.zenvitor.utilities.IItemClickedListener

/**
 * Rows report taps through IItemClickedListener and the adapter asks for more through
 * PaginationCallback; adapter, layoutManager and the activity references come from
 * BaseListFragment.
 */
class CategoryListFrg : BaseListFragment(), IItemClickedListener, PaginationCallback {

    /**
     * Assigned in initVmWork; as a lateinit property, reading it before then throws, and setWork
     * and callData both depend on it.
     */
    lateinit var frgVM: CategoryListFrgVM

    private var _binding: FrgCategoryListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that span the !! throws.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment adds the returned root to the container
        // itself.
        _binding = FrgCategoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initVmWork() {
        // Keyed to this fragment, so the same view model and its currentPage are returned while
        // the fragment lives, across view rebuilds.
        frgVM = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(myActivity.application)
        )[CategoryListFrgVM::class.java]
    }

    override fun setWork() {
        super.setWork()
        // Missing arguments leave both categories null. Bundle.getInt returns 0 for a missing key,
        // so the ParentList fallback applies only when arguments itself is null.
        frgVM.mediaCategory =
            arguments?.getSerializable(MyConstants.SourceMediaCategoryKey) as MediaCategory?
        frgVM.mediaFirstCategory =
            arguments?.getSerializable(MyConstants.SourceMediaFirstCategoryKey) as MediaCategory?
        frgVM.listType = arguments?.getInt(MyConstants.SourceListTypeKey) ?: CategoryListFrgVM.ParentList

        binding.lTopBar.lBack.setOnClickListener {
            // The back arrow routes through the container activity's back handling.
            containerActivity.onBackPressed()
        }
        // With no category the title is set to null and shows blank.
        binding.lTopBar.lTitle.tvTitle1.text = frgVM.mediaCategory?.categoryTitle

        binding.rv.layoutManager = layoutManager

        // ParentList means a paged server list. Any other value shows a fixed list with no paging
        // and no pull-to-refresh.
        if (frgVM.listType == CategoryListFrgVM.ParentList) {
            adapter?.setPaginationCallback(this)
            binding.swipeRefresh.setOnRefreshListener {
                // Refresh resets to the first page so callData clears the adapter when the answer
                // arrives. The spinner stops at once, and the shimmer stands in for it.
                frgVM.currentPage = RetrofitApiHelper.InitPage
                callData()
                binding.swipeRefresh.isRefreshing = false
            }
        } else {
            binding.swipeRefresh.isRefreshing = false
            binding.swipeRefresh.isEnabled = false
        }

        // A new view starts the list over, so the page-1 answer replaces what a kept adapter holds.
        frgVM.currentPage = RetrofitApiHelper.InitPage
        callData()
    }

    override fun initAdapter() {
        // Built only once; on a rebuilt view the kept adapter, items included, is attached to the
        // new RecyclerView.
        if (adapter == null) {
            adapter =
                GenericRecyclerViewAdapter(
                    myActivity,
                    object : GenericRecyclerViewAdapter.AdapterDrawData {
                        override fun getView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                            // Every row is a CategoryVH over the view that CategoryVH.getView
                            // inflates.
                            return CategoryVH(myActivity, CategoryVH.getView(myActivity, parent))
                        }

                        override fun bindView(
                            genericRecyclerViewAdapter: GenericRecyclerViewAdapter<Any?>,
                            holder: RecyclerView.ViewHolder,
                            item: Any,
                            position: Int
                        ) {
                            val vh: CategoryVH = holder as CategoryVH
                            // Reads the row's item from the adapter by position instead of using
                            // the item parameter; the cast throws if an entry is not a
                            // MediaCategory. This fragment is passed as the row's click listener.
                            vh.bindData(adapter?.getItem(position) as MediaCategory, position, this@CategoryListFrg)
                        }
                    })
        }
        binding.rv.adapter = adapter
    }

    override fun callNextPage() {
        // Registered as the adapter's pagination callback only for ParentList. Going from page 1
        // to 2, for example, the page no longer equals InitPage, so the answer is appended rather
        // than replacing the list.
        frgVM.currentPage++
        callData()
    }

    /**
     * For ParentList the rows arrive later through an observer; for a fixed list they are shown
     * before this returns.
     */
    private fun callData() {

        // A paged list shows the shimmer only while loading its first page, so later pages load
        // under the existing rows. A fixed list shows it every time, and showList hides it at
        // once.
        if (frgVM.listType == CategoryListFrgVM.ParentList) {
            if (frgVM.currentPage == RetrofitApiHelper.InitPage) {
                binding.shimmerViewContainer.visibility = View.VISIBLE
                binding.shimmerViewContainer.startShimmer()
            }
        } else {
            binding.shimmerViewContainer.visibility = View.VISIBLE
            binding.shimmerViewContainer.startShimmer()
        }

        when (frgVM.listType) {
            CategoryListFrgVM.ParentList -> {
                // Each call observes a new LiveData with the view's lifecycle, so its updates stop
                // once the view is destroyed.
                when (frgVM.mediaCategory?.displayType) {
                    MyConstants.AudioDisplayType -> {
                        frgVM.getAudioCategoryAllList(
                            containerActivity,
                            frgVM.mediaCategory?.categoryId ?: "",
                            RetrofitApiHelper.PageSize,
                            frgVM.currentPage
                        )
                            .observe(viewLifecycleOwner) { resp ->
                                if(resp!=null){
                                    // Page 1 replaces the list, e.g. after a refresh, and later
                                    // pages are appended by showList.
                                    if (frgVM.currentPage == RetrofitApiHelper.InitPage) {
                                        adapter?.clearData()
                                    }
                                    showList(resp.data.orEmpty())
                                }else{
                                    // A null response clears the paging flag, hides the shimmer and
                                    // steps back to the page that failed, so the next scroll asks again.
                                    if (frgVM.currentPage > RetrofitApiHelper.InitPage) frgVM.currentPage--
                                    adapter?.isPagingLoading=false
                                    hideShimmer()
                                }

                            }
                    }

                    // Same flow as the audio branch, using the video call and
                    // VideoCategoriesResponse.
                    MyConstants.VideoDisplayType -> {
                        frgVM.getVideoCategoryAllList(
                            containerActivity,
                            frgVM.mediaCategory?.categoryId ?: "",
                            RetrofitApiHelper.PageSize,
                            frgVM.currentPage
                        )
                            .observe(viewLifecycleOwner) { resp : VideoCategoriesResponse? ->
                                if(resp!=null){
                                    if (frgVM.currentPage == RetrofitApiHelper.InitPage) {
                                        adapter?.clearData()
                                    }
                                    showList(resp.data.orEmpty())
                                }else{
                                    if (frgVM.currentPage > RetrofitApiHelper.InitPage) frgVM.currentPage--
                                    adapter?.isPagingLoading=false
                                    hideShimmer()
                                }
                            }
                    }
                }
            }

            else -> {
                // The fixed list replaces what a kept adapter holds.
                adapter?.clearData()
                // The casts below assume the display type matches the category's class; a mismatch
                // throws ClassCastException.
                when (frgVM.mediaCategory?.displayType) {
                    MyConstants.AudioDisplayType -> {
                        // Reads the children of this screen's own category argument, which
                        // onItemClicked passes to it.
                        showList((frgVM.mediaCategory as AudioCategory).children.orEmpty())
                    }

                    MyConstants.VideoDisplayType -> {
                        showList((frgVM.mediaCategory as VideoCategory).children.orEmpty())
                    }
                }
            }


        }
    }

    /**
     * Stops the animation and removes the shimmer from layout; called on every answer, including a
     * null one.
     */
    private fun hideShimmer() {
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.visibility = View.GONE
    }

    private fun showList(list: List<MediaCategory>) {
        // The loading flag is cleared on every answer, even an empty page, just as on the
        // null-response path.
        adapter?.isPagingLoading = false
        hideShimmer()
        /*work of list*/
        adapter?.addAll(list)
        // Tests the adapter's total, not the new page. An empty later page keeps the empty view
        // hidden while earlier rows remain, and a null adapter counts as zero, which shows it.
        if (adapter?.itemCount ?: 0 > 0) {
            binding.lEmptyList.visibility = View.GONE
        } else {
            binding.lEmptyList.visibility = View.VISIBLE
        }
    }

    override fun onItemClicked(item: Any?) {

        // Branches on this screen's display type, not the tapped item's, and casts the item to the
        // matching class.
        when (frgVM.mediaCategory?.displayType) {

            // More than one child opens another category list, which reads the children from the
            // category it is given. Exactly one child skips that level and opens the child
            // directly. No children opens the item itself with the first category.
            MyConstants.AudioDisplayType -> {
                (item as AudioCategory).let { item ->
                    if (!item.children.isNullOrEmpty() && item.children.size > 1) {
                        // The item's own id, title and content go through setBaseItemData before
                        // it is passed on as the category whose children the next list shows.
                        item.setBaseItemData(item.id,item.title,item.content)
                        (myActivity as MainActivity).openCategoryChildrenList(
                            item,
                            frgVM.mediaCategory
                        )
                    } else if (!item.children.isNullOrEmpty() && item.children.size == 1) {
                        // The id is read with ?. before the null check, so a null child is skipped
                        // either way.
                        if (item.children[0]?.id != null && item.children[0] != null) {
                            val child = item.children[0]
                            // The single child takes the parent's id, title and content, so the
                            // opened list is labelled like the tapped row. The child is passed as
                            // both the first and third argument.
                            child.setBaseItemData(item.id,item.title,item.content)
                            child.title = item.title
                            child.content = item.content
                            (myActivity as MainActivity).openAudioList(
                                child,
                                frgVM.mediaCategory,
                                child
                            )
                        }

                    } else if (item.id != null) {
                        (myActivity as MainActivity).openAudioList(
                            item,
                            frgVM.mediaFirstCategory,
                            frgVM.mediaCategory
                        )
                    }
                }
            }

            // Mirrors the audio branch with VideoCategory and openVideoList.
            MyConstants.VideoDisplayType -> {
                (item as VideoCategory).let { item ->
                    if (!item.children.isNullOrEmpty() && item.children.size > 1) {
                        item.setBaseItemData(item.id,item.title,item.content)
                        (myActivity as MainActivity).openCategoryChildrenList(
                            item,
                            frgVM.mediaCategory
                        )

                    } else if (!item.children.isNullOrEmpty() && item.children.size == 1) {
                        if (item.children[0]?.id != null && item.children[0] != null) {
                            val child = item.children[0]
                            child.setBaseItemData(item.id,item.title,item.content)
                            child.title = item.title
                            child.content = item.content
                            (myActivity as MainActivity).openVideoList(
                                child,
                                frgVM.mediaCategory,
                                child
                            )
                        }
                    } else if (item.id != null) {
                        (myActivity as MainActivity).openVideoList(
                            item,
                            frgVM.mediaFirstCategory,
                            frgVM.mediaCategory
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view while the fragment itself may live on, e.g. on the back
        // stack; binding must not be read after this.
        _binding = null
    }


}
