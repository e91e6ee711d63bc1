/*
 * UI tests of the user-data tab. Each test stores notes or favourites through view models scoped
 * to main, opens the tab, and finds the list inside the resumed child page. It then checks the
 * rows, edits or opens an item, and deletes one row through the confirmation dialog. After each
 * action the UI checks go through idle() and waitFor(), and the store checks go through the same
 * view models.
 */
package com.torrador.usaimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torrador.usaimi.ItemsViewPager.ItemsPagerFragment;
import com.torrador.usaimi.data.local.Entity.UserNote;
import com.torrador.usaimi.ui.ViewModels.vm_activities.MainActVM;
import com.torrador.usaimi.ui.ViewModels.vm_fragments.NoteDgFrgVM;
import com.torrador.usaimi.ui.dialogs.NoteDgFrg;
import com.torrador.usaimi.ui.fragments.AudioDetailsFrg;
import com.torrador.usaimi.ui.fragments.FavoriteFrg;
import com.torrador.usaimi.ui.fragments.NotesFrg;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J15: the user-data tab with its notes and favourites lists. */
public class UserDataTest extends AppTest {

    /**
     * Scoped to main's ViewModelStore, so repeated calls in one test return the same instance of
     * each type.
     */
    private <V extends androidx.lifecycle.ViewModel> V vm(Class<V> type) {
        return new ViewModelProvider(main, ViewModelProvider.AndroidViewModelFactory.getInstance(main.getApplication())).get(type);
    }

    private RecyclerView list(Class<? extends Fragment> page) {
        // A one-element array lets the lambda below record the fragment, because a captured local
        // must be effectively final.
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : top().getChildFragmentManager().getFragments())
                if (page.isInstance(f) && f.isResumed()) found[0] = f;
            return found[0] != null;
        });
        // This assumes the page's layout holds its RecyclerView under the id rv.
        return found[0].requireView().findViewById(R.id.rv);
    }

    /** Confirms the latest CustomAlertDialog and returns its message. */
    private String confirm() {
        // getLatestDialog returns the most recently shown dialog, so this must run right after the
        // click that opens the confirmation.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return message;
    }

    @Test
    public void notesAreListedEditedAndDeleted() {
        startApp();
        NoteDgFrgVM notes = vm(NoteDgFrgVM.class);
        // The notes are keyed by item ids 1001 and 1005. The later loadNote calls use those ids.
        notes.insertNote(new UserNote("1001", "1", "A", "Faith and deeds", "First note", "About deeds"));
        notes.insertNote(new UserNote("1005", "1", "A", "Patience in hardship", "Second note", "About patience"));
        main.findViewById(R.id.navigationUserdataTitle).performClick();
        idle();
        RecyclerView rv = list(NotesFrg.class);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // The test expects row 0 to hold the note inserted first.
        assertTrue(texts(row(rv, 0).itemView).containsAll(java.util.List.of("First note", "About deeds")));

        // a tap edits the note in NoteDgFrg and the row follows
        row(rv, 0).itemView.performClick();
        idle();
        // NoteDgFrg is looked up on the activity's fragment manager under the tag "dialog", not
        // inside the tab fragment.
        NoteDgFrg dg = (NoteDgFrg) main.getSupportFragmentManager().findFragmentByTag("dialog");
        EditText title = dg.requireView().findViewById(R.id.edTitle);
        assertEquals("First note", title.getText().toString());
        // The leading and trailing spaces must be trimmed on save, as the check that the stored
        // title is "Edited note" shows.
        title.setText("  Edited note ");
        dg.requireView().findViewById(R.id.tvSave).performClick();
        idle();
        assertEquals(main.getString(R.string.note_saved), ShadowToast.getTextOfLatestToast());
        assertEquals("Edited note", notes.loadNote("1001").getNoteTitle());
        assertTrue(texts(row(rv, 0).itemView).contains("Edited note"));

        // the delete icon asks, then deletes the row and the stored note
        row(rv, 1).itemView.findViewById(R.id.row_iv_note_del).performClick();
        idle();
        assertEquals(main.getString(R.string.note_delete_confirm), confirm());
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertNull(notes.loadNote("1005"));
        assertNotNull(notes.loadNote("1001"));
    }

    @Test
    public void favouritesAreListedOpenedAndDeleted() {
        startApp();
        MainActVM mainVm = vm(MainActVM.class);
        // Neither id is stored yet, so each toggle adds a favourite.
        mainVm.toggleFavorite("1001", "1", "A", "Faith and deeds");
        mainVm.toggleFavorite("1005", "1", "A", "Patience in hardship");
        main.findViewById(R.id.navigationUserdataTitle).performClick();
        idle();
        top().requireView().findViewById(R.id.tvTabFavorites).performClick();
        idle();
        RecyclerView rv = list(FavoriteFrg.class);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(rv, 1).itemView).contains("Patience in hardship"));

        // a tap opens the mixed item pager on that item
        row(rv, 1).itemView.performClick();
        idle();
        assertTrue(top() instanceof ItemsPagerFragment);
        ViewPager2 pager = top().requireView().findViewById(R.id.viewPager2);
        // The pager should land on position 1, the position of the row that was tapped, so it
        // lists the favourites in the same order as the list.
        waitFor(() -> pager.getCurrentItem() == 1);
        // FragmentStateAdapter tags its pages "f" plus the item id. With default ids that equals
        // the position, so "f1" is the page at position 1.
        Fragment page = top().getChildFragmentManager().findFragmentByTag("f1");
        assertTrue(page instanceof AudioDetailsFrg);
        waitFor(() -> texts(page.requireView()).contains("Patience in hardship"));
        main.onBackPressed();
        idle();

        // the delete icon asks, then deletes the row and the stored favourite
        RecyclerView back = list(FavoriteFrg.class);
        // Row 0 is item 1001, so afterwards only 1005 may still be stored.
        row(back, 0).itemView.findViewById(R.id.row_iv_fav_del).performClick();
        idle();
        assertEquals(main.getString(R.string.favorite_delete_confirm), confirm());
        waitFor(() -> back.getAdapter().getItemCount() == 1);
        assertNull(mainVm.getFavorite("1001"));
        assertNotNull(mainVm.getFavorite("1005"));
    }
}
