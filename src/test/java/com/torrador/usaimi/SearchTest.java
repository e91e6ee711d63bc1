/*
 * Opens SearchFragment from a tab's search box, submits text through the keyboard's search action,
 * and checks the paged result list, the count label, the highlighted HTML each row loads, and what
 * opens when a result is tapped. Row HTML is read back from the WebView's last loadDataWithBaseURL
 * data, so highlighting is checked as markup. MARK is the font tag after HtmlView has put in the
 * colour, while coloured builds SearchUtil's own form with the colour key, used when
 * reformatTxtSearch is called directly. settled waits out the extra paging request that follows
 * when every row fits on the screen, so later taps do not race it.
 */
package com.torrador.usaimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torrador.usaimi.ItemsViewPager.ItemsPagerFragment;
import com.torrador.usaimi.Search.SearchFragment;
import com.torrador.usaimi.Search.SearchUtil;
import com.torrador.usaimi.data.Remote.beans.AudioItem;
import com.torrador.usaimi.data.Remote.beans.MediaItem;
import com.torrador.usaimi.data.Remote.beans.VideoItem;
import com.torrador.usaimi.ui.custom_views.HtmlView;
import com.torrador.usaimi.ui.fragments.AudioDetailsFrg;
import com.torrador.usaimi.ui.fragments.AudioTxtDetailsFrg;
import com.torrador.usaimi.utils.MyConstants;
import com.zenvitor.ui.adapters.GenericRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;

/** J16: search from the Audios/Videos search bar against the stand-in. */
public class SearchTest extends AppTest {
    /**
     * Two spaces before color and a space after the closing bracket; the expected HTML must match
     * this spacing exactly.
     */
    private static final String MARK = "<font  color='" + MyConstants.WebViewSearchWordFontColor + "' > ";

    /** What SearchUtil puts around a found word, before HtmlView sets the colour. */
    private static String coloured(String word) {
        // The leading space is part of SearchUtil's output, so a word at the very start of the
        // text also comes back with one.
        return " <font  color='" + MyConstants.WebViewSearchWordFontColorKey + "' > " + word + "</font>";
    }

    private SearchFragment openSearch(int tab) {
        startApp();
        main.findViewById(tab).performClick();
        idle();
        top().requireView().findViewById(R.id.ed_search).performClick();
        idle();
        assertTrue(top() instanceof SearchFragment);
        return (SearchFragment) top();
    }

    private static EditText box(SearchFragment s) {
        return s.requireView().findViewById(R.id.ed_search);
    }

    private static RecyclerView list(SearchFragment s) {
        return s.requireView().findViewById(R.id.rv);
    }

    private static GenericRecyclerViewAdapter<?> results(SearchFragment s) {
        return (GenericRecyclerViewAdapter<?>) list(s).getAdapter();
    }

    private static String count(SearchFragment s) {
        return ((TextView) s.requireView().findViewById(R.id.tvResultsCount)).getText().toString();
    }

    private static String html(HtmlView v) {
        return shadowOf(v.getMyClickableWebView()).getLastLoadDataWithBaseURL().data;
    }

    private static String rowHtml(SearchFragment s, int position) {
        return html(row(list(s), position).itemView.findViewById(R.id.row_search_webv));
    }

    private static MediaItem item(SearchFragment s, int position) {
        return (MediaItem) results(s).getItem(position);
    }

    private static int indexOf(SearchFragment s, Class<?> kind) {
        // Returns the first position whose item is of the given class, or -1 if there is none.
        for (int i = 0; i < results(s).getItemCount(); i++) if (kind.isInstance(item(s, i))) return i;
        return -1;
    }

    /** Both rows fit on the screen, so the next (empty) page is asked for at once: wait for it. */
    private static void settled(SearchFragment s) {
        // Binding the last row is what asks for the next page.
        row(list(s), results(s).getItemCount() - 1);
        waitFor(() -> !results(s).isPagingLoading());
    }

