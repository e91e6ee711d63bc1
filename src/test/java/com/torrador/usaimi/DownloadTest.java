/*
 * Walks item 1003's audio page through download, progress, delete and cancel, reading which icons
 * show. Clicks on the page only record startService intents, so each step calls runStartedServices
 * to run DownloadService and SoundService. Gate subscribes to the app's download events on
 * EventBus and blocks the download thread once the body starts arriving. That lets a cancel arrive
 * while the download is still running. Files are found through MyUtil.getSoundFilePath, and
 * notifications through the URL tag with id 1.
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
import android.net.Uri;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.Download.IDownload;
import com.Download.IDownloadService;
import com.google.android.exoplayer2.Player;
import com.raldeza.SoundView;
import com.torrador.usaimi.services.DownloadService;
import com.torrador.usaimi.ui.fragments.AudioDetailsFrg;
import com.torrador.usaimi.utils.MyUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** J7: download, show progress, delete and cancel an item's sound file. */
public class DownloadTest extends AudioPageTest {
    /**
     * Shared by the row tap and the file path, so the file checked is the one named after this
     * item.
     */
    private static final String TITLE = "Good manners with neighbours";

    private View v(AudioDetailsFrg frg, int id) {
        return frg.requireView().findViewById(id);
    }

    private File file() {
        return new File(MyUtil.getSoundFilePath(main, TITLE, "1003"));
    }

    /** Which of download icon, progress ring and delete icon shows. */
    private String shown(AudioDetailsFrg frg) {
        // Each visible view adds its word, and tests compare the whole string, so two views at
        // once, e.g. "progress delete", fail an exact check.
        return (v(frg, R.id.ivDownload).getVisibility() == View.VISIBLE ? "download " : "")
                + (v(frg, R.id.lnrDownloadProgress).getVisibility() == View.VISIBLE ? "progress " : "")
                + (v(frg, R.id.ivDelete).getVisibility() == View.VISIBLE ? "delete" : "");
    }

    private ShadowNotificationManager nm() {
        return shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void downloadPlaysFromTheFileAndDeleteRemovesIt() {
        AudioDetailsFrg frg = openAudio("1003", TITLE);
        assertEquals("download ", shown(frg));
        v(frg, R.id.ivDownload).performClick();
        idle();
        // Delivers the DownloadService intent the click sent; without it nothing would download.
        runStartedServices();
        waitFor(() -> shown(frg).equals("delete"));
        // The full length, together with no .part file, shows the body was written completely and
        // the partial file is gone.
        assertEquals(16044, file().length());
        assertFalse(new File(file().getPath() + ".part").exists());
        // The finished notification is tagged with the URL, while the untagged id 1 progress
        // notification must have been cancelled.
        Notification done = nm().getNotification(url(), 1);
        assertEquals("Downloaded " + TITLE, done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(nm().getNotification(1)); // the progress notification

        SoundView player = frg.requireView().findViewById(R.id.playerView);
        player.getIvPlayPause().performClick();
        idle();
        runStartedServices();
        // Play is pressed after the download, so SoundService gets the start intent and the player
        // reaches READY.
        waitFor(() -> sound.get().exoPlayer != null && sound.get().exoPlayer.getPlaybackState() == Player.STATE_READY);
        // The player's item is the local file URI, not the network address.
        assertEquals(Uri.fromFile(file()).toString(), sound.get().exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());

        // Back to the list and in again: the page finds the file.
        main.onBackPressed();
        idle();
        // Reopening builds a new page, which must find the downloaded file on its own and show
        // delete.
        AudioDetailsFrg again = openFromList("1003", TITLE);
        assertEquals("delete", shown(again));
        v(again, R.id.ivDelete).performClick();
        idle();
        assertFalse(file().exists());
        assertEquals("download ", shown(again));
    }

    /** Holds the download thread once the body starts arriving, until opened. */
    public static class Gate {
        /**
         * reached tells the test the event came; open lets the download thread go on.
         */
        final CountDownLatch reached = new CountDownLatch(1);
        final CountDownLatch open = new CountDownLatch(1);

        /**
         * Subscribers run on the posting thread unless told otherwise, so the await below blocks
         * the download thread itself.
         */
        @Subscribe
        public void onDownload(IDownload.DownloadEvent e) throws InterruptedException {
            if ("0".equals(e.getStatus())) {
                reached.countDown();
                // The 10 s bound lets the thread go on even when a test never opens the gate.
                open.await(10, TimeUnit.SECONDS);
            }
        }
    }

    /** Starts the download from the page and returns once it is running, held by a gate. */
    private Gate startHeld(AudioDetailsFrg frg) {
        Gate gate = new Gate();
        EventBus.getDefault().register(gate);
        v(frg, R.id.ivDownload).performClick();
        idle();
        runStartedServices();
        // Both are needed: the gate proves the thread is held, and "progress " proves the page has
        // switched its icons.
        waitFor(() -> gate.reached.getCount() == 0 && shown(frg).equals("progress "));
        assertTrue(IDownloadService.isInDownloading(main, url()));
        return gate;
    }

    private boolean downloadSent() {
        // Reads the started intents without taking them off the queue. The test that uses this
        // never calls runStartedServices, so any DownloadService intent would still be listed.
        for (Intent i : shadowOf(main.getApplication()).getAllStartedServices()) {
            if (i.getComponent().getClassName().equals(DownloadService.class.getName())) return true;
        }
        return false;
    }

    private String url() {
        // The address the app downloads item 1003 from.
        return stub.soundBaseUrl() + "lectures/1003.wav";
    }

    @Test
    public void cancelledDownloadLeavesNoFile() {
        AudioDetailsFrg frg = openAudio("1003", TITLE);
        // The first pass cancels the item and the second cancels all. Both use the same page, so
        // the second pass also shows the page can download again after a cancel.
        for (int i = 0; i < 2; i++) {
            Gate gate = startHeld(frg);
            if (i == 0) DownloadService.sendCancelItem(main, url());
            else DownloadService.sendCancelAll(main);
            runStartedServices();
            // The gate opens only after the cancel has been delivered, so the held thread resumes
            // with the cancel already in place.
            gate.open.countDown();
            waitFor(() -> shown(frg).equals("download "));
            // Unregistering keeps this pass's gate from holding the next pass's download.
            EventBus.getDefault().unregister(gate);
            assertFalse(IDownloadService.isInDownloading(main, url()));
            assertFalse(file().exists());
            assertFalse(new File(file().getPath() + ".part").exists());
        }
        // Neither cancel may leave a finished notification.
        assertNull(nm().getNotification(url(), 1));
    }

    @Test
    public void noSoundLinkOrNoNetworkShowsToastAndDownloadsNothing() {
        // Item 1004 has no sound link, so the tap must only show a toast and send no intent.
        AudioDetailsFrg frg = openAudio("1004", "Manners at the table");
        v(frg, R.id.ivDownload).performClick();
        idle();
        assertEquals(main.getString(R.string.item_no_sound), ShadowToast.getTextOfLatestToast());
        assertFalse(downloadSent());

        ViewPager2 pager = top().requireView().findViewById(R.id.viewPager2);
        // Jumps without animation to page 0, item 1003, which does have a sound link.
        pager.setCurrentItem(0, false);
        waitFor(() -> page("1003") != null && page("1003").frgVM.getAudioItem().getItemId() != null);
        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        v(page("1003"), R.id.ivDownload).performClick();
        idle();
        assertEquals(main.getString(R.string.noInternetConnection), ShadowToast.getTextOfLatestToast());
        assertFalse(downloadSent());
    }
}
