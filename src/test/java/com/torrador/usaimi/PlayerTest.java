/*
 * Opens an audio page, takes its SoundView and drives SoundService through taps, notification
 * actions and direct intents, checking the ExoPlayer state, the play/pause icon, the time labels
 * and the single player notification. Every tap is followed by idle and runStartedServices so that
 * the start command sent by the view reaches the service before the player is read. player() reads
 * the field of the service that sound controls, so it is null both before playback and after the
 * service tears the player down, whether at the end of the sound or on stop. pass advances the
 * main looper so the service's time updates can refresh the labels.
 */
package com.torrador.usaimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.raldeza.SoundService;
import com.raldeza.SoundView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** J5: the SoundView on an audio page plays the item through SoundService (ExoPlayer). */
public class PlayerTest extends AudioPageTest {

    /**
     * Set by open; every test must call open before touching the view.
     */
    private SoundView view;

    private void open(String id, String title) {
        view = openAudio(id, title).requireView().findViewById(R.id.playerView);
    }

    /**
     * The same button toggles: the first tap starts, the next pauses, the next resumes.
     */
    private void tapPlay() {
        view.getIvPlayPause().performClick();
        idle();
        runStartedServices();
    }

    private ExoPlayer player() {
        return sound.get().exoPlayer;
    }

    private void playUntilReady() {
        tapPlay();
        // The ready state alone is not enough: the icon must also have switched to pause, so the
        // view has caught up with the service.
        waitFor(() -> player() != null && player().getPlaybackState() == Player.STATE_READY && icon(view.getIvPlayPause()) == R.drawable.ic_pause_button);
        assertTrue(player().getPlayWhenReady());
    }

    private static void pass(int ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static int icon(ImageView iv) {
        // Compares the resource id the drawable was created from, since two drawables from one
        // resource are not equal objects.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The player notification's action titles, e.g. "Pause Stop". */
    private String actions() {
        List<Notification> all = notifications();
        assertEquals(1, all.size());
        assertEquals("com.torrador.usaimi.ANDROID", all.get(0).getChannelId());
        StringBuilder b = new StringBuilder();
        // Titles are joined in the order of the action array, so index 1 is Stop, which
        // stopActionRemovesNotificationAndResetsView relies on.
        for (Notification.Action a : all.get(0).actions) b.append(a.title).append(' ');
        return b.toString().trim();
    }

    private void action(String intentAction) {
        // Sends the intent straight to the controlled service with startCommand, skipping the
        // notification, so backward and forward can be tested on their own.
        sound.withIntent(new Intent(main, SoundService.class).setAction(intentAction)).startCommand(0, 0);
        idle();
    }

    @Test
    public void playPauseAndPlayAgain() {
        open("1003", "Good manners with neighbours");
        playUntilReady();
        // The media URI is the sound base URL plus lectures/ and the item id with .wav.
        assertEquals(stub.soundBaseUrl() + "lectures/1003.wav", player().getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("Pause Stop", actions());
        assertTrue(view.getSeekBarTime().isEnabled());

        tapPlay();
        assertFalse(player().getPlayWhenReady());
        assertEquals(R.drawable.ic_play_button, icon(view.getIvPlayPause()));
        assertEquals("Play Stop", actions());
        // Advancing the looper 300 ms lets the pending time update refresh the labels while
        // paused: position 0:00 of a 0:01 sound.
        pass(300);
        assertEquals("0:00", view.getTvCurrentTime().getText().toString());
        assertEquals("0:01", view.getTvFullTime().getText().toString());

        tapPlay();
        assertTrue(player().getPlayWhenReady());
        assertEquals(R.drawable.ic_pause_button, icon(view.getIvPlayPause()));
        assertEquals("Pause Stop", actions());
        // At the end of the sound the player is torn down as by the stop action.
        waitFor(() -> player() == null);
        assertTrue(notifications().isEmpty());
        assertEquals(R.drawable.ic_play_button, icon(view.getIvPlayPause()));
        // On teardown the full-time label is cleared to an empty string rather than reset to 0:00.
        assertEquals("", view.getTvFullTime().getText().toString());
    }

    @Test
    public void stopActionRemovesNotificationAndResetsView() throws Exception {
        open("1003", "Good manners with neighbours");
        playUntilReady();
        tapPlay();
        pass(300);
        assertEquals("0:01", view.getTvFullTime().getText().toString());
        // actions[1] is Stop; send fires its PendingIntent and runStartedServices delivers the
        // start it causes.
        notifications().get(0).actions[1].actionIntent.send();
        runStartedServices();
        assertNull(player());
        assertTrue(notifications().isEmpty());
        assertEquals(R.drawable.ic_play_button, icon(view.getIvPlayPause()));
        assertFalse(view.getSeekBarTime().isEnabled());
        assertEquals("", view.getTvFullTime().getText().toString());
        assertEquals("", view.getTvCurrentTime().getText().toString());
    }

    @Test
    public void destroyingTheServiceEndsItsTimeUpdates() {
        open("1003", "Good manners with neighbours");
        playUntilReady();
        SoundService s = sound.get();
        // The time task stays posted on mHandler while playing; destroy must remove it so no
        // update runs after the service is gone.
        assertTrue(s.mHandler.hasCallbacks(s.mUpdateTimeTask));
        sound.destroy();
        assertFalse(s.mHandler.hasCallbacks(s.mUpdateTimeTask));
    }

    @Test
    public void backwardAndForwardStopAtTheEnds() {
        open("1003", "Good manners with neighbours");
        playUntilReady();
        // Playback has just started, so backward stops at 0 in both the service field and the
        // player.
        action(main.getString(R.string.sound_player_ACTION_BACKWARD));
        assertEquals(0, sound.get().currentPosition);
        assertEquals(0, player().getCurrentPosition());
        action(main.getString(R.string.sound_player_ACTION_FORWARD));
        // Forward stops at the duration, which is the end of the sound and so tears the player
        // down as stop does.
        assertEquals(player().getDuration(), sound.get().currentPosition);
        waitFor(() -> player() == null);
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void noSoundLinkOrNoNetworkShowsToastAndPlaysNothing() {
        // Item 1004 has no sound link, so the tap toasts and no player is created.
        open("1004", "Manners at the table");
        tapPlay();
        assertEquals(main.getString(R.string.item_no_sound), ShadowToast.getTextOfLatestToast());
        assertNull(player());

        ViewPager2 pager = top().requireView().findViewById(R.id.viewPager2);
        // Moving to page 0 without animation brings up item 1003, which has a sound; the wait
        // covers its item loading.
        pager.setCurrentItem(0, false);
        waitFor(() -> page("1003") != null && page("1003").frgVM.getAudioItem().getItemId() != null);
        view = page("1003").requireView().findViewById(R.id.playerView);
        // With no active network info the connectivity check fails, so the second tap is refused
        // before any player starts.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapPlay();
        assertEquals(main.getString(R.string.noInternetConnection), ShadowToast.getTextOfLatestToast());
        assertNull(player());
        assertTrue(notifications().isEmpty());
    }
}
