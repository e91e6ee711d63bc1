/*
 * Download service built on IDownloadService. Static helpers send start intents carrying a
 * download action: downloadFile queues a download, sendCancelItem cancels one by URL, and
 * sendCancelAll cancels everything. The base class calls back into this class for notification
 * builders, error feedback and the notification ID. onStartCommandCustom must run before
 * notifyProgress or notifySuccess, because it creates the NotificationUtils they use. Progress and
 * completion notifications go on the shared channel under ID 1.
 */
package com.torrador.usaimi.services;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.Download.IDownloadService;
import com.Download.ModelDownload.Entity.DownloadModel;
import com.torrador.usaimi.R;
import com.zenvitor.utilities.NotificationUtils;

public class DownloadService extends IDownloadService {

    NotificationUtils notificationUtils;


    @Override
    protected void onStartCommandCustom(Intent intent) {
        // Recreated on every start command; the notify methods below depend on it having been set
        // here.
        notificationUtils=new NotificationUtils(this);
    }


    @Override
    protected void notifyProgress(Notification builder) {
        // Posted untagged under the fixed ID, so each progress update replaces the previous one.
        notificationUtils.getManager().notify(getDownloadNotId(), builder);
    }

    @Override
    protected void notifySuccess(String url,  Notification builder) {

        // The URL serves as the tag, so the pair (url, 1) differs from the untagged progress
        // notification and from other URLs, and each completed download keeps its own
        // notification.
        notificationUtils.getManager().notify(url,getDownloadNotId(), builder);
    }


    /**
     * Extra keys are constants inherited from IDownloadService. The three helpers differ only in
     * the action string, read from resources, and in the extras they attach.
     */
    public static void downloadFile(Context context, String url, String dest_dir_path, String file_name, String notification_message){
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(context.getResources().getString(R.string.download_ACTION_DOWNLOAD_ITEM));
        intent.putExtra(EXTRA_SRC_URL, url);
        intent.putExtra(EXTRA_SRC_DEST_DIR_PATH, dest_dir_path);
        intent.putExtra(EXTRA_SRC_FILE_NAME, file_name);
        intent.putExtra(EXTRA_SRC_NOTIFICATION_MESSAGE, notification_message);
        context.startService(intent);
    }



    /**
     * Only the URL travels with this action; it identifies which download the cancel applies to.
     */
    public static void sendCancelItem(Context context, String url){
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(context.getResources().getString(R.string.download_ACTION_CANCEL_ITEM));
        intent.putExtra(EXTRA_SRC_URL, url);
        context.startService(intent);
    }


    public static void sendCancelAll(Context context){

        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(context.getResources().getString(R.string.download_ACTION_CANCEL_ALL));
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void callback_before_error() {
        displayToast(getString(R.string.item_download_sound_error));
    }

    public void displayToast(final String msg) {

        // Posting to the main looper lets callers on any thread show the toast, since Toast needs
        // a thread with a Looper.
        new Handler(getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(),
                                msg, Toast.LENGTH_LONG).show();
                    }
                });

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public NotificationCompat.Builder getNotificationBuilderOfDownload(DownloadModel pDownloadModel) {
        // Text and ticker both append the model's notification message after the running label,
        // separated by one space.
        NotificationCompat.Builder builder
                = new NotificationCompat.Builder(this, NotificationUtils.ANDROID_CHANNEL_ID);
        builder.setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(getString(R.string.downloadRunningDesc) + " " + pDownloadModel.getNotification_message())
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setTicker(getString(R.string.downloadRunningDesc) + " " + pDownloadModel.getNotification_message());
        return builder;
    }

    @Override
    protected NotificationCompat.Builder getNotificationBuilderOfCompleteDownload(DownloadModel pDownloadModel) {
        NotificationCompat.Builder builder
                = new NotificationCompat.Builder(this, NotificationUtils.ANDROID_CHANNEL_ID);
        // Mirrors the running builder but uses the completed label and the system done icon, so a
        // finished download is marked by its text and icon.
        builder.setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(getString(R.string.downloadCompleted) + " " + pDownloadModel.getNotification_message())
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setTicker(getString(R.string.downloadCompleted) + " " + pDownloadModel.getNotification_message());
        return builder;
    }

    @Override
    public int getDownloadNotId() {
        // Fixed ID shared by all progress and completion posts; only the URL tag keeps completions
        // apart.
        return 1;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    @Override
    public String getServiceType() {
        return "";
    }
}
