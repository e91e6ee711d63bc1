/*
 * Base for fragments that show one sound item and control playback through the host
 * PlayerParentActivity. initSound stores the view and model, wires the play button and asks the
 * activity to bind the sound service. The activity then posts a ready event on EventBus, which
 * updatePlayer receives while the fragment is started. Each event refreshes the play/pause icon.
 * Once the service's current item has this fragment's mediaId, the service is given this view's
 * seek bar and time labels. Every activity call casts containerActivity, so the host must be a
 * PlayerParentActivity.
 */
package com.raldeza

import com.torrador.usaimi.R
import com.zenvitor.base_act_frg.myapp.BaseFragment
import com.seltalor.models.PlayerEvent
import com.seltalor.services.ISoundService

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class IPlayerFragment : BaseFragment() {
    /**
     * Null until initSound runs, so every view call is null-safe.
     */
    var soundView: SoundView? = null
    /**
     * Holds the mediaId that decides whether service events apply to this fragment.
     */
    var soundModel: SoundModel = SoundModel()
    fun initSound(soundView: SoundView, soundModel: SoundModel) {
        this.soundView = soundView
        this.soundModel = soundModel
        setSoundView()
        (containerActivity as PlayerParentActivity).initSoundPlayer()
        // The title is set right away, but playback state only arrives later through EventBus
        // events.
        this.soundView?.setViewData(soundModel.title)
    }

    private fun setSoundView() {
        soundView?.ivPlayPause?.setOnClickListener {
            (containerActivity as PlayerParentActivity)
                    .playSoundItem(soundModel, true)
        }
        soundView?.initSoundUi()
    }

    private fun setImgPlayPause() {
        // The play icon is the default, so an unbound or idle service leaves the button showing
        // play.
        soundView?.setPlayPauseImage(R.drawable.ic_play_button)
        if ((containerActivity as PlayerParentActivity).isPlayerInitiated) {
            // The pause icon shows only when the service is running and its current item has this
            // mediaId, so a different playing item leaves this one showing play.
            if ((containerActivity as PlayerParentActivity).isPlayerRunning && (containerActivity as PlayerParentActivity).soundModel?.mediaId == soundModel.mediaId) {
                soundView?.setPlayPauseImage(R.drawable.ic_pause_button)
            } else {
                soundView?.setPlayPauseImage(R.drawable.ic_play_button)
            }
        }
    }

    /**
     * Runs on the main thread because it touches views. The icon is refreshed before the code
     * branches on the event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePlayer(playerEvent: PlayerEvent) {
        setImgPlayPause()
        if (playerEvent.eventType == ISoundService.EVENT_STOP_PLAYER) {
            soundView?.initSoundUi()
        } else if (playerEvent.eventType == ISoundService.EVENT_PLAY_PAUSE) {
            updatePlayerItem()
        } else if (playerEvent.eventType == SoundService.PrepareFragmentSoundReadyEvent) {
            soundServiceReady()
        }
    }

    fun soundServiceReady() {
        if ((containerActivity as PlayerParentActivity).isPlayerInitiated) {
            updatePlayerItem()
        }
    }

    fun updatePlayerItem() {
        // Matching mediaIds keeps a fragment from attaching its seek bar to another item's
        // playback.
        if ((containerActivity as PlayerParentActivity).soundModel?.mediaId == soundModel.mediaId) {
            soundView?.enablePlayerClick()
            (containerActivity as PlayerParentActivity).getPlayerService()?.prepare_ui(
                    soundView?.seekBarTime,
                    soundView?.tvCurrentTime,
                    soundView?.tvFullTime
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The guard avoids a second registration, which EventBus rejects. Events posted while the
        // fragment is stopped are not received.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun initVmWork() {

    }
}
