/*
 * Opens item pages from a tab's Selections list, a search result or the favourites list, then
 * checks their view counts, player, read text, sharing, favourites, notes and the video clip.
 * Every path ends in the pager fragment from top(). page() waits until the current page shows a
 * given title and returns it, and swipe() fake-drags one page on. Server view counts are read
 * straight from MediaApiStub's JSON over HTTP. Local state is read through MainActivity,
 * MyAppUserData and the note dialog's view model.
 */
package com.torrador.usaimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torrador.usaimi.ItemsViewPager.ItemsPagerFragment;
import com.torrador.usaimi.Search.SearchFrgVM;
import com.torrador.usaimi.UserDataPager.UserDataPagerFragment;
import com.torrador.usaimi.data.local.Entity.UserNote;
import com.torrador.usaimi.ui.dialogs.NoteDgFrg;
import com.torrador.usaimi.ui.fragments.AudioDetailsFrg;
import com.torrador.usaimi.ui.fragments.AudioListFrg;
import com.torrador.usaimi.ui.fragments.AudioTxtDetailsFrg;
import com.torrador.usaimi.ui.fragments.VideoDetailsFrg;
import com.torrador.usaimi.utils.MyAppUserData;
import com.zenvitor.ui.adapters.GenericRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J4, J6, J8, J9, J10, J13: the item pages reached from the lists. */
public class ItemPageTest extends AppTest {

    /** Taps row {@code position} of the list {@code host} shows, once the list has it. */
    private void tapRow(Fragment host, int position) {
        // Waits for the view and the row together, because the list fills asynchronously and the
        // host's view may not exist yet.
        waitFor(() -> host.getView() != null && row(host.requireView().findViewById(R.id.rv), position) != null);
        row(host.requireView().findViewById(R.id.rv), position).itemView.performClick();
        idle();
    }

    /** Opens the selections list of the Audios (or Videos) tab and taps its first item. */
    private void openSelection(int tab) {
        startApp();
        main.findViewById(tab).performClick();
        idle();
        // Row 2 of the tab's list is Selections.
        tapRow(top(), 2);
        tapRow(top(), 0);
        assertTrue(top() instanceof ItemsPagerFragment);
    }

    /** Searches the word from the Audios tab's search bar and, once the results have settled, taps the first. */
    private void openSearchResult(String word) {
        startApp();
        top().requireView().findViewById(R.id.lSearch).performClick();
        idle();
        Fragment search = top();
        ((EditText) search.requireView().findViewById(R.id.ed_search)).setText(word);
        search.requireView().findViewById(R.id.ivSearch).performClick();
        SearchFrgVM vm = new ViewModelProvider(search).get(SearchFrgVM.class);
        RecyclerView rv = search.requireView().findViewById(R.id.rv);
        // The results count as settled when the view model's ids list matches the adapter count
        // and no page is loading, so the pager opens with the whole list.
        waitFor(() -> row(rv, 0) != null && vm.getItemsIdsList().size() == rv.getAdapter().getItemCount()
                && !((GenericRecyclerViewAdapter<?>) rv.getAdapter()).isPagingLoading());
        tapRow(search, 0);
        assertTrue(top() instanceof ItemsPagerFragment);
    }

    private ViewPager2 pager() {
        return top().requireView().findViewById(R.id.viewPager2);
    }

    /** The details page the pager shows now, once its title is on screen. */
    private <T extends Fragment> T page(Class<T> type, String title) {
        waitFor(() -> {
            // FragmentStateAdapter tags its fragments "f" plus the item id, which by default is
            // the position.
            Fragment f = top().getChildFragmentManager().findFragmentByTag("f" + pager().getCurrentItem());
            return type.isInstance(f) && f.getView() != null && texts(f.requireView()).toString().contains(title);
        });
        return type.cast(top().getChildFragmentManager().findFragmentByTag("f" + pager().getCurrentItem()));
    }

