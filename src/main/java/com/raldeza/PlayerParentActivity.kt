/*
 * Hosts a bound SoundService and sends it playback commands as action intents. Binding starts in
 * onResume, and from fragments through initSoundPlayer. It is released in onPause, so
 * playerService is null while paused and guarded commands are skipped. When the binding is ready,
 * or already exists, a PrepareFragmentSoundReadyEvent is posted on EventBus for IPlayerFragment
 * instances. Playback state is read from the bound service, including its soundModel, which
 * playSoundItem edits in place before restarting playback.
 */
package com.raldeza

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.torrador.usaimi.R
import com.torrador.usaimi.ui.Base.ParentActivity
import com.torrador.usaimi.utils.DownloadUtil
import com.torrador.usaimi.utils.MyUtil
import com.zenvitor.utilities.InternetCheck
import com.zenvitor.utilities.SharedUtility
import com.seltalor.models.PlayerEvent

import java.io.File

import org.greenrobot.eventbus.EventBus

open class PlayerParentActivity : ParentActivity() {
    private var playerService: SoundService? = null
    /**
     * Reads through to the service's model, so it is null until bound, and writes to its fields
     * change the service's own object.
     */
    open val soundModel: SoundModel?
        get() = playerService?.soundModel
    var boundedToPlayerService = false

    open fun getPlayerService(): SoundService? = playerService

    fun initSoundPlayer() {
        // Creates the app's external folder before binding; mkdirs leaves an existing folder as it
        // is.
        File(MyUtil.getAppExternalFolderPath(this)).mkdirs()
        startBindService()
    }

    private fun startBindService() {
        // If already bound, readiness is announced at once; otherwise onServiceConnected posts it
        // after binding completes.
        if (boundedToPlayerService) {
            prepareFragmentService()
        } else {
            val intent = Intent(
                    this,
                    SoundService::class.java
            )
            bindService(
                    intent, playerServiceConnectionFragment,
                    BIND_AUTO_CREATE
            )
        }
    }

    var playerServiceConnectionFragment: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // The cast assumes the service's onBind returns its PlayerLocalBinder.
            playerService = (iBinder as SoundService.PlayerLocalBinder).service
            boundedToPlayerService = true
            prepareFragmentService()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Only the flag is cleared here; playerService keeps its reference until
            // unbindSoundService runs.
            boundedToPlayerService = false
        }
    }

    private fun prepareFragmentService() {
        EventBus.getDefault().post(PlayerEvent(SoundService.PrepareFragmentSoundReadyEvent))
    }

    fun playSoundItem(soundModel: SoundModel, playPause: Boolean) {
        // Items without a mediaId or title, and calls made before the service is bound, are
        // ignored without feedback.
        if (soundModel.mediaId != null && soundModel.title != null) {
            if (isPlayerServiceInit) {
                if (this.soundModel?.mediaId?.equals(soundModel.mediaId) == true) {
                    // Same item with the player initiated: the item is toggled only when playPause
                    // is true. Same item not yet initiated: it is reset with REMOVE and started
                    // again.
                    if (isPlayerInitiated) {
                        if (playPause) {
                            startSoundWithAction(
                                    this@PlayerParentActivity,
                                    resources.getString(R.string.sound_player_ACTION_PLAY_PAUSE)
                            )
                        }
                    } else {
                        startSoundWithAction(
                                this@PlayerParentActivity,
                                resources.getString(R.string.sound_player_ACTION_REMOVE)
                        )
                        playSoundWork()
                    }
                } else {
                    // For a different item, say current mediaId "a" and requested "b" with a
                    // non-blank link, the fields are copied into the service model, REMOVE is
                    // sent, and playSoundWork starts "b". A blank link only shows a toast.
                    if (soundModel.link.isBlank()) {
                        displayToast(getString(R.string.item_no_sound))
                    } else {
                        // These assignments are skipped when the service has no model, since
                        // soundModel is then null.
                        this.soundModel?.mediaId = soundModel.mediaId
                        this.soundModel?.title = soundModel.title
                        this.soundModel?.link = soundModel.link

                        startSoundWithAction(
                                this@PlayerParentActivity,
                                resources.getString(R.string.sound_player_ACTION_REMOVE)
                        )
                        playSoundWork()
                    }
                }
            }
        }
    }

    open fun startSoundWithAction(context: Context, action: String?) {
        val intent = Intent(
                context,
                SoundService::class.java
        )
        intent.action = action
        // ContextCompat uses startForegroundService on API 26 and above and plain startService
        // below that.
        if (SoundService.showSoundNotification) {
            ContextCompat.startForegroundService(context, intent)
        } else {
            context.startService(intent)
        }
    }

    private fun playSoundWork() {
        // A local copy plays without a network check. Remote playback needs an internet
        // connection; otherwise a toast is shown and no intent is sent.
        if (!DownloadUtil.checkIfLocal(this@PlayerParentActivity, soundModel)) {
            if (InternetCheck.checkInternet(this@PlayerParentActivity)) {
                soundModel?.isLocal = false
                startSoundWithAction(
                        this@PlayerParentActivity,
                        resources.getString(R.string.sound_player_ACTION_PLAY_PAUSE)
                )
            } else displayToast(getString(R.string.noInternetConnection))
        } else {
            soundModel?.isLocal = true
            startSoundWithAction(
                    this@PlayerParentActivity,
                    resources.getString(R.string.sound_player_ACTION_PLAY_PAUSE)
            )
        }
    }

    fun stopSoundPlayer() {
        // Does nothing while unbound.
        if (isPlayerServiceInit) {
            startSoundWithAction(
                    this@PlayerParentActivity,
                    resources.getString(R.string.sound_player_ACTION_REMOVE)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinding on every resume pairs with the unbinding in onPause.
        initSoundPlayer()
    }

    override fun onPause() {
        super.onPause()
        unbindSoundService()
    }

    open fun unbindSoundService() {
        // unbindService throws when this connection is not bound, for example after an earlier
        // unbind. The exception is logged and the state is reset anyway.
        try {
            unbindService(playerServiceConnectionFragment)
        } catch (e: Exception) {
            SharedUtility.logMessage(
                    "unbindSoundService", e.toString()
            )
        }
        // Cleared so that isPlayerServiceInit reads false and the next startBindService binds
        // again.
        playerService = null
        boundedToPlayerService = false
    }

    open val isPlayerServiceInit: Boolean
        get() = playerService != null
    open val isPlayerInitiated: Boolean
        get() = playerService?.isPlayerInitiated ?: false
    open val isPlayerRunning: Boolean
        get() = playerService?.isPlayerRunning ?: false

    fun displayToast(message: String) {
        // Posting to the main looper lets this be called from any thread.
        Handler(mainLooper).post { Toast.makeText(this@PlayerParentActivity, message, Toast.LENGTH_LONG).show() }
    }
}
