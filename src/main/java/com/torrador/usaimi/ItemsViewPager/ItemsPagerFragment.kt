/*
 * Shows media items in a horizontal pager that peeks at neighbouring pages. It reads titles,
 * source type, search text and three string arrays of ids, main category ids and types from the
 * fragment's arguments. The arrays are stored in ItemsPagerFrgVm and passed to
 * ItemsFragmentAdapter, and the pager then jumps to the page whose id matches the clicked item.
 * Selecting a page and destroying the view both stop the sound player unless its notification is
 * showing, and both post an event that stops video playback. Public helpers wire favorite, share
 * and note icons to MainActivity calls.
 */
package com.torrador.usaimi.ItemsViewPager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.torrador.usaimi.R
import com.torrador.usaimi.data.Remote.beans.AudioItem
import com.torrador.usaimi.data.Remote.beans.MediaItem
import com.torrador.usaimi.data.Remote.beans.VideoItem
import com.torrador.usaimi.databinding.FrgItemsPagerBinding
import com.torrador.usaimi.ui.Main.MainActivity
import com.torrador.usaimi.utils.KotlinUtil
import com.torrador.usaimi.utils.MyConstants
import com.zenvitor.Events.NotifyEvent
import com.zenvitor.base_act_frg.myapp.BaseFragment
import com.seltalor.services.ISoundService

import org.greenrobot.eventbus.EventBus