    /** Drags the pager one page on, as a finger does. */
    private void swipe() {
        ViewPager2 vp = pager();
        int from = vp.getCurrentItem();
        vp.beginFakeDrag();
        // A negative drag moves to the next page left to right; in right-to-left layouts the next
        // page lies the other way, so the sign flips. 0.6 of the width passes halfway, so the
        // release settles on the next page.
        vp.fakeDragBy((vp.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 0.6f : -0.6f) * vp.getWidth());
        vp.endFakeDrag();
        // Waits until the pager settles; only then is getCurrentItem final.
        waitFor(() -> vp.getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
        assertEquals(from + 1, vp.getCurrentItem());
    }

    private static void click(Fragment f, int id) {
        f.requireView().findViewById(id).performClick();
        idle();
    }

    private static int icon(Fragment f) {
        // Which drawable resource the favourite icon was created from.
        return shadowOf(((ImageView) f.requireView().findViewById(R.id.ivFav)).getDrawable()).getCreatedFromResId();
    }

    private static int views(String path) throws Exception {
        try (InputStream in = new URL(stub.apiBaseUrl() + path).openStream()) {
            // Takes the first "views" number in the JSON, so the path must name a single item.
            Matcher m = Pattern.compile("\"views\":(\\d+)").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(m.find());
            return Integer.parseInt(m.group(1));
        }
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first, returning the first view of the type.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    private static String html(Fragment f) {
        // The HTML the page last handed to its WebView.
        return shadowOf(find(f.requireView().findViewById(R.id.audioDetailsWebV), WebView.class)).getLastLoadDataWithBaseURL().data;
    }

    /** The text of the ACTION_SEND the app offered through a chooser. */
    private String shared() {
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void audioPageCountsItsViewOnceShowsTitleAndPlayerAndSwipesToNeighbour() throws Exception {
        int before = views("pgsounds/1/show/1001");
        openSelection(R.id.navigationAudiosTitle);
        AudioDetailsFrg first = page(AudioDetailsFrg.class, "Faith and deeds");
        assertEquals("1001", first.getSoundModel().getMediaId());
        assertTrue(first.getSoundModel().getLink().endsWith("/sound/lectures/1001.wav"));
        // Opening the page marks the audio as viewed locally.
        assertTrue(MyAppUserData.isAudioViewed("1001"));
        swipe();
        page(AudioDetailsFrg.class, "Patience in hardship");
        int counted = views("pgsounds/1/show/1001");
        // The server count rises by one for the first view.
        assertEquals(before + 1, counted);
        // Seen before: show/{id}, no view counted.
        main.onBackPressed();
        idle();
        assertTrue(top() instanceof AudioListFrg);
        tapRow(top(), 0);
        page(AudioDetailsFrg.class, "Faith and deeds");
        assertEquals(counted, views("pgsounds/1/show/1001"));
    }

    @Test
    public void readShowsTheContentAndColoursTheSearchWord() {
        openSelection(R.id.navigationAudiosTitle);
        click(page(AudioDetailsFrg.class, "Faith and deeds"), R.id.lRead);
        assertTrue(top() instanceof AudioTxtDetailsFrg);
        assertTrue(texts(top().requireView()).contains("Faith and deeds"));
        assertTrue(html(top()).contains("Faith is shown in <i>deeds</i>"));
        // With no search word, no highlight colour appears in the HTML.
        assertFalse(html(top()).contains("#f3154a"));

        openSearchResult("times");
        click(page(AudioDetailsFrg.class, "Patience in hardship"), R.id.lRead);
        assertTrue(top() instanceof AudioTxtDetailsFrg);
        // The found word is wrapped in a coloured font tag; the HTML is the failure message.
        assertTrue(html(top()), html(top()).matches("(?s).*<font\\s+color='#f3154a'\\s*>\\s*times</font>.*"));
    }

    @Test
    public void shareOffersTheAudioAndTheVideoText() {
        // "patience" finds one audio and one video, in either order.
        openSearchResult("patience");
        click(page(Fragment.class, "atience"), R.id.ivShare);
        String first = shared();
        swipe();
        click(page(Fragment.class, "atience"), R.id.ivShare);
        String second = shared();
        // The shared texts are told apart by their opening words, since the results may come in
        // either order.
        String audio = first.startsWith("Patience") ? first : second, video = audio == first ? second : first;
        assertEquals("Patience in hardship" + main.getString(R.string.share_audio_text), audio);
        assertTrue(video, video.startsWith("A story of patience") && video.contains("A man who kept his patience.")
                && video.endsWith("\nhttps://www.youtube.com/watch?v=stubclip005"));
    }

    @Test
    public void favouriteSwitchesBothWaysAndRemovalLeavesTheFavouritesList() {
        openSelection(R.id.navigationAudiosTitle);
        AudioDetailsFrg p = page(AudioDetailsFrg.class, "Faith and deeds");
        assertEquals(R.drawable.ic_fav_file, icon(p));
        click(p, R.id.ivFav);
        assertEquals(R.drawable.ic_favorite, icon(p));
        // The favourite is stored, not just shown.
        assertNotNull(main.getFavorite("1001"));

        main.findViewById(R.id.navigationUserdataTitle).performClick();
        idle();
        UserDataPagerFragment userData = (UserDataPagerFragment) top();
        click(userData, R.id.tvTabFavorites);
        // The favourites list is the user-data pager's page at position 1.
        Fragment favourites = userData.getChildFragmentManager().findFragmentByTag("f1");
        tapRow(favourites, 0);
        p = page(AudioDetailsFrg.class, "Faith and deeds");
        assertEquals(R.drawable.ic_favorite, icon(p));
        click(p, R.id.ivFav);
        assertEquals(R.drawable.ic_fav_file, icon(p));
        assertNull(main.getFavorite("1001"));
        main.onBackPressed();
        idle();
        // The favourites list has dropped the removed item by the time the user returns to it.
        assertEquals(0, ((RecyclerView) favourites.requireView().findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    private NoteDgFrg openNote(Fragment page) {
        click(page, R.id.ivNote);
        return (NoteDgFrg) main.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private static void fill(NoteDgFrg dg, String title, String desc) {
        ((EditText) dg.requireView().findViewById(R.id.edTitle)).setText(title);
        ((EditText) dg.requireView().findViewById(R.id.edDesc)).setText(desc);
        dg.requireView().findViewById(R.id.tvSave).performClick();
        idle();
    }

    private static String alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void noteIsInsertedThenUpdatedAndBlankFieldsAreRefused() {
        openSelection(R.id.navigationAudiosTitle);
        AudioDetailsFrg p = page(AudioDetailsFrg.class, "Faith and deeds");
        NoteDgFrg dg = openNote(p);
        // A title of spaces alone is refused, so blank checks must ignore whitespace.
        fill(dg, "  ", "Some words");
        assertEquals(main.getString(R.string.enter_note_title), alert());
        fill(dg, "A title", " ");
        assertEquals(main.getString(R.string.enter_note_desc), alert());
        // Neither refusal saved anything.
        assertNull(dg.frgVM.loadNote("1001"));
        fill(dg, "A title", "Some words");
        assertEquals(main.getString(R.string.note_saved), ShadowToast.getTextOfLatestToast());
        // A successful save closes the dialog.
        assertFalse(dg.isAdded());
        UserNote saved = dg.frgVM.loadNote("1001");
        assertEquals("Some words", saved.getNoteDesc());
        // The note keeps the item's main category along with its text.
        assertEquals("1", saved.getItemMainCategoryId());

        dg = openNote(p);
        // Reopening loads the saved note, and the second save must update the same row, which the
        // id check below proves.
        assertEquals("A title", ((EditText) dg.requireView().findViewById(R.id.edTitle)).getText().toString());
        fill(dg, "A title", "Other words");
        assertEquals(main.getString(R.string.note_saved), ShadowToast.getTextOfLatestToast());
        UserNote updated = dg.frgVM.loadNote("1001");
        assertEquals(saved.getId(), updated.getId());
        assertEquals("Other words", updated.getNoteDesc());
    }

    @Test
    public void videoPageShowsTitleCuesTheClipAndSwipesToNeighbour() throws Exception {
        int before = views("pgclips/1/show/2001");
        openSelection(R.id.navigationVideosTitle);
        VideoDetailsFrg first = page(VideoDetailsFrg.class, "Mercy to parents");
        assertEquals(before + 1, views("pgclips/1/show/2001"));
        assertTrue(MyAppUserData.isVideoViewed("2001"));
        // The YouTube iframe would report ready through its JavaScript bridge; do that for it.
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        // Every registered network callback is told a network is available, as happens when a
        // device connects.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onAvailable(cm.getActiveNetwork());
        idle();
        WebView web = find(first.requireView().findViewById(R.id.youtubePlayerView), WebView.class);
        // The bridge is found by its JavaScript name and called by reflection, so the test needs
        // no compile-time reference to its class.
        Object bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        Method ready = bridge.getClass().getMethod("sendReady");
        ready.invoke(bridge);
        idle();
        // Once ready, the page cues or loads the clip through a javascript: URL; the last URL is
        // the failure message.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().matches("javascript:(cue|load)Video\\('stubclip001'.*"));
        swipe();
        page(VideoDetailsFrg.class, "Visiting the sick");
    }
}
