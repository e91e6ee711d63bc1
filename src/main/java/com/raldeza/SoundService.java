/*
 * Plays one sound, described by a SoundModel, inside an Android foreground service by filling in
 * the hooks ISoundService leaves abstract. setMediaSource chooses between a local file and an HTTP
 * stream, and the base class builds the ExoPlayer around whichever source it picks.
 * buildPlayerNotification rebuilds the media notification from the current play state whenever
 * pause, resume or the base ready handler asks. Its buttons send intents back to this service,
 * where onStartCommand dispatches them. Clients bind through PlayerLocalBinder to reach the
 * instance and its SoundModel.
 */
package com.raldeza;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import com.torrador.usaimi.R;
import com.torrador.usaimi.ui.Splash;
import com.torrador.usaimi.utils.MyUtil;
import com.zenvitor.utilities.LanguageUtil;
import com.zenvitor.utilities.NotificationUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.seltalor.models.PlayerEvent;
import com.seltalor.services.ISoundService;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SoundService extends ISoundService {

    public static String PrepareFragmentSoundReadyEvent = "PrepareFragmentSoundReadyEvent";

    NotificationUtils mNotificationUtils;

    /**
     * setMediaSource reads this model's local flag, title, media id and link, so callers fill it
     * through getSoundModel before playback starts.
     */
    private SoundModel soundModel = new SoundModel();
    /**
     * onBind returns this on every call; a bound client casts it to PlayerLocalBinder and calls
     * getService to work with this instance directly.
     */
    public final IBinder localBinder = new PlayerLocalBinder();

    public class PlayerLocalBinder extends Binder {
        public SoundService getService() {
            return SoundService.this;
        }
    }

    public SoundModel getSoundModel() {
        return soundModel;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return localBinder;
    }

    @Override
    protected void setNotification() {
        // Posts a blank notification under player_notification_id to put the service in the
        // foreground; buildPlayerNotification reuses the same id, so its notification replaces
        // this one.
        mNotificationUtils = new NotificationUtils(this);
        Notification notification = new NotificationCompat.Builder(getApplicationContext(), NotificationUtils.ANDROID_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle("")
                .setContentText("")
                .build();
        startForeground(player_notification_id, notification);
    }

    private PendingIntent getOpenAppPendingIntent() {
        Intent intent = new Intent(this, Splash.class);
        return PendingIntent.getActivity(this, 0, intent, 0);
    }

    @Override
    public void setMediaSource() {
        // A local sound is read from the path MyUtil builds from its title and media id.
        // getMediaSourceFromFileUri may return null, and startPlaySound then builds a player it
        // never prepares.
        if (soundModel.isLocal()){
            File file = new File(MyUtil.getSoundFilePath(this, soundModel.getTitle(), soundModel.getMediaId()));
            mediaSource = this.getMediaSourceFromFileUri(Uri.fromFile(file));
        }else {
            // This is the MediaSource representing the media to be played.
            DataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(soundModel.getLink()));
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        }
    }

    @Override
    public void buildPlayerNotification() {

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NotificationUtils.ANDROID_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_stat_name))
                .setWhen(System.currentTimeMillis())
                .setLights(Color.BLUE, 500, 500)
                .setContentIntent(getOpenAppPendingIntent());

        notificationBuilder.setContentIntent(getOpenAppPendingIntent());

        notificationBuilder.setContentText(soundModel.getTitle().trim());

        // The actions are added in a fixed order, play/pause first and stop second, and the
        // compact-view indices 0 and 1 below refer to that order.
        addNotificationsActions(notificationBuilder);
        mediaSession.setActive(true);
        MediaStyle mediaStyle = new MediaStyle();
        mediaStyle.setShowActionsInCompactView(0,1)
                .setMediaSession(mediaSession.getSessionToken());
        notificationBuilder.setStyle(mediaStyle);

        // Show Notification
        Notification notification = notificationBuilder.build();
        startForeground(player_notification_id, notification);
    }

    private void addNotificationsActions(NotificationCompat.Builder notificationBuilder) {
        // The button shows the state isPlayerRunning reports at build time, so callers must change
        // playWhenReady before rebuilding.
        if (isPlayerRunning()) {
            notificationBuilder.addAction(generateAction(android.R.drawable.ic_media_pause,
                    LanguageUtil.getLocaleString(this, R.string.sound_notification_pause), getResources().getString(R.string.sound_player_ACTION_PLAY_PAUSE)));
        } else {
            notificationBuilder.addAction(generateAction(android.R.drawable.ic_media_play,
                    LanguageUtil.getLocaleString(this, R.string.sound_notification_play), getResources().getString(R.string.sound_player_ACTION_PLAY_PAUSE)));
        }
        notificationBuilder.addAction(generateAction(R.drawable.ic_close_outline, LanguageUtil.getLocaleString(this, R.string.sound_notification_stop), getResources().getString(R.string.sound_player_ACTION_REMOVE)));
    }

    private NotificationCompat.Action generateAction(int icon, String title, String intentAction) {
        // Each button targets this service class with its own action, so a press arrives in the
        // base onStartCommand, which compares the action with the same string resources.
        Intent intent = new Intent(getApplicationContext(), this.getClass());
        intent.setAction(intentAction);
        // Both buttons use request code 0, but their intents differ in action, so Android keeps
        // them as separate PendingIntents; FLAG_UPDATE_CURRENT updates an existing matching one.
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Action.Builder(icon, title, pendingIntent).build();
    }

    // pause the audio play
    @Override
    public void pauseSound() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            // The transport call reaches a session callback that only calls super. The rebuild,
            // done after playWhenReady became false, swaps the pause button for play.
            if (showSoundNotification){
                mediaController.getTransportControls().pause();
                buildPlayerNotification();
            }
            // This is posted even when the notification is hidden. resumeSound does not post it
            // and leaves the event to onPlayerReady once the player reports READY again.
            sendBroadcastPlayerPlayPause();
        }
    }

    // resume the audio play
    @Override
    public void resumeSound() {
        if (exoPlayer != null) {
            // Reapplies the current rate so that a rate changed while paused takes effect on
            // resume; the pitch argument 1f leaves pitch unchanged.
            exoPlayer.setPlaybackParameters(new PlaybackParameters(rate, 1f));
            exoPlayer.setPlayWhenReady(true);
            if (showSoundNotification){
                mediaController.getTransportControls().play();
                buildPlayerNotification();
            }
        }
    }

    @Override
    public void soundComplete() {
        // Replaces the base rewind: reaching the end stops the player, leaves the foreground state
        // and posts EVENT_STOP_PLAYER.
        remove_player();
    }

    @Override
    public void sendBroadcastPlayerPlayPause() {
        // The event carries only its type; media_id stays empty and isLoading stays false.
        PlayerEvent event = new PlayerEvent(ISoundService.EVENT_PLAY_PAUSE);
        EventBus.getDefault().post(event);
    }
}
