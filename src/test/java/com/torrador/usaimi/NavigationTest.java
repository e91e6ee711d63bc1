/*
 * Drives the main activity through app start and the bottom navigation bar, checking which
 * fragment is on top, whether the bar is shown, and which tab title carries the selected colour.
 * Each click is followed by idle so the fragment transaction has run before top() is read. The
 * second test steps through every tab and then goes into one inner screen and back, checking that
 * the bar hides there and returns with the same tab still selected.
 */
package com.torrador.usaimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrador.usaimi.UserDataPager.UserDataPagerFragment;
import com.torrador.usaimi.ui.fragments.AudiosFrg;
import com.torrador.usaimi.ui.fragments.NotificationsListFrg;
import com.torrador.usaimi.ui.fragments.SettingsFrg;
import com.torrador.usaimi.ui.fragments.SupportFrg;
import com.torrador.usaimi.ui.fragments.VideosFrg;

import org.junit.Test;

/** J1 start and J20 bottom bar / back navigation. */
public class NavigationTest extends AppTest {

    /**
     * A tab counts as selected only when its title's current text colour equals the
     * selected-colour resource exactly; any other colour reads as not selected.
     */
    private boolean selected(int titleId) {
        int on = main.getResources().getColor(R.color.btm_nav_item_selected_text_color);
        return ((TextView) main.findViewById(titleId)).getCurrentTextColor() == on;
    }

    @Test
    public void splashOpensMainWithAudioCategories() {
        startApp();
        assertTrue(top() instanceof AudiosFrg);
        assertEquals(View.VISIBLE, main.getBottomNavBar().getVisibility());
        assertTrue(selected(R.id.navigationAudiosTitle));
        RecyclerView rv = top().requireView().findViewById(R.id.rv);
        // The list has one row per entry of the ids array, and row 1 is checked against entry 1 of
        // the titles array, so the two arrays must stay in the same order.
        assertEquals(main.getResources().getStringArray(R.array.audio_cat_vh_ids).length, rv.getAdapter().getItemCount());
        assertTrue(texts(row(rv, 1).itemView).contains(main.getResources().getStringArray(R.array.audio_cat_vh_titles)[1]));
    }

    @Test
    public void bottomTabsOpenRootScreensAndInnerScreenHidesBar() {
        startApp();
        // Each tab id sits in a one-element array and is paired by index with screens; the order
        // ends on Audios, so the loop also shows that going back to the start tab works.
        int[][] tabs = {{R.id.navigationVideosTitle}, {R.id.navigationNotificationsTitle}, {R.id.navigationUserdataTitle}, {R.id.navigationSettingsTitle}, {R.id.navigationAudiosTitle}};
        Class<?>[] screens = {VideosFrg.class, NotificationsListFrg.class, UserDataPagerFragment.class, SettingsFrg.class, AudiosFrg.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i][0]).performClick();
            idle();
            assertEquals(screens[i], top().getClass());
            assertTrue(selected(tabs[i][0]));
            assertEquals(View.VISIBLE, main.getBottomNavBar().getVisibility());
        }
        // Settings is opened again because the loop left Audios on top; Support is reached from
        // Settings' lSupport row and is an inner screen, so the bar must be gone there.
        main.findViewById(R.id.navigationSettingsTitle).performClick();
        idle();
        top().requireView().findViewById(R.id.lSupport).performClick();
        idle();
        assertTrue(top() instanceof SupportFrg);
        assertEquals(View.GONE, main.getBottomNavBar().getVisibility());
        // Back from the inner screen must restore the bar and the Settings selection, not only the
        // fragment.
        main.onBackPressed();
        idle();
        assertTrue(top() instanceof SettingsFrg);
        assertEquals(View.VISIBLE, main.getBottomNavBar().getVisibility());
        assertTrue(selected(R.id.navigationSettingsTitle));
    }
}
