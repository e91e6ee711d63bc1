/*
 * Turns incoming Firebase notification messages into local system notifications that open the
 * Splash screen, and renews the topic subscription when the token changes. onMessageReceived
 * creates the NotificationUtils helper on each message and passes the notification payload to
 * sendNotification. sendNotification builds the notification and posts it on the shared channel. A
 * message without a notification payload produces nothing, and any exception is logged rather than
 * rethrown.
 */
package com.torrador.usaimi.firebase;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.torrador.usaimi.R;
import com.torrador.usaimi.ui.Splash;
import com.zenvitor.utilities.NotificationUtils;
import com.zenvitor.utilities.SharedUtility;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;

public class CustomFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = CustomFirebaseMessagingService.class.getSimpleName();

    int notification_id = 3;

    NotificationUtils mNotificationUtils;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        try {
            mNotificationUtils = new NotificationUtils(this);

            if (remoteMessage.getNotification() != null) {

                SharedUtility.logMessage("remoteMessage.getNotification()", remoteMessage.getNotification().toString());
                sendNotification(remoteMessage.getNotification());
            }
        } catch (Exception ex) {
            SharedUtility.logMessage("onMessageReceivedException", ex.toString());
        }
    }

    private void sendNotification(RemoteMessage.Notification notificationRemote) {
        Intent intent = new Intent(this, Splash.class);
        // A time-based action makes each intent differ under Intent.filterEquals, so with request
        // code 0 every notification gets its own PendingIntent instead of updating the previous
        // one.
        intent.setAction(String.valueOf(System.currentTimeMillis()));

        // NEW_TASK is required to start an activity from a service context; CLEAR_TASK drops the
        // existing task so Splash opens in a fresh one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);


        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NotificationUtils.ANDROID_CHANNEL_ID)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);


        builder.setContentTitle(notificationRemote.getTitle());

        builder.setContentText(notificationRemote.getBody());
        builder.setWhen(Calendar.getInstance().getTimeInMillis());
        builder.setSmallIcon(getNotificationIcon());
        // The cast binds before %, so the millisecond time is first truncated to int and then
        // reduced, giving a value in -9999..9999. Two messages whose times share that remainder
        // reuse the ID, and the later one replaces the earlier.
        notification_id  = (int) System.currentTimeMillis() % 10000;
        Notification notification = builder.build();
        mNotificationUtils.getManager().notify(notification_id,notification );

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        SharedUtility.logMessage(TAG, "Token refreshed");

        //resubscribe to the topic with the new token
        FirebaseUtil.saveIsSubscribedToTopic(false);
        // The saved flag is cleared before subscribing, so the stored state reads unsubscribed for
        // the new token until the subscription runs.
        FirebaseUtil.subscribeToFirebaseTopic();
    }

    private int getNotificationIcon() {

        return R.drawable.ic_stat_name;
    }
}
