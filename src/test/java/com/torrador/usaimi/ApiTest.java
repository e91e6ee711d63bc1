/*
 * Checks DataManager's list, search, details and failure paths against the server in the inherited
 * stub field. Each test gets a DataManager from a freshly built MainActVM, then reads results
 * through value for LiveData calls or through await for suspend and Flow calls. The assertions
 * name concrete ids, titles and counts, so they follow the server's data and fail if it changes.
 */
package com.torrador.usaimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.torrador.usaimi.data.DataManager;
import com.torrador.usaimi.data.Remote.beans.AudioItem;
import com.torrador.usaimi.data.Remote.beans.MediaItem;
import com.torrador.usaimi.data.Remote.beans.SearchAudiosResponse;
import com.torrador.usaimi.data.Remote.beans.SearchVideosResponse;
import com.torrador.usaimi.data.Remote.beans.VideoByCategoryResponse;
import com.torrador.usaimi.ui.ViewModels.vm_activities.MainActVM;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import stubs.MediaApiStub;

/** The stand-in API through DataManager as the view models get it (J2, J3, J11, J12, J14, J16, J19). */
public class ApiTest extends AppTest {
    /**
     * A sentinel unequal to any result, so value can tell a result not yet delivered apart from a
     * delivered null.
     */
    private static final Object NONE = new Object();

    private DataManager dataManager() {
        startApp();
        // The factory builds a new MainActVM on each call rather than taking one kept in a
        // ViewModelStore, and its dataManager field is read directly.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(main.getApplication()).create(MainActVM.class).dataManager;
    }

    @SuppressWarnings("unchecked")
    private static <T> T value(LiveData<T> live) {
        // A one-element array is a cell the lambda may write, since captured locals must be
        // effectively final.
        Object[] box = {NONE};
        // observeForever needs no lifecycle owner, and the observer is never removed.
        live.observeForever(v -> box[0] = v);
        waitFor(() -> box[0] != NONE);
        return (T) box[0];
    }

    /** Runs a suspend call off the main thread (Retrofit answers on it) and waits for its result. */
    private static <T> T await(Function1<Continuation<? super T>, Object> call) {
        CompletableFuture<T> f = CompletableFuture.supplyAsync(() -> {
            try {
                // runBlocking drives the suspend call to its end on that worker thread, handing
                // its continuation c to call.
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke((Continuation<? super T>) c));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        waitFor(f::isDone);
        // The future is done by now, so join returns at once or rethrows the failure wrapped in
        // CompletionException.
        return f.join();
    }

    private static List<String> ids(List<? extends MediaItem> items) {
        List<String> out = new ArrayList<>();
        for (MediaItem i : items) out.add(i.getItemId());
        return out;
    }

    @Test
    public void everyListPathReturnsTheStandInsPageTwo() {
        DataManager dm = dataManager();
        assertEquals("13", value(dm.getAudioCategoryAllList(main, "1", 2, 2)).getData().get(0).getId());
        // Each call gives a fresh LiveData, so the same request is made twice: once for the first
        // id and once for the size.
        assertEquals(1, value(dm.getAudioCategoryAllList(main, "1", 2, 2)).getData().size());
        List<AudioItem> audios = value(dm.getAudioListByCategory(main, "1", "111", 20, 2)).getData();
        assertEquals(List.of("1121", "1122", "1123", "1124", "1125"), ids(audios));
        assertEquals("Faith basics, part 21", audios.get(0).getTitleAr());
        assertEquals(List.of("1008"), ids(value(dm.getAudioSelections(main, 2, 2)).getData()));
        assertEquals("42", value(dm.getVideoCategoryAllList(main, "2", 1, 2)).getData().get(0).getId());
        // first is a suspend function, so reading the Flow goes through await rather than value.
        VideoByCategoryResponse videos = await(c -> FlowKt.first(dm.getVideoListByCategory(main, "1", "311", 20, 2), c));
        assertEquals(List.of("2121", "2122", "2123", "2124", "2125"), ids(videos.getData()));
        assertEquals("stubgen2121", videos.getData().get(0).getClipCode());
        assertEquals(List.of("2004"), ids(value(dm.getVideoSelections(main, 1, 2)).getData()));
        var notices = value(dm.getNotifications(main, 20, 2)).getData();
        assertEquals(5, notices.size());
        assertEquals("Notice 21", notices.get(0).getTitle());
        assertEquals("2024-03-11T08:00:00.000000Z", notices.get(0).getDate());
    }

    @Test
    public void searchFindsItemsByAWordOfTheirContentAndPages() {
        DataManager dm = dataManager();
        SearchAudiosResponse audios = await(c -> dm.searchAudios(main, "kindness", 10, 1, c));
        assertEquals(List.of("1003"), ids(audios.getData()));
        SearchVideosResponse videos = await(c -> dm.searchVideos(main, "honest", 10, 1, c));
        assertEquals(List.of("2006"), ids(videos.getData()));
        // Arabic without its diacritics finds the title written with them.
        assertEquals(List.of("1002"), ids(await((Continuation<? super SearchAudiosResponse> c) -> dm.searchAudios(main, "السلام", 10, 1, c)).getData()));
        SearchAudiosResponse page2 = await(c -> dm.searchAudios(main, "basics", 10, 2, c));
        // The cast is needed because an int and an Integer would match two assertEquals overloads;
        // with it, the long, long form is used.
        assertEquals(25, (int) page2.getMeta().getTotal());
        assertEquals("1111", page2.getData().get(0).getItemId());
    }

    @Test
    public void viewsRiseByOneOnShowWithOneOnly() {
        DataManager dm = dataManager();
        // The plain details call gives the baseline; the third assertion shows that it raised
        // nothing.
        int views = value(dm.getAudioDetails(main, "1", "1003")).getData().getViews();
        assertEquals(views + 1, (int) value(dm.getAudioDetailsIncrementViews(main, "1", "1003")).getData().getViews());
        assertEquals(views + 1, (int) value(dm.getAudioDetails(main, "1", "1003")).getData().getViews());
        assertEquals("stubclip002", value(dm.getVideoDetailsIncrementViews(main, "1", "2002")).getData().getClipCode());
        // With "2" in place of "1" the result is null, and the latest toast must be the
        // err_happened text.
        assertNull(value(dm.getAudioDetails(main, "2", "1003")));
        assertEquals(main.getString(R.string.err_happened), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheServerDownALiveDataCallPostsNull() {
        DataManager dm = dataManager();
        // The port is kept so the restarted server listens where the app's client already points.
        int port = stub.port();
        stub.stop();
        try {
            assertNull(value(dm.getAudioSelections(main, 20, 1)));
            assertEquals(main.getString(R.string.noInternetConnection), ShadowToast.getTextOfLatestToast());
        } finally {
            // Restarting in finally leaves stub usable for the last check and for later tests,
            // even after a failed assertion.
            stub = MediaApiStub.start(port);
        }
        assertEquals(3, value(dm.getAudioSelections(main, 20, 1)).getData().size());
    }
}
