/*
 * Shows the user's saved favorites in a vertical list and opens a pager over them when a row is
 * tapped. setWork sets up the list and loads it, and onResume loads it again. Each load reattaches
 * one reused adapter, and the observed favorites fill both the adapter and three aligned lists in
 * the view model (item ids, main category ids, types). Between onStart and onStop the fragment
 * listens on EventBus for two deletion events that remove rows from the adapter. The binding is
 * only valid between onCreateView and onDestroyView.
 */
package com.torrador.usaimi.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrador.usaimi.R
import com.torrador.usaimi.data.local.Entity.UserFavorite
import com.torrador.usaimi.databinding.FrgFavoriteBinding
import com.torrador.usaimi.ui.Main.MainActivity
import com.torrador.usaimi.ui.ViewHolders.FavoriteVH
import com.torrador.usaimi.ui.ViewModels.vm_fragments.FavoriteFrgVM
import com.torrador.usaimi.utils.MyConstants
import com.zenvitor.Events.NotifyEvent
import com.zenvitor.base_act_frg.myapp.BaseFragment
import com.zenvitor.ui.adapters.GenericRecyclerViewAdapter
import com.zenvitor.utilities.IItemClickedListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavoriteFrg : BaseFragment(), IItemClickedListener {
    lateinit var frgVM: FavoriteFrgVM
    private var _binding: FrgFavoriteBinding? = null
    /**
     * Throws when read outside the onCreateView to onDestroyView window, because _binding is null
     * then.
     */
    private val binding get() = _binding!!
    /**
     * Built once in initAdapter and kept for later reloads, so onResume reattaches the same
     * instance.
     */
    var adapter: GenericRecyclerViewAdapter<Any>? = null
    lateinit var layoutManager: LinearLayoutManager
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FrgFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initVmWork() {
        // A provider scoped to this fragment returns the same FavoriteFrgVM across configuration
        // changes, so its lists survive rotation.
        frgVM = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(myActivity.application)
        ).get(
            FavoriteFrgVM::class.java
        )
    }

    override fun setWork() {
        layoutManager = LinearLayoutManager(myActivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rv.layoutManager = layoutManager

        // First load; onResume triggers another.
        loadItems()
    }

    override fun onResume() {
        super.onResume()
        loadItems()
    }

    private fun loadItems() {
        initAdapter()
        // The observer is bound to the view lifecycle, so it stops receiving updates once the view
        // is destroyed.
        frgVM.loadFavorites().observe(viewLifecycleOwner) { list: List<UserFavorite> ->
            setDataLists(list)
            binding.rv.setEmptyView(binding.lEmptyList)
            adapter?.setAll(list)
        }
    }

    private fun setDataLists(list: List<UserFavorite>?) {
        // All three lists follow the favorites' order, so index i in each describes the same row;
        // the pager relies on this alignment.
        frgVM.itemsIdsList = list?.map { it.itemId } as MutableList<String>
        frgVM.itemsMainCategoryIdsList = list!!.map { it.itemMainCategoryId } as MutableList<String>
        frgVM.itemsTypesList = list.map { it.itemType } as MutableList<String>
    }

    private fun initAdapter() {
        // Only the creation is guarded; the attach below runs on every load so the RecyclerView
        // always holds this adapter.
        if (adapter == null) {
            adapter =
                GenericRecyclerViewAdapter(myActivity, object :
                    GenericRecyclerViewAdapter.AdapterDrawData {
                    override fun getView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                        return FavoriteVH(
                            myActivity,
                            FavoriteVH.getView(myActivity, parent)
                        )
                    }

                    override fun bindView(
                        genericRecyclerViewAdapter: GenericRecyclerViewAdapter<Any>,
                        holder: RecyclerView.ViewHolder,
                        item: Any,
                        position: Int
                    ) {
                        val vh = holder as FavoriteVH
                        // Passing the fragment as listener routes row taps to onItemClicked.
                        vh.bindData(adapter?.getItem(position), position, this@FavoriteFrg)
                    }
                })
        }
        binding.rv.adapter = adapter
    }

    override fun onItemClicked(item: Any) {
        // Rebuilds the aligned lists from the rows now shown, so rows removed since the last load
        // are left out before the pager opens at the tapped item's id.
        setDataLists(adapter?.getList() as MutableList<UserFavorite>?)
        (containerActivity as MainActivity).openItemsPagerFromUserDataList(
             MyConstants.MixedSourceTypeKey,
            getString(R.string.tab_favorites),
            frgVM.itemsMainCategoryIdsList,
            frgVM.itemsIdsList,
            frgVM.itemsTypesList,
            (item as UserFavorite).itemId
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotifyEvent(notifyEvent: NotifyEvent) {
        // Stops the handler when the fragment is not attached to an activity.
        if (!isAdded) {
            return
        }
        if (notifyEvent.event == MyConstants.FavoriteDeleteEvent) {
            val fav = notifyEvent.custom_object as UserFavorite
            val itemId = fav.itemId
            frgVM.deleteFavorite( itemId)
            if (adapter != null) {
                // The event value carries the row position as a decimal string, so "3" removes the
                // fourth row.
                adapter!!.removeItem(Integer.parseInt(notifyEvent.value))
            }
        } else if (notifyEvent.event == MyConstants.FavoriteDeleteUiEvent) {
            // Remove the first row whose item id matches the event value
            val adapter = adapter ?: return
            val list = adapter.list ?: return
            // This branch changes only the list shown and calls nothing on the view model; with
            // ids [a, b, b] and value "b", only index 1 is removed.
            for (i in list.indices) {
                val fav = adapter.getItem(i) as UserFavorite
                if (fav.itemId == notifyEvent.value) {
                    adapter.removeItem(i)
                    return
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, so this check avoids that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Events stop arriving once the fragment is no longer started.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the view is gone while the fragment itself may live on.
        _binding = null
    }

}
