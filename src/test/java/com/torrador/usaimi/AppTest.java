/*
 * Starts the app under Robolectric against the MediaApiStub server and drives it as a user would.
 * Before each test, startHost starts the server once per JVM, clears the open UserDb, initialises
 * Firebase and hands a created SoundService's binder to bindService. startApp then goes from
 * Splash to MainActivity. Tests drive the UI with idle, waitFor, top, texts and row. After any
 * step that calls startService they must call runStartedServices, because Robolectric only records
 * those intents. resetHost and FreshProcessApplication clear what a new process would not have:
 * Firebase instances, the default EventBus and the AndroidViewModelFactory singleton.
 */
package com.torrador.usaimi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.raldeza.SoundService;
import com.torrador.usaimi.data.local.UserDb;
import com.torrador.usaimi.services.DownloadService;
import com.torrador.usaimi.ui.Main.MainActivity;
import com.torrador.usaimi.ui.Splash;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.MediaApiStub;

/**
 * Starts the app as its user does (Splash, then MainActivity) against the stand-in API in stubs/, and does the
 * part of the host's work that Robolectric leaves out: Firebase's init provider, Retrofit's main-thread callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTest.FreshProcessApplication.class)
public abstract class AppTest {
    /**
     * Static, so every test in the JVM shares one server; useStub returns at once when it is
     * already set.
     */
    protected static MediaApiStub stub;
    protected ActivityController<MainActivity> controller;
    /**
     * sound is created in startHost for every test, while download stays null until
     * runStartedServices meets its first intent not meant for SoundService.
     */
    protected ServiceController<SoundService> sound;
    protected ServiceController<DownloadService> download;
    protected MainActivity main;

    /** Points the app at the stand-in; run before the app's classes are loaded. */
    public static void useStub() {
        if (stub != null) return;
        stub = MediaApiStub.start(0);
        System.setProperty("usaimi.api.base.url", stub.apiBaseUrl());
        System.setProperty("usaimi.sound.base.url", stub.soundBaseUrl());
        // Retrofit delivers callbacks on Android's main thread only when it sees Android's VM.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void startHost() {
        useStub();
        Application app = ApplicationProvider.getApplicationContext();
        UserDb.Companion.setINSTANCE(null); // a new process has no database open
        // This pairs with clearInstancesForTest in resetHost; without that, the next test's
        // initializeApp would find the default app already registered.
        FirebaseApp.initializeApp(app);
        // bindService(BIND_AUTO_CREATE) creates the service on a device; Robolectric needs it handed over.
        sound = Robolectric.buildService(SoundService.class).create();
        // The binder from onBind(null) is what any bindService to SoundService receives, and
        // runStartedServices starts commands on the same controller, so binding and starting reach
        // one SoundService instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SoundService.class), sound.get().onBind(null));
    }

    /** Delivers the intents the app sent with startService to their services, as the system does. */
    protected void runStartedServices() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent;
        // getNextStartedService takes each intent off the queue, so an intent is delivered once
        // and a second call with nothing new delivers nothing.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getAction() == null) continue; // bindService's intent, which Robolectric lists too
            // Intents are told apart only by component class name; every component other than
            // SoundService goes to the DownloadService controller.
            if (SoundService.class.getName().equals(intent.getComponent().getClassName())) {
                sound.withIntent(intent).startCommand(0, 0);
            } else {
                if (download == null) download = Robolectric.buildService(DownloadService.class).create();
                download.withIntent(intent).startCommand(0, 0);
            }
        }
        // Runs what the services posted to the main looper while handling their commands.
        idle();
    }

    @After
    public void resetHost() {
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * One process, one Application on a device; here each test has its own, so the statics a new process starts
     * without are cleared as it starts: a thread left from the test before may have set them after that test ended.
     */
    public static class FreshProcessApplication extends MyApplication {
        @Override
        public void onCreate() {
            try {
                // Both fields are private statics, so they are reached by reflection; once they
                // are null, EventBus.getDefault and AndroidViewModelFactory.getInstance build new
                // instances on next use.
                for (Field f : new Field[]{EventBus.class.getDeclaredField("defaultInstance"),
                        ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance")}) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            } catch (ReflectiveOperationException e) {
                // If either field is not found, the Application fails to start and the test fails,
                // instead of running with the last test's instances.
                throw new IllegalStateException(e);
            }
            // The fields are cleared before super.onCreate so that nothing MyApplication.onCreate
            // does can reach the previous test's instances.
            super.onCreate();
        }
    }

    /** Launches Splash, lets its delay pass and opens the MainActivity it starts. */
    public static ActivityController<MainActivity> launch() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        // Advances the looper clock by 1500 ms to pass Splash's delay; if Splash waited longer,
        // getNextStartedActivity would return null and MainActivity would be built with no intent.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // MainActivity gets the very intent Splash started, extras included.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    protected MainActivity startApp() {
        controller = launch();
        main = controller.get();
        // Lets the first fragment transactions and posted work finish before the test looks at the
        // screen.
        idle();
        return main;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // The limit is 10 s of wall-clock time, not looper time, because answers come from real
        // threads.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first returns at once when the pending tasks already meet the condition. The
            // sleep gives network threads real time, and the 20 ms looper advance brings delayed
            // posts due: a 1000 ms postDelayed needs about 50 rounds.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    protected Fragment top() {
        // Whatever screen is in MainActivity's content container, so it changes after every
        // navigation and back press.
        return main.getSupportFragmentManager().findFragmentById(R.id.parentview_lnr_content);
    }

    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden or gone view hides its whole subtree, and empty texts are skipped; results come
        // in depth-first order.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    protected static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // Views are not laid out on their own here, so a fixed 1080×4000 layout makes the
        // RecyclerView bind the rows that fit. Rows outside that window give a null holder, which
        // callers handle by scrolling first.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position);
    }
}
