/*
 * Taps through the Audios and Videos tabs, then checks category lists, item lists, paging,
 * pull-to-refresh, empty views and the pager a tapped item opens. Before each test,
 * stubThumbnailHost swaps Glide's URL loader for one that only records addresses, so thumbnail
 * requests can be checked without any fetch. Helpers all read the list in the fragment top()
 * returns, so after each tap or back they look at the new screen. Waits go through count() and
 * loaded(), because pages arrive from network threads. Tests end by pressing back to the tab root
 * and checking the Selections entry.
 */
package com.torrador.usaimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrador.usaimi.ItemsViewPager.ItemsPagerFragment;
import com.torrador.usaimi.ui.fragments.AudioListFrg;
import com.torrador.usaimi.ui.fragments.CategoryListFrg;
import com.torrador.usaimi.ui.fragments.VideoListFrg;
import com.torrador.usaimi.utils.MyConstants;
import com.zenvitor.ui.adapters.GenericRecyclerViewAdapter;

import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** J2/J11 category browsing and J3/J12 item lists, tapped through from the Audios and Videos tabs. */
public class BrowseTest extends AppTest {
    /**
     * A CopyOnWriteArrayList because Glide calls the loader on its own threads while the test
     * reads the list.
     */
    private final List<String> thumbs = new CopyOnWriteArrayList<>();

