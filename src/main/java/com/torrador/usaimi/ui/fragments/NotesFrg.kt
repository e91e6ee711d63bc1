/*
 * Shows the user's saved notes in a vertical list and keeps that list in step with note changes
 * sent over EventBus. Each load observes the view model's notes LiveData. Every emission rebuilds
 * three view-model lists, holding ids, categories and types in row order, and then replaces the
 * adapter contents. Delete and update events edit adapter rows in place, and they are received
 * only between onStart and onStop.
 */
package com.torrador.usaimi.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrador.usaimi.data.local.Entity.UserNote
import com.torrador.usaimi.databinding.FrgNotesBinding
import com.torrador.usaimi.ui.Main.MainActivity
import com.torrador.usaimi.ui.ViewHolders.NoteVH
import com.torrador.usaimi.ui.ViewModels.vm_fragments.NotesFrgVM
import com.torrador.usaimi.utils.MyConstants
import com.zenvitor.Events.NotifyEvent
import com.zenvitor.base_act_frg.myapp.BaseFragment
import com.zenvitor.ui.adapters.GenericRecyclerViewAdapter
import com.zenvitor.utilities.IItemClickedListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotesFrg : BaseFragment(), IItemClickedListener {

    private var _binding: FrgNotesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    lateinit var frgVM: NotesFrgVM
    lateinit var layoutManager: LinearLayoutManager
    var adapter: GenericRecyclerViewAdapter<Any>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FrgNotesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initVmWork() {
        frgVM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(myActivity.application))[NotesFrgVM::class.java]
    }

    override fun setWork() {
        layoutManager = LinearLayoutManager(myActivity)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rv.layoutManager = layoutManager
        loadItems()
    }

    override fun onResume() {
        super.onResume()

        // load items
        loadItems()
    }

    /**
     * Runs from both setWork and onResume. Each call reattaches the single adapter and adds
     * another observer tied to the view lifecycle.
     */
    private fun loadItems() {
        initAdapter()
        frgVM.loadNotes().observe(viewLifecycleOwner) { data ->
            setDataLists(data)
            binding.rv.setEmptyView(binding.lEmptyList)
            adapter?.setAll(data)
        }
    }

    /**
     * Fills the view model's three lists index for index with the notes, so entry i of each
     * describes note i. A null itemMainCategoryId or itemType becomes an empty string, and a null
     * data list fails at the !! before any list is replaced.
     */
    private fun setDataLists(data: List<UserNote>?) {
        frgVM.itemsIdsList = data?.mapTo(mutableListOf()) {
            it.itemId
        }!!
        frgVM.itemsMainCategoryIdsList = data.map {
            it.itemMainCategoryId.orEmpty()
        }.toMutableList()
        frgVM.itemsTypesList = data.map {
            it.itemType.orEmpty()
        }.toMutableList()
    }

    private fun initAdapter() {
        if (adapter == null) {
            adapter = GenericRecyclerViewAdapter(myActivity,
                object : GenericRecyclerViewAdapter.AdapterDrawData {
                    override fun getView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                        val view = NoteVH.getView(myActivity, parent)
                        return NoteVH(myActivity, view)
                    }

                    override fun bindView(
                        genericRecyclerViewAdapter: GenericRecyclerViewAdapter<Any>?,
                        holder: RecyclerView.ViewHolder,
                        item: Any?,
                        position: Int
                    ) {
                        (holder as NoteVH).bindData(adapter?.getItem(position), position, this@NotesFrg)
                    }
                }
            )
        }
        binding.rv.adapter = adapter
    }

    override fun onItemClicked(item: Any?) {
        // Rebuilds the parallel lists from the rows now in the adapter, which can differ from the
        // last emission after delete events, so they match the rows when the dialog opens at the
        // clicked note.
        setDataLists(adapter?.list as List<UserNote>?)
        (myActivity as MainActivity).openDgNoteAtItem(item as UserNote)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotifyEvent(notifyEvent: NotifyEvent) {
        if (!isAdded)
            return

        if (notifyEvent.event == MyConstants.NoteDeleteEvent) {
            frgVM.deleteNote((notifyEvent.custom_object as UserNote).itemId)
            // The row position comes from the event's value rather than a search by id, so it must
            // match the adapter's current order.
            adapter?.removeItem(notifyEvent.value.toInt())
        } else if (notifyEvent.event == MyConstants.NoteUpdateEvent) {
            // Finds the first row whose itemId equals the event note's, and drops the event if
            // none matches; with row ids 4, 7, 9 and an event for 7, index is 1.
            val index = (adapter?.list?.indices ?: IntRange.EMPTY).firstOrNull { (adapter?.getItem(it) as UserNote).itemId == (notifyEvent.custom_object as UserNote).itemId } ?: return
            // Only title and description are copied onto the existing row object, so the row keeps
            // its other fields.
            val userNote = adapter!!.getItem(index) as UserNote
            userNote.noteTitle = (notifyEvent.custom_object as UserNote).noteTitle
            userNote.noteDesc = (notifyEvent.custom_object as UserNote).noteDesc

            adapter?.updateItem(index, userNote)
        }
    }

    override fun onStart() {
        super.onStart()
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
