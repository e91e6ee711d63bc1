package com.zenvitor.base_act_frg.myapp

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvitor.ui.adapters.GenericRecyclerViewAdapter

/**
 * Fulfils setWork by building a vertical LinearLayoutManager and then the adapter, so initAdapter
 * can already use layoutManager.
 */
abstract class BaseListFragment : BaseFragment() {
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Stays null until a subclass's initAdapter sets it.
     */
    var adapter: GenericRecyclerViewAdapter<Any>? = null
    override fun setWork() {
        setListWork()
    }

    private fun setListWork() {
        initLayoutManager()
        initAdapter()
    }

    abstract fun initAdapter()
    open fun initLayoutManager() {
        layoutManager = LinearLayoutManager(myActivity)
        layoutManager.orientation = RecyclerView.VERTICAL
    }
}