    /** The thumbnail host is outside: its loader records the address asked for and fetches nothing. */
    @Before
    public void stubThumbnailHost() {
        // Tearing Glide down first makes Glide.get build a fresh instance for this test's
        // Application, so the replaced loader does not carry over between tests.
        Glide.tearDown();
        Glide.get(ApplicationProvider.getApplicationContext()).getRegistry().replace(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory f) {
                        return new ModelLoader<GlideUrl, InputStream>() {
                            // Returning null LoadData gives Glide nothing to fetch, so the load
                            // fails and the image view keeps the drawable the row set.
                            @Override public LoadData<InputStream> buildLoadData(GlideUrl url, int w, int h, Options o) {
                                thumbs.add(url.toStringUrl());
                                return null;
                            }
                            // Claims every GlideUrl, so no address reaches any other loader.
                            @Override public boolean handles(GlideUrl url) { return true; }
                        };
                    }
                    @Override public void teardown() { }
                });
    }

    private RecyclerView list() {
        return top().requireView().findViewById(R.id.rv);
    }

    private int count() {
        RecyclerView rv = list();
        // -1 with no adapter keeps it apart from an empty list, so loaded(0) cannot pass before
        // the list is attached.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private GenericRecyclerViewAdapter<?> adapter() {
        return (GenericRecyclerViewAdapter<?>) list().getAdapter();
    }

    private void loaded(int n) {
        waitFor(() -> count() == n);
    }

    private void tap(int position) {
        // The row must lie inside row()'s 4000 px window, which is why the tests scroll first for
        // far positions such as 22 and 24.
        row(list(), position).itemView.performClick();
        idle();
    }

    /** Scrolls the list to its last row, which binds it. */
    private void scrollToEnd() {
        RecyclerView rv = list();
        // Scrolling and then laying out binds the last row, which is what asks the adapter for its
        // next page.
        rv.scrollToPosition(count() - 1);
        row(rv, count() - 1);
    }

    private List<String> titles() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(); i++) {
            RecyclerView.ViewHolder vh = row(list(), i);
            // Rows beyond the laid-out window have no holder until the list is scrolled to them
            // and laid out again.
            if (vh == null) { list().scrollToPosition(i); vh = row(list(), i); }
            out.add(String.valueOf(((TextView) vh.itemView.findViewById(R.id.tvName)).getText()));
        }
        return out;
    }

    private boolean visible(int id) {
        return top().requireView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The user's pull on the list: SwipeRefreshLayout hands it to its listener. A next page asked for by the
     * last row's bind is let come back first: an answer after the refresh would find page 1 and clear the list.
     */
    private void pullToRefresh() throws Exception {
        waitFor(() -> !adapter().isPagingLoading());
        SwipeRefreshLayout swipe = top().requireView().findViewById(R.id.swipeRefresh);
        // The listener is private, so it is read by reflection and called directly, without a pull
        // gesture.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        idle();
    }

    private void assertShimmerDone() {
        ShimmerFrameLayout shimmer = top().requireView().findViewById(R.id.shimmer_view_container);
        // Both checks are needed: a stopped shimmer can still take space, and a gone one could
        // still be running.
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(View.GONE, shimmer.getVisibility());
    }

    private void back() {
        main.onBackPressed();
        idle();
    }

    @Test
    public void audioCategoriesFollowChildRulesAndRefresh() throws Exception {
        startApp();
        tap(0); // Lectures
        assertTrue(top() instanceof CategoryListFrg);
        loaded(3);
        assertEquals(List.of("Faith", "Manners", "Patience"), titles());
        assertShimmerDone();
        // Row 0's object before the refresh; the titles stay the same, so only a different
        // instance there shows the list was reloaded.
        Object first = adapter().getItem(0);
        pullToRefresh();
        waitFor(() -> count() == 3 && adapter().getItem(0) != first);
        assertEquals(List.of("Faith", "Manners", "Patience"), titles());

        tap(0); // Faith: three children -> the children list
        assertTrue(top() instanceof CategoryListFrg);
        assertEquals(List.of("Faith basics", "Faith in practice", "Faith questions"), titles());
        tap(2); // Faith questions: no items
        assertTrue(top() instanceof AudioListFrg);
        waitFor(() -> visible(R.id.lEmptyList));
        // Both the empty view and a zero count are checked, so an empty view over leftover rows
        // would fail.
        assertEquals(0, count());
        back();
        back();

        tap(1); // Manners: one child -> its items, under the parent's title
        assertTrue(top() instanceof AudioListFrg);
        loaded(2);
        assertEquals(List.of("Good manners with neighbours", "Manners at the table"), titles());
        // The screen's texts carry the parent's title, not the child's.
        assertTrue(texts(top().requireView()).contains("Manners"));
        back();
        tap(2); // Patience: no children -> its own items
        loaded(2);
        assertEquals(List.of("Patience in hardship", "الصبر عند المصيبة"), titles());
        assertFalse(visible(R.id.lEmptyList));
    }

    @Test
    public void audioListPagesAndOpensPagerOnWholeList() throws Exception {
        startApp();
        tap(0);
        loaded(3);
        tap(0);
        tap(0); // Faith basics, 25 items
        assertTrue(top() instanceof AudioListFrg);
        // Pages come 20 at a time, so 25 items load as 20 and then 5; after the refresh the count
        // drops back to 20, showing the second page was dropped.
        loaded(20);
        assertShimmerDone();
        scrollToEnd();
        loaded(25);
        assertEquals("Faith basics, part 25", titles().get(24));
        pullToRefresh();
        loaded(20);
        scrollToEnd();
        loaded(25);

        list().scrollToPosition(22);
        tap(22);
        assertTrue(top() instanceof ItemsPagerFragment);
        Bundle args = top().requireArguments();
        String[] ids = args.getStringArray(MyConstants.Items_Ids_List_Key);
        // The pager gets all 25 loaded ids, not just the first page's, and starts from the tapped
        // one. With ids from 1101 in order, position 22 gives 1123.
        assertEquals(25, ids.length);
        assertEquals("1101", ids[0]);
        assertEquals("1123", args.getString(MyConstants.Item_Details_Id_Key));
        assertEquals(MyConstants.AudioSourceTypeKey, args.getString(MyConstants.SourceTypeKey));
        // The path line joins the main category and the category with SourcePathTxt.
        assertTrue(texts(top().requireView()).contains("Lectures" + MyConstants.SourcePathTxt + "Faith"));
        ViewPager2 pager = top().requireView().findViewById(R.id.viewPager2);
        // The pager must open on the tapped position, not on page 0.
        waitFor(() -> pager.getCurrentItem() == 22);

        // Four backs undo the pager, the Faith basics list, the Faith children and the Lectures
        // categories, which leaves the tab's root list.
        back();
        back();
        back();
        back();
        tap(2); // Selections
        assertTrue(top() instanceof AudioListFrg);
        loaded(3);
        assertEquals(List.of("Faith and deeds", "Patience in hardship", "Past tense verbs"), titles());
    }

    @Test
    public void videoCategoriesFollowChildRulesAndShowEmptyView() {
        startApp();
        // Switches MainActivity to the Videos tab; the same helpers then read its lists.
        main.findViewById(R.id.navigationVideosTitle).performClick();
        idle();
        tap(0); // Clips
        assertTrue(top() instanceof CategoryListFrg);
        loaded(3);
        assertEquals(List.of("Short clips", "Reminders", "Stories"), titles());
        assertShimmerDone();
        tap(0); // two children -> children list
        assertEquals(List.of("Daily clips", "Family clips"), titles());
        tap(1);
        assertTrue(top() instanceof VideoListFrg);
        loaded(2);
        assertEquals(List.of("Mercy to parents", "Morning remembrance"), titles());
        back();
        back();
        tap(1); // Reminders: one child
        assertTrue(top() instanceof VideoListFrg);
        loaded(2);
        assertEquals(List.of("فضل السلام", "Visiting the sick"), titles());
        assertTrue(texts(top().requireView()).contains("Reminders"));
        back();
        back();
        tap(1); // Programs
        loaded(2);
        assertEquals(List.of("Weekly program", "Archive"), titles());
        tap(0); // Weekly program: no children -> its items; the pager's path is the main category
        loaded(2);
        tap(0);
        assertTrue(texts(top().requireView()).contains("Programs"));
        back();
        back();
        tap(1); // Archive: no items
        assertTrue(top() instanceof VideoListFrg);
        waitFor(() -> visible(R.id.lEmptyList));
        assertEquals(0, count());
    }

    @Test
    public void videoListPagesLoadsThumbnailsAndOpensPager() throws Exception {
        startApp();
        main.findViewById(R.id.navigationVideosTitle).performClick();
        idle();
        tap(0);
        loaded(3);
        tap(0);
        tap(0); // Daily clips, 25 videos
        assertTrue(top() instanceof VideoListFrg);
        loaded(20);
        assertShimmerDone();
        // The thumbnail address requested contains the item's path segment. The row still shows
        // img_vid, because the loader returned no data.
        waitFor(() -> thumbs.stream().anyMatch(u -> u.contains("/stubgen2101/")));
        ImageView thumb = row(list(), 0).itemView.findViewById(R.id.ivThumbnail);
        assertEquals(R.drawable.img_vid, shadowOf(thumb.getDrawable()).getCreatedFromResId());
        scrollToEnd();
        // As with audio, the second page brings 20 rows up to 25.
        loaded(25);
        assertEquals("Short clip no. 25", titles().get(24));
        pullToRefresh();
        loaded(20);
        scrollToEnd();
        loaded(25);

        // Scrolling first binds row 24 inside the laid-out window, so tap finds its holder.
        list().scrollToPosition(24);
        tap(24);
        assertTrue(top() instanceof ItemsPagerFragment);
        Bundle args = top().requireArguments();
        String[] ids = args.getStringArray(MyConstants.Items_Ids_List_Key);
        assertEquals(25, ids.length);
        // The last position opens the last id, and the source type marks the pager as videos.
        assertEquals("2125", args.getString(MyConstants.Item_Details_Id_Key));
        assertEquals(MyConstants.VideoSourceTypeKey, args.getString(MyConstants.SourceTypeKey));

        // Four backs again lead to the Videos tab root, where row 2 is Selections.
        back();
        back();
        back();
        back();
        tap(2); // Selections
        assertTrue(top() instanceof VideoListFrg);
        loaded(2);
        assertEquals(List.of("Mercy to parents", "Visiting the sick"), titles());
    }
}
