/*
 * Shows one video's title and an embedded YouTube player, with favorite, share and note buttons
 * whose behaviour comes from the items pager fragment held by MainActivity. The ids come from the
 * fragment arguments. updateContent requests details through the view model and observes them with
 * the view lifecycle, and display stores the result and starts the player. workItem fetches again
 * on resume, or when the page is shown, if no usable item is held. Playback pauses on pause and
 * stop, when the page is hidden, and on the bus stop event.
 */
package com.torrador.usaimi.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torrador.usaimi.data.Remote.beans.VideoItem
import com.torrador.usaimi.databinding.FrgVideoDetailsBinding
import com.torrador.usaimi.ui.Main.MainActivity
import com.torrador.usaimi.ui.ViewModels.vm_fragments.VideoDetailsFrgVM
import com.torrador.usaimi.utils.MyAppUserData
import com.torrador.usaimi.utils.MyConstants
import com.zenvitor.Events.NotifyEvent
import com.zenvitor.base_act_frg.myapp.BaseFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoDetailsFrg : BaseFragment() {

    private var _binding: FrgVideoDetailsBinding? = null
    private val binding get() = _binding!!
    /**
     * Holds the ids, the loaded VideoItem and the player that these callbacks share.
     */
    lateinit var frgVM: VideoDetailsFrgVM
    // True from a details request until its answer, so workItem sends no second request meanwhile.
    private var loading = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrgVideoDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }



    override fun setWork() {
        updateContent()
    }

    override fun initVmWork() {
        frgVM = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(
                getMyActivity().application
            )
        )[VideoDetailsFrgVM::class.java]
    }

    override fun onResume() {
        super.onResume()
        workItem()
    }

    /**
     * Called with false when this page is hidden, which pauses playback.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible)
            workItem()
        else
            frgVM.youTubePlayer?.pause()


    }

    private fun workItem() {
        // Fetches again when no id has been read yet or the stored item carries no id, such as
        // after a failed request, unless a request is still on its way.
        if(!loading && (frgVM.itemId.isEmpty() || frgVM.videoItem.itemId == null)) {
            updateContent()
        }

        (getContainerActivity() as MainActivity).itemsPagerFragment?.setupFavorite(
            binding.lBottom.ivFav,
            frgVM.itemId
        )
    }

    private fun updateContent() {
        // Missing arguments fall back to "", so workItem fetches again on its next call.
        frgVM.itemMainCategoryId  = arguments?.getString(MyConstants.Item_Details_MAIN_CATEGORY_Id_Key) ?: ""
        frgVM.itemId  = arguments?.getString(MyConstants.Item_Details_Id_Key) ?: ""
        // Both observers reset it on any response, including a null one, so a failed answer allows
        // another try.
        loading = true

        // Count a view only the first time this video is opened
        if(MyAppUserData.isVideoViewed(frgVM.itemId)) {
            // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so
            // display never meets a null binding.
            frgVM.getVideoDetails(getContainerActivity(), frgVM.itemMainCategoryId, frgVM.itemId)
                .observe(viewLifecycleOwner) { response ->
                    loading = false
                    response?.data?.let {
                        display(it)
                    }

                }
        } else {
            frgVM.getVideoDetailsIncrementViews(getContainerActivity(), frgVM.itemMainCategoryId, frgVM.itemId)
                .observe(viewLifecycleOwner) { response ->
                    loading = false
                    response?.data?.let {
                        // Marked only after data arrives, so a failed request uses the counting
                        // call again next time.
                        MyAppUserData.saveVideoViewed(frgVM.itemId)
                        display(it)
                    }

                }
        }

    }

    private fun display(videoItem: VideoItem) {
        // Stored first because the delegated setups and the player read frgVM.videoItem.
        frgVM.videoItem = videoItem
        (getContainerActivity() as MainActivity).itemsPagerFragment?.setupFavClick(
            binding.lBottom.ivFav,
            frgVM.itemId,
            frgVM.itemMainCategoryId,
            frgVM.videoItem
        )

        (getContainerActivity() as MainActivity).itemsPagerFragment?.setupShareAndNote(
            binding.lBottom.ivShare,
            binding.lBottom.ivNote,
            frgVM.videoItem
        )

        binding.tvName.text = videoItem.titleAr
        setupYoutube()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotifyEvent(notifyEvent: NotifyEvent) {
        // Skips events that arrive while the fragment is not attached.
        if (isAdded) {
            when (notifyEvent.event) {
                MyConstants.ItemsPagerStopVideoPlayerEvent -> {
                    frgVM.youTubePlayer?.pause()
                }
            }
        }
    }

    private fun setupYoutube() {
        // Lets the player view follow this fragment's lifecycle events.
        lifecycle.addObserver(binding.youtubePlayerView)

        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)
                val videoId: String? = frgVM.videoItem.clipCode
                // With a null clipCode youTubePlayer stays unset, and the pause calls elsewhere do
                // nothing.
                if (videoId != null) {
                    frgVM.youTubePlayer = youTubePlayer
                    // Plays from 0 seconds if the lifecycle is resumed; otherwise it only cues the
                    // video.
                    frgVM.youTubePlayer?.let { it.loadOrCueVideo(lifecycle, videoId, 0f) }
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        frgVM.youTubePlayer?.pause()
    }

    override fun onStop() {
        super.onStop()
        frgVM.youTubePlayer?.pause()
        // Paired with onStart, so events arrive only while the fragment is started.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
