/*
 * Shows a two-page ViewPager2 under two text tabs, notes at position 0 and favorites at position
 * 1, and highlights the tab that matches the current page. The binding exists only between
 * onCreateView and onDestroyView. initVmWork and setWork both read fields that must already be set
 * (myActivity, the binding). Swiping is turned off, so the user changes pages only by tapping a
 * tab.
 */
package com.torrador.usaimi.UserDataPager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.torrador.usaimi.R
import com.torrador.usaimi.databinding.FrgUserdataPagerBinding
import com.zenvitor.base_act_frg.myapp.BaseFragment

class UserDataPagerFragment : BaseFragment() {

    private var _binding: FrgUserdataPagerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    lateinit var frgVM: UserDataPagerFrgVm
    var adapter: UserDataFragmentAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FrgUserdataPagerBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun initVmWork() {
        // The AndroidViewModelFactory is needed because UserDataPagerFrgVm takes an Application.
        // Scoping to this fragment returns the same instance across configuration changes.
        frgVM = ViewModelProvider(this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(myActivity.application)).get(UserDataPagerFrgVm::class.java)
    }

    override fun setWork() {
        binding.tvTabNotes.setOnClickListener {
            binding.viewPager2.currentItem = 0
            // Called directly because setting currentItem to the page already shown does not fire
            // onPageSelected; when the page does change, the repaint runs twice with the same
            // result.
            updateTabBar()
        }
        binding.tvTabFavorites.setOnClickListener {
            binding.viewPager2.currentItem = 1
            updateTabBar()
        }

        // A state adapter serves one ViewPager2, so each view gets its own (onDestroyView drops the
        // old one), tied to the view's lifecycle; it takes its pages back from the pager's saved state.
        if(adapter == null){
            adapter = UserDataFragmentAdapter(childFragmentManager,viewLifecycleOwner.lifecycle)
        }
        // Keeps the tabs in step with any page change, including the page the pager restores, not
        // only changes made by the tab clicks.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabBar()
            }
        })
        binding.viewPager2.adapter = adapter
        binding.viewPager2.isUserInputEnabled = false
    }

    /**
     * Resets both tabs to the default look, then highlights the one whose index equals
     * currentItem; a position other than 0 or 1 would leave both unhighlighted.
     */
    private fun updateTabBar(){
        binding.tvTabNotes.setBackgroundResource(R.drawable.tab_btn_action_default)
        binding.tvTabFavorites.setBackgroundResource(R.drawable.tab_btn_action_default)
        binding.tvTabNotes.setTextColor(ContextCompat.getColor(containerActivity,R.color.tab_non_selected_txt))
        binding.tvTabFavorites.setTextColor(ContextCompat.getColor(containerActivity,R.color.tab_non_selected_txt))

        if(binding.viewPager2.currentItem == 0){
            binding.tvTabNotes.setBackgroundResource(R.drawable.tab_btn_action_touched)
            binding.tvTabNotes.setTextColor(ContextCompat.getColor(containerActivity,R.color.tab_selected_txt))
        }else if(binding.viewPager2.currentItem == 1){
            binding.tvTabFavorites.setBackgroundResource(R.drawable.tab_btn_action_touched)
            binding.tvTabFavorites.setTextColor(ContextCompat.getColor(containerActivity,R.color.tab_selected_txt))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView so the fragment does not hold the old view while it is
        // detached.
        _binding = null
        adapter = null
    }
}
