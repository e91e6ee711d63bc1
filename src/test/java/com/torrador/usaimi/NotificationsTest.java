/*
 * Exercises the notifications tab: the first page of 20 rows, the loading of the remaining page
 * after one failed offline attempt, and the local-time formatting done by KotlinUtil.getTime. The
 * paging test relies on binding the last row to ask for the next page, and on the adapter's
 * isPagingLoading flag turning false before the network comes back. The time test changes the JVM
 * default zone and restores it in finally, so later tests still run in the zone they started with.
 */
package com.torrador.usaimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.torrador.usaimi.ui.fragments.NotificationsListFrg;
import com.torrador.usaimi.utils.KotlinUtil;
import com.zenvitor.ui.adapters.GenericRecyclerViewAdapter;

import org.junit.Test;

import java.util.List;
import java.util.TimeZone;

/** J14: the notifications list, paged, with the time formatted by KotlinUtil.getTime. */
public class NotificationsTest extends AppTest {

    @Test
    public void notificationsArePagedWithTitleBodyAndTime() {
        startApp();
        main.findViewById(R.id.navigationNotificationsTitle).performClick();
        idle();
        assertTrue(top() instanceof NotificationsListFrg);
        RecyclerView rv = top().requireView().findViewById(R.id.rv);
        // Page 1 holds 20 of the 25 notifications; waiting on the count keeps row 0 from being
        // read before the response is bound.
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        List<String> first = texts(row(rv, 0).itemView);
        // The expected time comes from the same getTime call, so this checks that the row shows
        // it, not any particular format.
        assertTrue(first.containsAll(List.of("Notice 1", "New recordings were added (1).", KotlinUtil.getTime("2024-03-31T08:00:00.000000Z"))));
        // binding the last row asks for page 2, which holds the last 5 of the 25; asked for offline, it fails
        // and the next bind asks for it again
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        rv.scrollToPosition(19);
        row(rv, 19);
        // The failed request must have finished before the network returns, so that the retry is a
        // new request rather than the old one.
        waitFor(() -> !((GenericRecyclerViewAdapter<?>) rv.getAdapter()).isPagingLoading());
        shadowOf(cm).setDefaultNetworkActive(true);
        // Rebinding row 19 is the bind that asks for page 2 again.
        rv.getAdapter().notifyItemChanged(19);
        row(rv, 19);
        // 25 is the 20 rows of page 1 plus the last 5 from page 2.
        waitFor(() -> rv.getAdapter().getItemCount() == 25);
        rv.scrollToPosition(24);
        assertTrue(texts(row(rv, 24).itemView).contains("Notice 25"));
    }

    @Test
    public void timeIsShiftedToTheLocalZoneAcrossMidnight() {
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
            // Riyadh is UTC+3, so 22:30 UTC on 31 March is 01:30 on 1 April and 08:00 UTC is 11:00
            // the same day; equal output shows that getTime keeps the local day but not the hour.
            String late = KotlinUtil.getTime("2024-03-31T22:30:00.000000Z");
            String next = KotlinUtil.getTime("2024-04-01T08:00:00.000000Z");
            assertEquals(next, late);
            // 19:30 UTC is 22:30 in Riyadh, still the same day
            assertEquals(KotlinUtil.getTime("2024-03-31T08:00:00.000000Z"), KotlinUtil.getTime("2024-03-31T19:30:00.000000Z"));
            // Under GMT the same instant stays on 31 March, so its output must differ from the 1
            // April one.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
            assertNotEquals(next, KotlinUtil.getTime("2024-03-31T22:30:00.000000Z"));
        } finally {
            // Restoring the zone in finally holds even when an assertion above fails.
            TimeZone.setDefault(zone);
        }
    }
}
