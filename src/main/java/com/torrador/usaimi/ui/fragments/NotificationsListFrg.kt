/*
 * Shows the user's notifications as a paged list, fetching PageSize items per page through the
 * view model. The page number lives in the view model: setWork and pull-to-refresh reset it to
 * InitPage, and the adapter's pagination callback advances it before each further fetch. Every
 * fetch goes through callData, which shows a shimmer placeholder for first-page loads. When the
 * first page arrives, callData clears the old rows, and later pages are appended.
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
import com.torrador.usaimi.data.Remote.beans.NotificationItem
import com.torrador.usaimi.databinding.FrgNotificationsListBinding
import com.torrador.usaimi.ui.ViewHolders.NotificationVH
import com.torrador.usaimi.ui.ViewModels.vm_fragments.NotificationsListFrgVM
import com.zenvitor.base_act_frg.myapp.BaseListFragment
import com.zenvitor.listeners.PaginationCallback
import com.zenvitor.ui.adapters.GenericRecyclerViewAdapter

class NotificationsListFrg: BaseListFragment(), PaginationCallback {

    private var _binding: FrgNotificationsListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    lateinit var frgVM: NotificationsListFrgVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FrgNotificationsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initVmWork() {
        frgVM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(myActivity.application))[NotificationsListFrgVM::class.java]
    }

    override fun setWork() {
        super.setWork()

        binding.lTopBar.lBack.visibility = View.GONE
        binding.lTopBar.lTitle.tvTitle1.text = getString(R.string.menu_notifications)

        binding.swipeRefresh.setOnRefreshListener {
            frgVM.currentPage = RetrofitApiHelper.InitPage
            callData()
            // The spinner stops at once instead of when the response arrives; the shimmer that
            // callData shows for the first page covers the reload.
            binding.swipeRefresh.isRefreshing = false
        }

        binding.rv.layoutManager = layoutManager

        // A new view starts the list over at page 1.
        frgVM.currentPage = RetrofitApiHelper.InitPage
        callData()
    }

    override fun initAdapter() {
        if (adapter == null) {
            adapter = GenericRecyclerViewAdapter(myActivity,
                object : GenericRecyclerViewAdapter.AdapterDrawData {
                    override fun getView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                        val viewItem = NotificationVH.getView(myActivity, parent)
                        return NotificationVH(myActivity, viewItem)
                    }

                    override fun bindView(
                        genericRecyclerViewAdapter: GenericRecyclerViewAdapter<Any>?,
                        holder: RecyclerView.ViewHolder,
                        item: Any?,
                        position: Int
                    ) {
                        (holder as NotificationVH).bindData(adapter?.getItem(position)!!, position)
                    }
                }
            )
            // Registered only when the adapter is first created, so the adapter's next-page
            // requests reach callNextPage through this one callback.
            adapter?.setPaginationCallback(this)
        }

        binding.rv.adapter = adapter
    }

    override fun callNextPage() {
        // Advances before fetching, for example from InitPage to InitPage + 1; callData then
        // requests that page, and a null response steps the number back.
        frgVM.currentPage++
        callData()
    }

    private fun callData() {
        // The shimmer covers only first-page loads; for later pages the existing rows stay
        // visible.
        if (frgVM.currentPage==RetrofitApiHelper.InitPage) {
            binding.shimmerViewContainer.visibility = View.VISIBLE
            binding.shimmerViewContainer.startShimmer()
        }
        frgVM.getNotifications(containerActivity, RetrofitApiHelper.PageSize, frgVM.currentPage).observe(viewLifecycleOwner) { notificationsResponse ->
            if (notificationsResponse != null) {
                if (frgVM.currentPage == RetrofitApiHelper.InitPage)
                    // Rows are cleared only once the first page actually arrives, so a refresh
                    // keeps the old list on screen until then.
                    adapter?.clearData()

                showList(notificationsResponse.data.orEmpty())
            } else {
                // On a null response the paging flag is cleared and the page number steps back, so
                // the next scroll asks for the failed page again. Existing rows are kept.
                if (frgVM.currentPage > RetrofitApiHelper.InitPage) frgVM.currentPage--
                adapter?.isPagingLoading = false
                hideShimmer()
            }
        }
    }

    private fun hideShimmer() {
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.visibility = View.GONE
    }

    private fun showList(notificationsList: List<NotificationItem?>) {
        adapter?.isPagingLoading = false
        hideShimmer()
        adapter?.addAll(notificationsList)

        // The empty layout shows only when no rows remain after appending, for example a first
        // page with zero items arriving right after clearData.
        if (adapter?.itemCount?:0>0)
            binding.lEmptyList.visibility = View.GONE
        else
            binding.lEmptyList.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
