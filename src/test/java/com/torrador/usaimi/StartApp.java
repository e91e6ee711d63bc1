/*
 * Launches the app the way a launcher would and prints what ends up on screen. It finds the
 * launcher activity's class name in the package manager's launch intent, builds it with
 * Robolectric, and runs the main looper for 1500 ms so the splash screen starts its successor. It
 * then builds that successor as main, so AppTest's helpers work on it. Next it lays out and draws
 * the window at a fixed 1080×1920 into a bitmap, which it writes to target/screen.png. NATIVE
 * graphics mode makes the drawing real pixels rather than a no-op canvas.
 */
package com.torrador.usaimi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): launches the manifest's launcher activity against the stand-in server, runs the
 * main looper past the splash delay and prints what is on screen, with a PNG of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        android.content.Context app = ApplicationProvider.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("launched: " + splash.getClass().getName());
        // This must cover the splash delay. If it is too short, next is null and the next line
        // throws.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The cast requires the splash to start MainActivity. Any other activity fails here with
        // ClassCastException.
        main = (com.torrador.usaimi.ui.Main.MainActivity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle();
        View root = main.getWindow().getDecorView();
        // The decor view is measured and laid out exactly at the bitmap's size, so that the draw
        // below fills the whole 1080×1920 image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("activity: " + main.getClass().getName());
        System.out.println("fragment on top: " + top().getClass().getName());
        System.out.println("visible text: " + texts(root));
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is resolved against the working directory, and the target folder must already
        // exist or FileOutputStream throws.
        File png = new File(System.getProperty("user.dir"), "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }
}