    /** Types the text and presses the keyboard's search key. */
    private static void search(SearchFragment s, String text) {
        box(s).setText(text);
        // Sends the search action directly, as the keyboard's search key would.
        box(s).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void wordInBothKindsMergesColoursAndOpensMixedPagerAndText() {
        SearchFragment s = openSearch(R.id.navigationAudiosTitle);
        search(s, "Patience");
        waitFor(() -> results(s).getItemCount() == 2);
        assertEquals(getString(R.string.search_results_num) + " 2", count(s));
        int audio = indexOf(s, AudioItem.class), video = indexOf(s, VideoItem.class);
        // With two rows at positions 0 and 1 the indexes must sum to 1: one row of each kind, in
        // either order.
        assertEquals(1, audio + video);
        // The found word keeps its own case: the audio has "Patience", the video "patience".
        assertTrue(rowHtml(s, audio).contains(MARK + "Patience</font> in hardship"));
        assertTrue(rowHtml(s, video).contains(MARK + "patience</font>"));
        settled(s);

        row(list(s), audio).itemView.performClick();
        idle();
        assertTrue(top() instanceof ItemsPagerFragment);
        Bundle args = top().requireArguments();
        assertEquals(MyConstants.MixedSourceTypeKey, args.getString(MyConstants.SourceTypeKey));
        assertEquals("1005", args.getString(MyConstants.Item_Details_Id_Key));
        // The search word is passed on in lower case although "Patience" was typed.
        assertEquals("patience", args.getString(MyConstants.SEARCH_WORD_KEY));
        String[] ids = args.getStringArray(MyConstants.Items_Ids_List_Key);
        assertEquals(new HashSet<>(List.of("1005", "2005")), new HashSet<>(List.of(ids)));
        // Types follow the result order, A for audio and V for video.
        assertEquals(audio == 0 ? List.of("A", "V") : List.of("V", "A"), List.of(args.getStringArray(MyConstants.Items_Types_List_Key)));

        ViewPager2 pager = top().requireView().findViewById(R.id.viewPager2);
        // The pager opens on the tapped item, so its position equals the audio row's index.
        waitFor(() -> pager.getCurrentItem() == audio);
        // ViewPager2 tags each page fragment "f" plus its item id; looking up by position assumes
        // the ids are the positions.
        Fragment page = top().getChildFragmentManager().findFragmentByTag("f" + audio);
        assertTrue(page instanceof AudioDetailsFrg);
        waitFor(() -> ((AudioDetailsFrg) page).frgVM.getAudioItem().getItemId() != null);
        page.requireView().findViewById(R.id.lRead).performClick();
        idle();
        assertTrue(top() instanceof AudioTxtDetailsFrg);
        // The highlight also appears in the full text opened from lRead.
        assertTrue(html(top().requireView().findViewById(R.id.audioDetailsWebV)).contains(MARK + "patience</font> when"));
    }

    @Test
    public void nextPageOnScrollAddsBothKindsWithSummedCount() {
        SearchFragment s = openSearch(R.id.navigationVideosTitle);
        search(s, "series");
        waitFor(() -> results(s).getItemCount() == 20);
        // The label shows 50 while the first page holds 20 rows, and 10 of those are audio, so
        // each page mixes the two kinds equally.
        assertEquals(getString(R.string.search_results_num) + " 50", count(s));
        int audios = 0;
        for (int i = 0; i < 20; i++) if (item(s, i) instanceof AudioItem) audios++;
        assertEquals(10, audios);
        list(s).scrollToPosition(19);
        row(list(s), 19);
        waitFor(() -> results(s).getItemCount() == 40);
        HashSet<String> ids = new HashSet<>();
        for (int i = 0; i < 40; i++) ids.add(item(s, i).getItemId());
        // After the second page, 40 distinct ids show no row was repeated, and the total stays 50.
        assertEquals(40, ids.size());
        assertEquals(getString(R.string.search_results_num) + " 50", count(s));
    }

    @Test
    public void arabicWordColouredDespiteDiacriticsAndLetterVariants() {
        SearchFragment s = openSearch(R.id.navigationAudiosTitle);
        search(s, "السلام");
        waitFor(() -> results(s).getItemCount() == 2);
        int audio = indexOf(s, AudioItem.class);
        // The row shows the word as stored, with its diacritic, inside the mark, although the
        // query had none.
        assertTrue(rowHtml(s, audio).contains(MARK + "السَّلام</font> عليكم"));
        assertTrue(rowHtml(s, 1 - audio).contains(MARK + "السلام</font>"));
        // SearchUtil's rules: marks between letters, alef forms, taa marbuta and alef maqsura match the plain word.
        assertEquals(coloured("إسْلام"), SearchUtil.reformatTxtSearch("إسْلام", true, "اسلام"));
        assertEquals("في " + coloured("ورحمةٌ"), SearchUtil.reformatTxtSearch("في ورحمةٌ", true, "رحمه"));
        assertEquals(coloured("على") + " الطريق", SearchUtil.reformatTxtSearch("على الطريق", true, "علي"));
        // With the flag false nothing is wrapped, even on a match.
        assertEquals("على الطريق", SearchUtil.reformatTxtSearch("على الطريق", false, "علي"));
    }

    @Test
    public void emptyOrInvalidTextToastsAndCloseClears() {
        SearchFragment s = openSearch(R.id.navigationAudiosTitle);
        // Clicking the search icon with an empty box toasts instead of searching.
        s.requireView().findViewById(R.id.ivSearch).performClick();
        idle();
        assertEquals(getString(R.string.enter_search_text), ShadowToast.getTextOfLatestToast());
        // Resetting keeps the next check from passing on the earlier toast.
        ShadowToast.reset();
        // Spaces only count as empty: the same toast, and the list stays empty.
        search(s, "   ");
        assertEquals(getString(R.string.enter_search_text), ShadowToast.getTextOfLatestToast());
        assertEquals(0, results(s).getItemCount());
        ShadowToast.reset();

        // The box filters as it is typed: the digit and the punctuation are dropped and a toast
        // warns, leaving "mercy" to search.
        box(s).setText("mer3cy!");
        assertEquals("mercy", box(s).getText().toString());
        assertEquals(getString(R.string.enter_valid_search_text), ShadowToast.getTextOfLatestToast());
        s.requireView().findViewById(R.id.ivSearch).performClick();
        idle();
        waitFor(() -> results(s).getItemCount() == 2);
        settled(s);
        View close = s.requireView().findViewById(R.id.ivSearchClose);
        assertEquals(View.VISIBLE, close.getVisibility());
        // Close empties both the list and the box and hides the close icon, the count row and the
        // empty-list view.
        close.performClick();
        idle();
        assertEquals(0, results(s).getItemCount());
        assertEquals("", box(s).getText().toString());
        assertNotEquals(View.VISIBLE, close.getVisibility());
        assertNotEquals(View.VISIBLE, s.requireView().findViewById(R.id.lResultsCount).getVisibility());
        assertNotEquals(View.VISIBLE, s.requireView().findViewById(R.id.lEmptyList).getVisibility());
    }

    @Test
    public void newSearchCancelsTheRunningOneWithoutError() {
        SearchFragment s = openSearch(R.id.navigationAudiosTitle);
        search(s, "series");
        // The second search starts before the first finishes; only its 2 results remain, and the
        // cancelled first search must not show the error toast.
        search(s, "Patience");
        waitFor(() -> results(s).getItemCount() == 2);
        assertNotEquals(getString(R.string.err_happened), ShadowToast.getTextOfLatestToast());
    }

    private String getString(int id) {
        return main.getString(id);
    }
}
