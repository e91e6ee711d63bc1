/*
 * Base for a foreground Android service that plays one sound with ExoPlayer, mirrors progress into
 * an optional SeekBar and two TextViews, and exposes a MediaSessionCompat. startPlaySound builds
 * the player from the mediaSource that a subclass's setMediaSource supplies. The listener turns
 * READY into a one-time onPlayerReady, which shows the notification and starts a 100 ms update
 * loop on mHandler, and turns ENDED into soundComplete. Notification buttons return as start
 * commands that onStartCommand dispatches. stopPlayer, onError and onDestroy release the player,
 * null exoPlayer and clear the ready flag.
 */
package com.seltalor.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.seltalor.R;
import com.seltalor.helpers.PlayerTimeUtilities;
import com.seltalor.models.PlayerEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class ISoundService extends Service {
    /**
     * Static, so every instance shares it. When it is false, onStartCommand skips setNotification,
     * showControllerInNotification does nothing, and SoundService's pause and resume skip their
     * transport calls and notification rebuilds.
     */
    public static boolean showSoundNotification = true;
    public static int player_notification_id = 2;
    public MediaSessionCompat mediaSession;
    public MediaControllerCompat mediaController;
    public ExoPlayer exoPlayer;
    public MediaSource mediaSource;
    /**
     * Limits onPlayerReady's work to once per preparation; stopPlayer, onError, onDestroy and
     * resuming from pause clear it.
     */
    private boolean onPlayerReadyCalled;

    // SeekBar - Progressbar
    public SeekBar seekBar;
    // Displaying Song current duration
    public TextView tvTimetrack;
    // Displaying Total Song duration
    public TextView tvTimeall;
    /**
     * startPlaySound creates this; the seek listener and the update task both call it, so they
     * rely on startPlaySound having run first.
     */
    public PlayerTimeUtilities utils;
    // Song's Current position
    public long currentPosition = 0;
    // Variable to hold skyforward value
    public int seekForwardTime = 10000; // 10 seconds
    // Variable to hold skybackward value
    public int seekBackwardTime = 10000; // 10 seconds

    public static String EVENT_PLAY_PAUSE = "EVENT_PLAY_PAUSE";
    public static String EVENT_STOP_PLAYER = "EVENT_STOP_PLAYER";
    /**
     * Playback speed, applied when the player is built or resumed; the update task divides
     * positions by it, so displayed times are in listening time.
     */
    public float rate = 1f;


    protected abstract void setNotification();

    public abstract void pauseSound();

    public abstract void resumeSound();

    public abstract void setMediaSource();

    public abstract void sendBroadcastPlayerPlayPause();

    public void buildPlayerNotification(){

    }

    @Override
    public void onCreate() {
        // Create a MediaSessionCompat
        mediaSession = new MediaSessionCompat(getApplicationContext(), getPackageName());

        // Use the session's MediaControllerCompat
        mediaController = mediaSession.getController();
        // The callbacks are set once here; the transport-control calls made elsewhere through
        // mediaController reach them.
        setMediaControllerCallbacks();
    }

    // Default media session callbacks; subclasses may override
    protected void setMediaControllerCallbacks() {
        // Each override only calls super, which does nothing by default, so transport calls change
        // no playback; the service's own methods do that work.
        mediaSession.setCallback(
                new MediaSessionCompat.Callback() {
                    @Override
                    public void onPlay() {
                        super.onPlay();
                    }

                    @Override
                    public void onPause() {
                        super.onPause();
                    }

                    @Override
                    public void onSkipToNext() {
                        super.onSkipToNext();
                    }

                    @Override
                    public void onSkipToPrevious() {
                        super.onSkipToPrevious();
                    }

                    @Override
                    public void onFastForward() {
                        super.onFastForward();
                    }

                    @Override
                    public void onRewind() {
                        super.onRewind();
                    }

                    @Override
                    public void onStop() {
                        super.onStop();
                    }
                });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (showSoundNotification) {
            // Runs on every start command before any action is handled, so in SoundService a
            // button press first re-posts the blank foreground notification.
            setNotification();
        }
        // With START_STICKY the system may restart the service with a null intent, which here only
        // refreshes the notification.
        if (intent != null) {
            final String action = intent.getAction();
            if (action != null) {
                if (action.equals(getResources().getString(R.string.sound_player_ACTION_PLAY_PAUSE))) {
                    play_pause_sound();
                }
                if (action.equals(getResources().getString(R.string.sound_player_ACTION_FORWARD))) {
                    mediaController.getTransportControls().fastForward();
                    // Append the appropriate action/command to your code
                    forward_sound();
                }
                if (action.equals(getResources().getString(R.string.sound_player_ACTION_BACKWARD))) {
                    mediaController.getTransportControls().rewind();
                    // Append the appropriate action/command to your code
                    backward_sound();
                }
                if (action.equals(getResources().getString(R.string.sound_player_ACTION_REMOVE))) {
                    mediaController.getTransportControls().stop();
                    // Append the appropriate action/command to your code
                    remove_player();
                }
            }
        }
        return START_STICKY;
    }

    /**
     * The UI calls this to attach its views. The listener is set here and again in startPlaySound,
     * and null views simply make their matching updates skip.
     */
    public void prepare_ui(SeekBar seekbar, TextView tvTimetrack, TextView tvTimeall) {
        this.seekBar = seekbar;
        this.tvTimetrack = tvTimetrack;
        this.tvTimeall = tvTimeall;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(customSeekBarListener);
        }
    }

    /**
     * Stops and releases the player, leaves the foreground state, and then posts EVENT_STOP_PLAYER
     * on the default EventBus.
     */
    public void remove_player() {
        stopPlayer(true);
        sendBroadcastPlayerStop();
    }

    /**
     * remove=True => Should remove notification and sound player
     * remove=False => Should remove sound player only
     * **/
    public void stopPlayer(boolean remove){
        if (remove){
            // remove only decides whether the service leaves the foreground state; the
            // notification under player_notification_id is cancelled in both cases below.
            stopForeground(true);
        }
        // Removing handler callbacks
        if (mHandler != null) {
            // Stops the 100 ms update loop so the views stop updating once the player is gone.
            mHandler.removeCallbacks(mUpdateTimeTask);
        }

        NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancel(player_notification_id);

        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
        }
        exoPlayer = null;
        onPlayerReadyCalled = false;
        // Disable seekbar interaction
        if (seekBar != null) {
            seekBar.setClickable(false);
        }
    }

    public void play_pause_sound() {
        // When player is on Playing state
        if (exoPlayer != null) {
            // The branch depends on playWhenReady, not on the playback state, so a buffering sound
            // that is set to play gets paused.
            if (exoPlayer.getPlayWhenReady()) {
                pauseSound();
            } else {
                // Resume song
                onPlayerReadyCalled = false;
                resumeSound();
            }
        } else {
            startPlaySound();
        }
    }

    /**
     * on forward
     * => add 10 seconds to the current position
     **/
    public void forward_sound() {
        if (exoPlayer != null) {
            currentPosition = exoPlayer.getCurrentPosition();
            // Clamps to the duration: at 95000 ms of 100000, adding 10000 gives 105000, which
            // exceeds it, so the seek goes to 100000.
            if ((currentPosition + seekForwardTime) <= exoPlayer.getDuration()) {
                // forward song
                currentPosition = currentPosition + seekForwardTime;
                exoPlayer.seekTo(currentPosition);
            } else {
                // forward to end position
                currentPosition = exoPlayer.getDuration();
                exoPlayer.seekTo((int) currentPosition);
            }
        }
    }

    /**
     * on backward
     * => subtract 10 seconds from the current position
     **/
    public void backward_sound() {
        if (exoPlayer != null) {
            currentPosition = exoPlayer.getCurrentPosition();
            // Clamps at zero: at 4000 ms, subtracting 10000 gives a negative value, so the seek
            // goes to 0.
            if ((currentPosition - seekBackwardTime) >= 0) {
                // backward song
                currentPosition = currentPosition - seekBackwardTime;
                exoPlayer.seekTo((int) currentPosition);
            } else {
                // backward to starting position
                currentPosition = 0;
                exoPlayer.seekTo((int) currentPosition);
            }
        }
    }

    public void startPlaySound() {
        utils = new PlayerTimeUtilities();
        // If a player already exists, the call only disables and re-attaches the seek bar.
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(this).build();
            exoPlayer.setPlaybackParameters(new PlaybackParameters(rate, 1f));

            setMediaSource();
            // If setMediaSource left mediaSource null, the player stays built but unprepared and
            // exoPlayer stays non-null, so later play_pause_sound calls go to pause or resume.
            if (mediaSource != null) {
                exoPlayer.setMediaSource(mediaSource);
                exoPlayer.prepare();
                AudioAttributes audioAttributes = (new AudioAttributes.Builder())
                        .setUsage(C.USAGE_MEDIA)
                        .setContentType(C.CONTENT_TYPE_SPEECH)
                        .build();
                // The true flag lets ExoPlayer manage audio focus for this media/speech stream.
                exoPlayer.setAudioAttributes(audioAttributes, true);
                // The listener attached next passes the coming READY state, with playWhenReady
                // set, through playStateChanges to onPlayerReady.
                exoPlayer.setPlayWhenReady(true);

            /*
             * Set state when all is downloaded and ready.
             */
                exoPlayer.addListener(playerListener);
            }
        }
        // Disable seekbar interaction while buffering
        if (seekBar != null) {
            seekBar.setClickable(false);
        }
        try {
            // Waiting Player State READY to unlock seekbar
            if (seekBar != null) {
                seekBar.setOnSeekBarChangeListener(customSeekBarListener);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void playStateChanges(boolean playWhenReady, int playbackState) {
        // Only these two combinations act; paused, buffering and idle states are ignored.
        if (playWhenReady && playbackState == Player.STATE_READY) {
            onPlayerReady();
        } else if (playWhenReady && playbackState == Player.STATE_ENDED) {
            soundComplete();
        }
    }

    public void soundComplete() {
        // Rewinds to the start without changing playWhenReady; SoundService overrides this to
        // remove the player instead.
        exoPlayer.seekTo(0L);
    }

    public void showControllerInNotification() {
        if (showSoundNotification) {
            mediaController.getTransportControls().play();
            buildPlayerNotification();
        }
    }

    public Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (exoPlayer != null) {
                // State changes read playWhenReady from the player, and play/pause changes read
                // the state, so becoming READY and being set to play reach onPlayerReady in either
                // order.
                playStateChanges(exoPlayer.getPlayWhenReady(), playbackState);
            }
        }

        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            if (exoPlayer != null) {
                playStateChanges(playWhenReady, exoPlayer.getPlaybackState());
            }
        }

        public void onPlayerError(PlaybackException e) {
            // An error can reach onError through both callbacks, and onPlayerErrorChanged also
            // fires with null when the error clears. onError skips the toast for null, and a
            // repeat call finds exoPlayer already null.
            onError(e);
        }

        @Override
        public void onPlayerErrorChanged(PlaybackException error) {
            onError(error);
        }
    };

    //This method will be called only once
    public void onPlayerReady() {
        // playStateChanges calls this on every READY while set to play; the flag limits the work
        // to the first such call after each preparation or resume, so the update loop is not
        // queued again each time.
        if (!onPlayerReadyCalled) {
            onPlayerReadyCalled = true;

            showControllerInNotification();

            // Enable seekbar interaction when player is Ready
            if (seekBar != null) {
                seekBar.setClickable(true);
            }

            try {
                // Update the seekbar
                currentPosition = exoPlayer.getCurrentPosition();
                exoPlayer.seekTo(currentPosition);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            updateSeekBar();
            sendBroadcastPlayerPlayPause();
        }
    }

    // Change seekbar progress when user change that
    public SeekBar.OnSeekBarChangeListener customSeekBarListener = new SeekBar.OnSeekBarChangeListener() {

        // When touch begin
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // remove handlers
            if (mHandler != null) {
                // Stops the update loop during a drag so the task does not overwrite the position
                // the user is choosing.
                mHandler.removeCallbacks(mUpdateTimeTask);
            }
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            //Do nothing
        }

        // When touch end
        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            if (exoPlayer != null) {
                try {
                    // We seek to specific second base on the seekbar progress
                    long totalDuration = exoPlayer.getDuration();
                    // The bar's progress is read as a percentage, so 25 on a 200500 ms duration
                    // seeks to 50000 ms.
                    int currentPosition = utils.progressToTimer(bar.getProgress(), totalDuration);
                    exoPlayer.seekTo(currentPosition);
                    // update timer progress again
                    updateSeekBar();
                } catch (Exception iAE) {
                    // perform an action, if required
                }
            }
        }

    };

    // Release the player and remove it on playback error
    public void onError(PlaybackException e) {
        if (e != null) {
            Toast.makeText(getApplicationContext(), e.getMessage() + " " + e.getErrorCodeName(), Toast.LENGTH_SHORT).show();
        }
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
        }
        exoPlayer = null;
        onPlayerReadyCalled = false;
        // The release above turns remove_player's own release into a no-op; it still leaves the
        // foreground, cancels the notification, stops the loop and posts EVENT_STOP_PLAYER.
        remove_player();
    }

    // on destroy service State
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The update task posts itself again every 100 ms, so it is removed or it outlives the
        // service.
        if (mHandler != null) {
            mHandler.removeCallbacks(mUpdateTimeTask);
        }
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
        }
        exoPlayer = null;
        onPlayerReadyCalled = false;
        mediaSession.release();
    }

    /**
     * Created on the thread that constructs the service, normally the main thread, so the update
     * task can touch the views.
     */
    public Handler mHandler = new Handler();
    // Update timer progress again
    public void updateSeekBar() {
        if (mHandler != null) {
            // Each call queues another run of the task; removeCallbacks clears all queued runs of
            // it at once.
            mHandler.postDelayed(mUpdateTimeTask, 100);
        }
    }

    //Background Runnable thread
    public Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            if (exoPlayer != null) {
                // Positions are divided by rate, so a 60000 ms sound at rate 2 shows "0:30" as its
                // total.
                long totalDuration = (long) (exoPlayer.getDuration()/ rate);
                long currentDuration = (long) (exoPlayer.getCurrentPosition()/ rate);

                // Displaying Total Duration time

                if (totalDuration != 1) {
                    // Displaying total duration
                    if (tvTimeall != null) {
                        tvTimeall.setText("" + utils.milliSecondsToTimer(totalDuration));
                    }

                    // Displaying time completed playing
                    if (tvTimetrack != null) {
                        tvTimetrack.setText("" + utils.milliSecondsToTimer(currentDuration));
                    }
                }

                // Updating progress bar
                int progress = utils.getProgressPercentage(currentDuration, totalDuration);
                if (seekBar != null) {
                    seekBar.setProgress(progress);
                }
            }
            // Running this thread after 100 milliseconds
            if (mHandler != null) {
                // The task re-posts itself even when exoPlayer is null, so the loop keeps running
                // until a removeCallbacks call stops it.
                mHandler.postDelayed(this, 100);
            }
        }
    };

    private void sendBroadcastPlayerStop() {
        PlayerEvent event = new PlayerEvent(EVENT_STOP_PLAYER);
        EventBus.getDefault().post(event);
    }

    /**
     * The file is opened here and closed again, so openedUri is non-null only when opening
     * succeeded; otherwise this returns null. The factory hands out a new instance on every call.
     */
    public MediaSource getMediaSourceFromFileUri(Uri uri){
        // Produces DataSource instances through which media data is loaded.
        final DataSpec dataSpec = new DataSpec(uri);
        // This instance is opened only to probe the file and is closed below; the media source
        // reads through the separate FileDataSource instances the factory creates.
        final FileDataSource fileDataSource = new FileDataSource();
        try {
            fileDataSource.open(dataSpec);
        } catch (FileDataSource.FileDataSourceException e) {
            e.printStackTrace();
        }

        DataSource.Factory factory = new DataSource.Factory() {
            @Override
            public DataSource createDataSource() {
                return new FileDataSource();
            }
        };

        Uri openedUri = fileDataSource.getUri();
        DataSourceUtil.closeQuietly(fileDataSource);
        // This is the MediaSource representing the media to be played.
        if (openedUri != null) {
            MediaItem mediaItem = MediaItem.fromUri(openedUri);
            return new ProgressiveMediaSource.Factory(factory).createMediaSource(mediaItem);
        }
        return null;
    }

    public boolean isPlayerInitiated() {
        return exoPlayer != null;
    }

    /**
     * True while a player exists and is set to play, even during buffering; SoundService uses it
     * to choose between the pause and play buttons.
     */
    public boolean isPlayerRunning() {
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

}