class ItemsPagerFragment : BaseFragment() {
    private var _binding: FrgItemsPagerBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = checkNotNull(_binding)
    var adapter: ItemsFragmentAdapter? = null
    /**
     * setWork reads this, so initVmWork must have run first or the lateinit access throws.
     */
    lateinit var frgVM: ItemsPagerFrgVm

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FrgItemsPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initVmWork() {
        // Scoped to this fragment, so the arrays and strings outlive a view recreation of this
        // fragment.
        frgVM = ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory
            .getInstance(myActivity.application)).get(ItemsPagerFrgVm::class.java)
    }

    override fun setWork() {
        // Back Button Listener
        binding.lTopBar.lBack.setOnClickListener {
            containerActivity.onBackPressed()
        }
        binding.lTopBar.lTitle.tvTitle1.text =
            arguments?.getString(MyConstants.SourceNameKey)
        // A null or empty path leaves the second title at its layout visibility.
        val title2 = arguments?.getString(MyConstants.SourcePathKey)
        if (!title2.isNullOrEmpty()){
            binding.lTopBar.lTitle.tvTitle2.visibility = View.VISIBLE
            binding.lTopBar.lTitle.tvTitle2.text = title2

        }

        // Missing arguments fall back to empty strings. sourceType is read again below when the
        // adapter is built.
        frgVM.sourceType =  arguments?.getString(MyConstants.SourceTypeKey) ?: ""
        frgVM.searchFormattedTxt =  arguments?.getString(MyConstants.SEARCH_WORD_KEY) ?: ""

        binding.viewPager2.reduceDragSensitivity()
        // Each side gets padding equal to margin plus preview width, as set in setShowSideItems
        // below.
        binding.viewPager2.setShowSideItems(
            resources.getDimensionPixelSize(R.dimen.viewpagerPageMargin),
            resources.getDimensionPixelSize(R.dimen.viewpagerNextItemVisible)
        )

        // A state adapter serves one ViewPager2, so each view gets its own (onDestroyView drops the
        // old one), tied to the view's lifecycle; it takes its pages back from the pager's saved state.
        if (adapter == null)
            adapter = ItemsFragmentAdapter(childFragmentManager, viewLifecycleOwner.lifecycle,frgVM.sourceType)
        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // If media sound is not running stop it to remove sound state notification
                if (!ISoundService.showSoundNotification) {
                    (containerActivity as MainActivity).stopSoundPlayer()
                }
                // Stop video player if open
                EventBus.getDefault()
                    .post(NotifyEvent(MyConstants.ItemsPagerStopVideoPlayerEvent))
            }
        })

        binding.viewPager2.adapter = adapter
        loadItems()
    }
    fun setupFavorite(ivFav: AppCompatImageView, itemId: String){
        val isFav = (myActivity as MainActivity)
            .getFavorite(itemId) != null
        setFavImg(ivFav,isFav)
    }
    fun setupFavClick(ivFav: AppCompatImageView, itemId : String, itemMainCategoryId : String, mediaItem: MediaItem){
        // The click listener captures this local and overwrites it with each toggleFavorite
        // result.
        var isFav = false
        ivFav.setOnClickListener {
            // A MediaItem that is neither AudioItem nor VideoItem is saved with an empty source
            // type.
            val sourceType =  when(mediaItem){
                is AudioItem -> {
                    MyConstants.AudioSourceTypeKey
                }
                is VideoItem -> {
                    MyConstants.VideoSourceTypeKey
                }
                else -> {
                    ""
                }
            }
            // Add to favorite or remove
            isFav =
                (myActivity as MainActivity).toggleFavorite(itemId,
                    itemMainCategoryId,
                    sourceType,
                    mediaItem.titleAr)
            setFavImg(ivFav,isFav)
        }
    }
    /**
     * false shows ic_fav_file and true shows ic_favorite.
     */
    private fun setFavImg(ivFav: AppCompatImageView,isFav : Boolean){
        // Favorite image
        if (!isFav){
            ivFav.setImageResource(R.drawable.ic_fav_file)
        }else{
            ivFav.setImageResource(R.drawable.ic_favorite)
        }
    }
    fun setupShareAndNote(ivShare: AppCompatImageView, ivNote: AppCompatImageView, mediaItem: MediaItem){
        ivShare.setOnClickListener {
            KotlinUtil.shareMediaItem(myActivity,mediaItem,
                getString(R.string.app_name),getString(R.string.share_via))

        }
        ivNote.setOnClickListener {
            (myActivity as MainActivity).openDgNoteAtItem(mediaItem)
        }
    }
    private fun loadItems() {
        // Each missing argument key yields an empty array rather than null.
        frgVM.itemsMainCategoryIdsList = arguments
            ?.getStringArray(MyConstants.Item_Details_MAIN_CATEGORY_Id_Key) ?: emptyArray()
        frgVM.itemsIdsList = arguments
            ?.getStringArray(MyConstants.Items_Ids_List_Key) ?: emptyArray()
        frgVM.itemsTypesList = arguments
            ?.getStringArray(MyConstants.Items_Types_List_Key) ?: emptyArray()


        adapter?.setPagerListMainCategoryIds(frgVM.itemsMainCategoryIdsList)
        adapter?.setPagerListIds(frgVM.itemsIdsList)
        adapter?.setPagerListTypes(frgVM.itemsTypesList)
        // Runs once all three arrays are set, so the pages rebuild with the complete data.
        adapter?.notifyDataSetChanged()
        // Move to clicked item as selected
        binding.viewPager2.post {   // post to show preview of next page after viewpager is set
            binding.viewPager2.setCurrentItem(
                frgVM.getSelectedItem(arguments?.getString(MyConstants.Item_Details_Id_Key))
                , false
            )
        }

    }

    fun ViewPager2.setShowSideItems(viewpagerPageMargin: Int, previewDimen: Int) {
        // to show other pager page when swipe left or right
        offscreenPageLimit = 1
        // Show only a page in middle
        val recyclerView = getChildAt(0) as RecyclerView
        // For example, a 16px margin and a 40px preview give 56px of padding on each side. With
        // clipToPadding off, the neighbouring pages draw inside that padding.
        val total = viewpagerPageMargin + previewDimen
        recyclerView.setPadding(total, 0, total, 0)
        recyclerView.clipToPadding = false

    }

    fun ViewPager2.reduceDragSensitivity() {
        // Reaches the private RecyclerView through reflection. getDeclaredField throws
        // NoSuchFieldException if no field has this name.
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        // A slop of 8px becomes 32px, so a finger must move four times as far before a drag starts
        // paging.
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // Multiple to reduce drag length
        touchSlopField.set(recyclerView, touchSlop * 4)
    }

    /**
     * Stops sound and video like a page change does, then clears the binding and adapter so the
     * next view builds fresh ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // If media sound is not running stop it to remove sound state notification
        if (!ISoundService.showSoundNotification) {
            (containerActivity as MainActivity).stopSoundPlayer()
        }
        // Stop video player if open
        EventBus.getDefault().post(NotifyEvent(MyConstants.ItemsPagerStopVideoPlayerEvent))
        _binding = null
        adapter = null
    }
}
