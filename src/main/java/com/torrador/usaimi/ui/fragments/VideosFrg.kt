/*
 * Shows a grid of video categories with a search bar that only opens the search screen, and hands
 * each tapped category to MainActivity. The category list lives in VideosFrgVM so it outlives the
 * fragment's view. initVmWork must set frgVM before setWork runs, because setWork reads the list
 * to decide whether to load it. initAdapter builds the adapter once and reattaches it to each new
 * RecyclerView. Taps come back through onItemClicked, which this fragment passes to every MainVH
 * it binds.
 */
package com.torrador.usaimi.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torrador.usaimi.R
import com.torrador.usaimi.data.Remote.beans.MediaCategory
import com.torrador.usaimi.data.Remote.beans.VideoCategory
import com.torrador.usaimi.databinding.FrgMediaBinding
import com.torrador.usaimi.ui.Main.MainActivity
import com.torrador.usaimi.ui.ViewHolders.MainVH
import com.torrador.usaimi.ui.ViewModels.vm_fragments.VideosFrgVM
import com.torrador.usaimi.utils.GridSpacingItemDecoration
import com.zenvitor.base_act_frg.myapp.BaseListFragment
import com.zenvitor.ui.adapters.GenericRecyclerViewAdapter
import com.zenvitor.ui.custom_views.CustomEditText
import com.zenvitor.utilities.IItemClickedListener
import com.zenvitor.utilities.SharedUtility

class VideosFrg: BaseListFragment(),IItemClickedListener {


    private var _binding: FrgMediaBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!



    lateinit var edSearch: CustomEditText
    /**
     * lateinit, so any access before initVmWork assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var frgVM: VideosFrgVM
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FrgMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initVmWork() {
        frgVM = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(myActivity.application)
        )[VideosFrgVM::class.java]

    }

    override fun setWork() {
        super.setWork()
        binding.lTopBar.lBack.visibility = View.GONE
        binding.rv.layoutManager = layoutManager
        edSearch = binding.lSearch.findViewById(R.id.ed_search)
        // The field is disabled so a tap opens the search fragment instead of starting text entry
        // here.
        SharedUtility.disableEditText(edSearch)
        binding.lTopBar.lTitle.tvTitle1.text = getString(R.string.title1)
        edSearch.setOnClickListener { (myActivity as MainActivity).openSearchFragment() }
        binding.lSearch.setOnClickListener { (myActivity as MainActivity).openSearchFragment() }

        val padding = resources.getDimensionPixelSize(R.dimen.small_padding)
        binding.rv.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                padding,
                true,
                0
            )
        )

        // Loads only when the ViewModel's list is empty, so a view recreated from the back stack
        // reuses the categories already held rather than calling getVideoCategories again.
        if (frgVM.fullVideoCategoriesList.isEmpty())
            callVideoData()
    }

    override fun initAdapter() {
        if (adapter == null) {
            adapter = GenericRecyclerViewAdapter(
                myActivity,
                object : GenericRecyclerViewAdapter.AdapterDrawData {
                    override fun getView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                        return MainVH(
                            myActivity,
                            MainVH.getView(myActivity, parent)
                        )
                    }

                    override fun bindView(
                        genericRecyclerViewAdapter: GenericRecyclerViewAdapter<Any>,
                        holder: RecyclerView.ViewHolder,
                        item: Any,
                        position: Int
                    ) {
                        val vh = holder as MainVH
                        // Reads the item from the adapter by position rather than using the item
                        // argument, and casts it, so every entry must be a MediaCategory or
                        // binding throws ClassCastException.
                        vh.bindData(adapter?.getItem(position) as MediaCategory, position, this@VideosFrg)
                    }
                })

        }

        binding.rv.adapter = adapter
    }


    private fun callVideoData() {
        // Both the adapter and the ViewModel list are cleared first so a repeated call replaces
        // the categories instead of appending duplicates.
        adapter?.clearData()
        frgVM.fullVideoCategoriesList.clear()
        val categoriesList = frgVM.getVideoCategories(containerActivity)
        frgVM.fullVideoCategoriesList.addAll(categoriesList)
        showList(frgVM.fullVideoCategoriesList as MutableList<Any?>)

    }


    private fun showList(objList: MutableList<Any?>) {
        adapter?.setAll(objList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Don't forget to clean up the binding reference
        _binding = null
    }

    override fun onItemClicked(item: Any?) {

        // A null or non-MediaCategory item makes this cast throw.
        val itemData = (item as MediaCategory)
        // Only the category whose id matches the selections id string gets wrapped in a
        // VideoCategory and opened as a selections list. Every other id, for example any regular
        // category, goes to the generic category list.
        if (itemData.categoryId == getString(R.string.video_cat_selections_id)){
            val videoCategory = VideoCategory()
            videoCategory.itemData = itemData
            (myActivity as MainActivity).openSelectionsVideoList(videoCategory)
        }else{
            (myActivity as MainActivity).openCategoryList(itemData)
        }


    }
}
