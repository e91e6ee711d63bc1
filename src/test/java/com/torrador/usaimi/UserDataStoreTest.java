/*
 * Tests the data layer as the app wires it, through view models built by the application's
 * AndroidViewModelFactory. A favourite added and then toggled again must disappear. An updated
 * note must keep its Room id. The API cache must return the last response stored for a URL and
 * custom key, turned back into its bean class.
 */
package com.torrador.usaimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.torrador.usaimi.data.Remote.beans.AudioItemResponse;
import com.torrador.usaimi.data.local.Entity.UserNote;
import com.torrador.usaimi.ui.ViewModels.vm_activities.MainActVM;
import com.torrador.usaimi.ui.ViewModels.vm_fragments.NoteDgFrgVM;
import com.zenvitor.data.local.CacheApiDatabase;
import com.zenvitor.data.local.CacheApiKt;

import org.junit.Test;

/** The data layer as the app joins it: MyApplication, Dagger, the view models' DataManager, Room and the API cache (J21). */
public class UserDataStoreTest extends AppTest {

    /**
     * create() bypasses any ViewModelStore, so every call returns a new instance. Assigning the
     * application context to MyApplication throws ClassCastException if the test application is of
     * another class.
     */
    private static <T extends ViewModel> T viewModel(Class<T> type) {
        MyApplication app = ApplicationProvider.getApplicationContext();
        return ViewModelProvider.AndroidViewModelFactory.getInstance(app).create(type);
    }

    @Test
    public void aFavouriteToggledTwiceIsGone() {
        MainActVM vm = viewModel(MainActVM.class);
        assertNotNull(vm.dataManager);
        // toggleFavorite returns true when it adds the item and false when it removes it, so
        // calling it twice with the same id ends with nothing stored.
        assertTrue(vm.toggleFavorite("1001", "1", "A", "Faith and deeds"));
        assertEquals("Faith and deeds", vm.getFavorite("1001").getItemTitle());
        assertFalse(vm.toggleFavorite("1001", "1", "A", "Faith and deeds"));
        assertNull(vm.getFavorite("1001"));
    }

    @Test
    public void anUpdatedNoteKeepsItsId() {
        NoteDgFrgVM vm = viewModel(NoteDgFrgVM.class);
        // Notes are looked up by the item id "2001", not by the note's own id, which the store
        // assigns.
        vm.insertNote(new UserNote("2001", "1", "V", "Mercy to parents", "Title", "First"));
        UserNote saved = vm.loadNote("2001");
        // This constructor takes the stored id first, so the update targets the existing row
        // instead of adding a second note for "2001".
        vm.updateNote(new UserNote(saved.getId(), "2001", "1", "V", "Mercy to parents", "Title", "Second"));
        UserNote updated = vm.loadNote("2001");
        assertEquals(saved.getId(), updated.getId());
        assertEquals("Second", updated.getNoteDesc());
        assertEquals("Mercy to parents", updated.getItemTitle());
    }

    @Test
    public void aCachedResponseComesBackAsItsBean() {
        CacheApiDatabase db = CacheApiDatabase.getDataBase(ApplicationProvider.getApplicationContext());
        String url = "pgsounds/1/show/1001", bean = AudioItemResponse.class.getName();
        // Both entries use the same URL and null custom key. The load below expects the second
        // one, "Faith and deeds", so the later insert wins.
        CacheApiKt.insertInCache(db, url, null, bean, null, "{\"data\":{\"id\":\"1001\",\"title\":\"Old\"},\"success\":true}");
        CacheApiKt.insertInCache(db, url, null, bean, null, "{\"data\":{\"id\":\"1001\",\"title\":\"Faith and deeds\"},\"success\":true}");
        AudioItemResponse back = (AudioItemResponse) CacheApiKt.loadDataFromCache(db.cacheApiDao().getByCustom(url, null));
        // getTitleAr reads the JSON "title" field, as this assertion shows.
        assertEquals("Faith and deeds", back.getData().getTitleAr());
        assertEquals(Boolean.TRUE, back.getSuccess());
        // Nothing was stored under the custom key "page=2" for this URL, so the load gives null.
        assertNull(CacheApiKt.loadDataFromCache(db.cacheApiDao().getByCustom(url, "page=2")));
    }
}
