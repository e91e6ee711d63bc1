/*
 * A ContextWrapper that registers the app's one notification channel as it is constructed and
 * looks up the NotificationManager lazily. Building an instance is therefore enough to have the
 * channel before posting.
 */
package com.zenvitor.utilities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

/**
 * Creates the app's notification channel (from O on) and hands out the NotificationManager. The
 * player, downloads and pushes all post on ANDROID_CHANNEL_ID.
 */
public class NotificationUtils extends ContextWrapper {
    /**
     * The system keys channels by this id: a different id makes a new channel, and the user's
     * settings stay with the old one.
     */
    public static final String ANDROID_CHANNEL_ID = "com.torrador.usaimi.ANDROID";

    private NotificationManager manager;

    public NotificationUtils(Context base) {
        super(base);
        createChannels();
    }

    /**
     * Creating an existing channel again changes nothing, so this is safe on every start. The
     * channel is silent: the player and download progress are reposted often.
     */
    public void createChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        CharSequence name = getApplicationInfo().loadLabel(getPackageManager());
        // Once the channel exists, later calls change at most its name and description;
        // importance, lights, vibration and sound stay as first created.
        NotificationChannel channel = new NotificationChannel(ANDROID_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);
        channel.setLightColor(Color.BLUE);
        channel.enableVibration(false);
        channel.setSound(null, null);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getManager().createNotificationChannel(channel);
    }

    public NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }
}
