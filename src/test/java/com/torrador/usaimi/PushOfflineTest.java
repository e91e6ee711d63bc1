/*
 * Checks push handling and offline behaviour: that app start queues one topic subscription, that
 * CustomFirebaseMessagingService posts a notification only for a message with a notification part,
 * that a new token clears the saved subscribed flag and queues another subscription, and that an
 * API call without network shows the no-connection toast twice. freshTopicStore runs before each
 * test so the counts from queuedSubscriptions start from an empty queue. Subscriptions are counted
 * in firebase-messaging's stored operation queue, which holds them until they are sent.
 */
package com.torrador.usaimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.torrador.usaimi.firebase.CustomFirebaseMessagingService;
import com.torrador.usaimi.firebase.FirebaseUtil;
import com.torrador.usaimi.ui.Splash;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

/** J18 push (topic subscription, incoming message, token refresh) and J19 offline handling. */
public class PushOfflineTest extends AppTest {

    /** Topic operations firebase-messaging has queued for its sync (it keeps them until they reach the push host). */
    private long queuedSubscriptions() {
        SharedPreferences store = main.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        String queue = store.getString("topic_operation_queue", "");
        // The queue is a comma-separated string with one entry "S!" plus the topic per pending
        // subscribe, so exact matches count them; an absent queue splits into one empty entry and
        // counts 0.
        return List.of(queue.split(",")).stream().filter(("S!" + FirebaseUtil.getFireBaseTopic())::equals).count();
    }

    /**
     * As in a fresh process on a device: firebase-messaging keeps its topic store in a static that would still hold an
     * earlier test's preferences, and the FirebaseApp started by AppTest has already taken it.
     */
    @Before
    public void freshTopicStore() throws Exception {
        // clearCaches is not public, so it is reached by reflection; the FirebaseApp is then
        // rebuilt so it uses the cleared store.
        Method clear = Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredMethod("clearCaches");
        clear.setAccessible(true);
        clear.invoke(null);
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
    }

    private static RemoteMessage message(String... pairs) {
        Bundle bundle = new Bundle();
        // pairs alternate key and value; an odd count throws on pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) bundle.putString(pairs[i], pairs[i + 1]);
        return new RemoteMessage(bundle);
    }

    @Test
    public void topicIsSubscribedAtStartMessagesNotifyAndNewTokenResubscribes() {
        startApp();
        waitFor(() -> queuedSubscriptions() == 1);
        // The subscription is only queued, not confirmed, so the saved flag is still false.
        assertFalse(FirebaseUtil.isSubscribedToTopic());

        CustomFirebaseMessagingService service = Robolectric.buildService(CustomFirebaseMessagingService.class).create().get();
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // A data-only message with no notification keys posts nothing.
        service.onMessageReceived(message("from", "/topics/salsal", "data", "only"));
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        // The gcm.n keys give the RemoteMessage a notification part with this title and body,
        // which the service posts.
        service.onMessageReceived(message("gcm.n.e", "1", "gcm.n.title", "New lesson", "gcm.n.body", "Listen now"));
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("New lesson", shadowOf(posted.get(0)).getContentTitle());
        assertEquals("Listen now", shadowOf(posted.get(0)).getContentText());
        assertEquals(Splash.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // Android 12+ refuses (for apps built for it) a PendingIntent that does not say it is immutable or mutable
        assertTrue(shadowOf(posted.get(0).contentIntent).isImmutable());

        // a new token clears the saved flag and subscribes again
        FirebaseUtil.saveIsSubscribedToTopic(true);
        // The token value is not checked; only the flag reset and the second queued subscribe
        // matter.
        service.onNewToken("token-2");
        assertFalse(FirebaseUtil.isSubscribedToTopic());
        waitFor(() -> queuedSubscriptions() == 2);
    }

    @Test
    public void apiCallWithoutNetworkShowsNoConnectionToasts() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is off before startApp, so the first API call already fails.
        shadowOf(cm).setDefaultNetworkActive(false);
        startApp();
        main.findViewById(R.id.navigationNotificationsTitle).performClick();
        // NetworkConnectionInterceptor tells DataManager.onInternetUnavailable, then the IOException reaches onFailure
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(main.getString(R.string.noInternetConnection), ShadowToast.getTextOfLatestToast());
        // The line above checks only the latest toast's text; showedToast searches all toasts
        // shown.
        assertTrue(ShadowToast.showedToast(main.getString(R.string.noInternetConnection)));
    }
}
