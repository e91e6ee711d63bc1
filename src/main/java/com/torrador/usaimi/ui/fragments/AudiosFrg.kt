/*
 * Shows audio categories as a grid in a RecyclerView and sends taps to screens on MainActivity.
 * setWork reads frgVM, so initVmWork must run before it. callAudioData reaches the adapter only
 * through safe calls, so the list appears only if initAdapter has already run. Categories are
 * loaded from the view model only while its list is empty, and onItemClicked picks between the
 * selections list and the generic category list.
 */
package com.torrador.usaimi.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torrador.usaimi.R
import com.torrador.usaimi.data.Remote.beans.AudioCategory
import com.torrador.usaimi.data.Remote.beans.MediaCategory
import com.torrador.usaimi.databinding.FrgMediaBinding
import com.torrador.usaimi.ui.Main.MainActivity
import com.torrador.usaimi.ui.ViewHolders.MainVH
import com.torrador.usaimi.ui.ViewModels.vm_fragments.AudiosFrgVM
import com.torrador.usaimi.utils.GridSpacingItemDecoration
import com.zenvitor.base_act_frg.myapp.BaseListFragment
import com.zenvitor.ui.adapters.GenericRecyclerViewAdapter
import com.zenvitor.ui.custom_views.CustomEditText
import com.zenvitor.utilities.IItemClickedListener
import com.zenvitor.utilities.SharedUtility

class AudiosFrg : BaseListFragment(),IItemClickedListener {
  private var _binding: FrgMediaBinding?=null
  /**
   * Throws if used before onCreateView or after onDestroyView clears _binding.
   */
  private val binding get() = _binding!!
  lateinit var frgVM:AudiosFrgVM
  lateinit var edSearch: CustomEditText


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    _binding = FrgMediaBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun initVmWork() {
    // The ViewModel is scoped to this fragment, so fullAudioCategoriesList outlives view
    // recreation and configuration changes.
    frgVM =
      ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory.getInstance(myActivity.application)).get(AudiosFrgVM::class.java)
  }

  override fun setWork() {
    super.setWork()
    binding.lTopBar.lBack.visibility = View.GONE
    binding.rv.layoutManager = layoutManager
    edSearch = binding.lSearch.findViewById(R.id.ed_search)
    // Typing is disabled; tapping the box or its container opens the search screen instead.
    SharedUtility.disableEditText(edSearch)
    binding.lTopBar.lTitle.tvTitle1.text = getString(R.string.title1)

    edSearch.setOnClickListener { (myActivity as MainActivity).openSearchFragment() }
    binding.lSearch.setOnClickListener { (myActivity as MainActivity).openSearchFragment() }

    val spacing =
      resources.getDimensionPixelSize(R.dimen.small_padding) /* Grid spacing in pixel*/
    binding.rv.addItemDecoration(
      GridSpacingItemDecoration(
        2,
        spacing,
        true,
        0
      )
    )

    // Skipping the load when the list already has entries avoids refetching after the view is
    // rebuilt.
    if (frgVM.fullAudioCategoriesList.isEmpty()) {
      callAudioData()
    }
  }

  override fun onResume() {
    super.onResume()
    (myActivity as MainActivity).bottomNavBar.setSelected(0)
  }

  override fun initAdapter() {
    // The adapter is built only once, but it is attached on every call because each onCreateView
    // inflates a new RecyclerView.
    if (adapter == null) adapter =
      GenericRecyclerViewAdapter<Any>(myActivity, object :
        GenericRecyclerViewAdapter.AdapterDrawData {
        override fun getView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
          MainVH(myActivity, MainVH.getView(myActivity, parent))

        // The item is taken from the adapter by position and cast to MediaCategory, so any other
        // item type throws ClassCastException.
        override fun bindView(
          genericRecyclerViewAdapter: GenericRecyclerViewAdapter<Any>,
          holder: RecyclerView.ViewHolder,
          item: Any,
          position: Int
        ) = (holder as MainVH).bindData(
          adapter?.getItem(position) as MediaCategory,
          position,
          this@AudiosFrg
        )

      })
    binding.rv.adapter = adapter
  }

  private fun callAudioData() {
    // Both the adapter and the list are cleared first, so a repeated call does not duplicate
    // entries.
    adapter?.clearData()
    frgVM.fullAudioCategoriesList.clear()
    frgVM.fullAudioCategoriesList.addAll(frgVM.getAudioCategories(containerActivity))

    showList(frgVM.fullAudioCategoriesList as MutableList<Any>)
  }

  private fun showList(list: MutableList<Any>) {
    adapter?.setAll(list)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding keeps the destroyed view hierarchy from being held by the fragment.
    _binding = null
  }

  override fun onItemClicked(item: Any) {
    val item = item as MediaCategory
    // Only the category whose id matches audio_cat_selections_id is wrapped in an AudioCategory
    // for the selections screen; all others open the generic list.
    if (item.categoryId.equals(getString(R.string.audio_cat_selections_id))) {
      val cat = AudioCategory()
      cat.itemData = item
      (myActivity as MainActivity).openSelectionsAudioList(cat)
    } else
      (myActivity as MainActivity).openCategoryList(item)

  }
}
