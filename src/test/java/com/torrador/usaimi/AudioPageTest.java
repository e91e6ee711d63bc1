/*
 * Adds to AppTest the tap path from the Audios tab to one audio's details page, plus a lookup of
 * that page inside the item pager. openAudio starts the app and taps two category rows, then
 * openFromList taps the titled row and waits until the page for the id is resumed and its view
 * model holds the item. Each tap first waits for its row, because lists fill from network answers
 * on other threads. Through @Config, every subclass also gets RealTimeAudioTrack, which ties the
 * reported play head to the looper clock.
 */
package com.torrador.usaimi;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrador.usaimi.ItemsViewPager.ItemsPagerFragment;
import com.torrador.usaimi.ui.fragments.AudioDetailsFrg;
import com.torrador.usaimi.utils.MyConstants;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/** The walk to an audio page that PlayerTest and DownloadTest share. */
@Config(shadows = AudioPageTest.RealTimeAudioTrack.class)
abstract class AudioPageTest extends AppTest {

    /**
     * Robolectric's AudioTrack counts every frame written as played at once; a device plays them in
     * real time. This one moves its play head with the clock while playing, as a device does.
     */
    @Implements(AudioTrack.class)
    public static class RealTimeAudioTrack extends ShadowAudioTrack {
        @RealObject AudioTrack track;
        /**
         * Frames counted as played so far.
         */
        private long played;
        /**
         * Uptime in ms when played was last brought up to date.
         */
        private long last;

        @Implementation
        protected void play() {
            super.play();
            // last is reset on play so that time spent before playing is never counted as
            // playback.
            last = SystemClock.uptimeMillis();
        }

        @Implementation
        protected void flush() {
            super.flush();
            // After a flush the written data is gone, so the play head restarts at 0.
            played = 0;
        }

        @Implementation
        protected int getPlaybackHeadPosition() {
            long now = SystemClock.uptimeMillis();
            // Elapsed ms × sample rate / 1000 gives frames: 250 ms at 44100 Hz adds 11025.
            // Multiplying first keeps short gaps from truncating to zero.
            if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) played += (now - last) * track.getSampleRate() / 1000;
            last = now;
            // The play head never passes what the base shadow counts as written, so it stalls when
            // writing falls behind.
            played = Math.min(played, super.getPlaybackHeadPosition());
            return (int) played;
        }
    }

    /** Audios tab, Lectures (main 1), Manners (one child, 121), then taps the item titled title. */
    protected AudioDetailsFrg openAudio(String id, String title) {
        startApp();
        // A null text matches the first row that has a holder, which is the first entry of the
        // tab.
        clickRow(null);
        clickRow("Manners");
        return openFromList(id, title);
    }

    /** Taps the item titled title in the audio list on top. */
    protected AudioDetailsFrg openFromList(String id, String title) {
        clickRow(title);
        // The page is in the pager before its item arrives, so the wait also needs the view
        // model's item id.
        waitFor(() -> page(id) != null && page(id).frgVM.getAudioItem().getItemId() != null);
        return page(id);
    }

    private void clickRow(String text) {
        waitFor(() -> findRow(text) != null);
        findRow(text).performClick();
        idle();
    }

    private View findRow(String text) {
        RecyclerView rv = top().requireView().findViewById(R.id.rv);
        // No adapter yet means the list has not loaded; returning null keeps waitFor polling.
        if (rv.getAdapter() == null) return null;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = row(rv, i);
            // Matches on the row's visible texts, so a title that is in the row but hidden does
            // not match.
            if (h != null && (text == null || texts(h.itemView).contains(text))) return h.itemView;
        }
        return null;
    }

    protected AudioDetailsFrg page(String id) {
        // ViewPager2 keeps off-screen pages below RESUMED, so the isResumed check below picks only
        // the page on screen.
        if (!(top() instanceof ItemsPagerFragment)) return null;
        for (Fragment f : top().getChildFragmentManager().getFragments()) {
            if (f instanceof AudioDetailsFrg && f.isResumed() && id.equals(f.requireArguments().getString(MyConstants.Item_Details_Id_Key))) {
                return (AudioDetailsFrg) f;
            }
        }
        return null;
    }
}
