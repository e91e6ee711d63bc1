/*
 * Runs file downloads for a subclass that supplies the notifications, their id and its type name.
 * onStartCommand turns each intent into a request, and startDownload registers a Task in the
 * static ACTIVE map, which every instance and subclass shares, then hands it to a two-thread pool.
 * Task.run calls fetch to stream the body into the part file, renames it, shows the result, posts
 * the final event and asks the main thread to run stopIfIdle. Task.cancel and Task.run agree under
 * the task's lock on whether it had started, which decides between REMOVED and CANCELLED.
 */
package com.Download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.Download.ModelDownload.Entity.DownloadModel;
import com.torrador.usaimi.R;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Started service that downloads files in the background, one request per intent. The intent
 * action picks download, cancel-one (by url) or cancel-all; the action names are the app's
 * download_ACTION_* strings. Every change of a download is posted on EventBus.getDefault() as an
 * {@link IDownload.DownloadEvent} whose value is the url: STATUS_DOWNLOAD_ADDED, then the
 * percentage ("0".."99") while it runs, then COMPLETED, ERROR, CANCELLED, or REMOVED for a
 * download cancelled before it started. Bytes go to "destination.part" first and are renamed to
 * the destination only once complete, so a cancelled or failed download leaves no partial file.
 * The service stops itself when no download is left.
 */
public abstract class IDownloadService extends Service {

    public static final String STATUS_DOWNLOAD_ADDED = "download_added";
    /**
     * Never posted as an event; only checkDownloadLocalStatus returns it, for a url still in
     * ACTIVE.
     */
    public static final String STATUS_DOWNLOAD_QUEUED = "download_queued";
    public static final String STATUS_DOWNLOAD_COMPLETED = "download_completed";
    public static final String STATUS_DOWNLOAD_CANCELLED = "download_cancelled";
    public static final String STATUS_DOWNLOAD_REMOVED = "download_removed";
    public static final String STATUS_DOWNLOAD_ERROR = "download_error";

    /** Extras of the intents that DownloadService sends. */
    public static final String EXTRA_SRC_URL = "src_url";
    public static final String EXTRA_SRC_DEST_DIR_PATH = "src_dest_dir_path";
    public static final String EXTRA_SRC_FILE_NAME = "src_file_name";
    public static final String EXTRA_SRC_NOTIFICATION_MESSAGE = "src_notification_message";

    private static final String PART_SUFFIX = ".part";
    /**
     * Size of the pool: a third download waits in the pool's queue, still in ACTIVE with started
     * false, until a thread is free.
     */
    private static final int PARALLEL_DOWNLOADS = 2;
    private static final int CONNECT_TIMEOUT_MS = 30_000;
    private static final int READ_TIMEOUT_MS = 60_000;
    /**
     * Throttles only the progress notification; progress events still go out on every change of
     * percent.
     */
    private static final long NOTIFY_INTERVAL_MS = 500;

    /** Downloads not finished yet (waiting or running), by url, for the static queries. */
    private static final ConcurrentHashMap<String, Task> ACTIVE = new ConcurrentHashMap<>();

    /**
     * Download threads post stopIfIdle here, so stopSelf and the notification cancel run on the
     * main thread, as they do from onStartCommand.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;
    /**
     * Lets a stopIfIdle that was already queued on mainHandler do nothing once the service is
     * destroyed.
     */
    private boolean destroyed;

    /** Called at the start of every start command, before its request is handled. */
    protected abstract void onStartCommandCustom(Intent intent);

    /** Shows or replaces the progress notification, called from a download thread. */
    protected abstract void notifyProgress(Notification notification);

    /** Shows the notification of a finished download, called from a download thread. */
    protected abstract void notifySuccess(String url, Notification notification);

    public abstract NotificationCompat.Builder getNotificationBuilderOfDownload(DownloadModel pDownloadModel);

    protected abstract NotificationCompat.Builder getNotificationBuilderOfCompleteDownload(DownloadModel pDownloadModel);

    /** Id of the progress notification; it is removed once no download is left. */
    public abstract int getDownloadNotId();

    /** Stored as the service_type of each DownloadModel. */
    public abstract String getServiceType();

    /** Called on the download thread just before an error event is posted. */
    public void callback_before_error() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStartCommandCustom(intent);
        String action = intent.getAction();
        if (action.equals(getString(R.string.download_ACTION_DOWNLOAD_ITEM))) {
            startDownload(new DownloadModel(intent.getStringExtra(EXTRA_SRC_URL),
                    intent.getStringExtra(EXTRA_SRC_DEST_DIR_PATH),
                    intent.getStringExtra(EXTRA_SRC_FILE_NAME), getServiceType(),
                    intent.getStringExtra(EXTRA_SRC_NOTIFICATION_MESSAGE)));
        } else if (action.equals(getString(R.string.download_ACTION_CANCEL_ITEM))) {
            Task task = ACTIVE.get(intent.getStringExtra(EXTRA_SRC_URL));
            if (task != null) task.cancel();
        } else if (action.equals(getString(R.string.download_ACTION_CANCEL_ALL))) {
            cancelAll(null);
        }
        // After a download request ACTIVE holds its task, so the service keeps running; after
        // cancelling only waiting tasks the map may be empty and the service stops here.
        stopIfIdle();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        // Only this instance's tasks are cancelled; tasks that other services put in the shared
        // static map keep running.
        cancelAll(this);
        if (executor != null) executor.shutdown();
        super.onDestroy();
    }

    // ---- static queries ----

    /** The status an event carries. */
    public static String getDownloadEventStatus(Context context, IDownload.DownloadEvent event) {
        return event.getStatus();
    }

    /** True while the url is waiting or being downloaded. */
    public static boolean isInDownloading(Context context, String url) {
        // A null url is answered here instead of reaching the map, since ConcurrentHashMap rejects
        // null keys.
        return url != null && ACTIVE.containsKey(url);
    }

    /**
     * QUEUED while the url is being downloaded, COMPLETED if the file is there and not empty,
     * else STATUS_NOT_DOWNLOADED.
     */
    public static String checkDownloadLocalStatus(Context context, File file, String url) {
        // Checked first because while a download runs only the part file grows, and dest may be
        // missing or an older copy.
        if (isInDownloading(context, url)) return STATUS_DOWNLOAD_QUEUED;
        if (file.isFile() && file.length() > 0) return STATUS_DOWNLOAD_COMPLETED;
        return IDownload.STATUS_NOT_DOWNLOADED;
    }

    // ---- work ----

    private void startDownload(DownloadModel model) {
        String url = model.getUrl();
        if (ACTIVE.containsKey(url)) return; // already waiting or running
        Task task = new Task(model);
        // Registered before the ADDED event and before the pool can run it, so a listener reacting
        // to ADDED sees isInDownloading true and run's final remove finds the entry.
        ACTIVE.put(url, task);
        post(url, STATUS_DOWNLOAD_ADDED);
        executor().execute(task);
    }

    /** Cancels every download, or only those of the given service when owner is not null. */
    private void cancelAll(IDownloadService owner) {
        // Copied first because cancelling a waiting task removes it from ACTIVE during the loop.
        for (Task task : new ArrayList<>(ACTIVE.values())) {
            if (owner == null || task.owner == owner) task.cancel();
        }
    }

    private ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(PARALLEL_DOWNLOADS, r -> {
                Thread t = new Thread(r);
                t.setDaemon(true);
                return t;
            });
        }
        return executor;
    }

    /** On the main thread: with no download left, drops the progress notification and stops. */
    private void stopIfIdle() {
        if (destroyed || !ACTIVE.isEmpty()) return;
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(getDownloadNotId());
        stopSelf();
    }

    private static void post(String url, String status) {
        EventBus.getDefault().post(new IDownload.DownloadEvent(url, status));
    }

    private void showProgress(DownloadModel model, int percent) {
        // A negative percent gives an indeterminate bar at 0: -1 becomes setProgress(100, 0,
        // true), while 42 becomes setProgress(100, 42, false).
        notifyProgress(getNotificationBuilderOfDownload(model)
                .setProgress(100, Math.max(percent, 0), percent < 0)
                .setOngoing(true).setOnlyAlertOnce(true).build());
    }

    private void showSuccess(DownloadModel model) {
        notifySuccess(model.getUrl(), getNotificationBuilderOfCompleteDownload(model).setAutoCancel(true).build());
    }

    /** One download. Its state changes are guarded by the task itself. */
    private final class Task implements Runnable {
        final DownloadModel model;
        final IDownloadService owner = IDownloadService.this;
        /**
         * started, finished and cancelled change only under this task's lock; cancelled is also
         * volatile so fetch's read loop sees it without taking the lock.
         */
        private boolean started;
        private boolean finished;
        private volatile boolean cancelled;
        private volatile HttpURLConnection connection;

        Task(DownloadModel model) {
            this.model = model;
        }

        /** Called on the main thread. A waiting task is removed at once; a running one stops. */
        void cancel() {
            boolean running;
            synchronized (this) {
                // Once finished is set the task is being renamed and reported as completed, so a
                // late cancel leaves it alone; a second cancel also does nothing.
                if (finished || cancelled) return;
                cancelled = true;
                // Read under the same lock run uses to set started, so exactly one side handles
                // the task: cancel removes it here, or run later reports CANCELLED.
                running = started;
            }
            if (!running) {
                ACTIVE.remove(model.getUrl(), this);
                post(model.getUrl(), STATUS_DOWNLOAD_REMOVED);
                return;
            }
            // May be null when run has started but fetch has not yet opened the connection; fetch
            // then sees cancelled right after opening and returns.
            final HttpURLConnection c = connection;
            // Closing may touch the network, so it is done off the main thread.
            if (c != null) new Thread(c::disconnect, "download-cancel").start();
        }

        @Override
        public void run() {
            // A task cancelled while waiting already left ACTIVE and posted REMOVED in cancel, so
            // it returns with no further event.
            synchronized (this) {
                if (cancelled) return;
                started = true;
            }
            String url = model.getUrl();
            File dest = new File(model.getDest_file_full_path());
            File part = new File(dest.getPath() + PART_SUFFIX);
            String status;
            try {
                fetch(url, part);
                // finished is set only if no cancel came first, and once it is set cancel returns
                // early, so the rename below is never cut short by a cancel.
                synchronized (this) {
                    if (!cancelled) finished = true;
                }
                // fetch also returns normally after a cancel, leaving the part file incomplete, so
                // this flag alone decides between rename and CANCELLED.
                if (finished) {
                    // A failed delete or rename throws into the catch, where cancelled is false,
                    // so the result is ERROR and the part file is deleted below.
                    if (dest.exists() && !dest.delete()) throw new IOException("cannot replace " + dest);
                    if (!part.renameTo(dest)) throw new IOException("cannot rename " + part);
                    status = STATUS_DOWNLOAD_COMPLETED;
                } else {
                    status = STATUS_DOWNLOAD_CANCELLED;
                }
            } catch (Exception e) {
                // An exception that follows a cancel, such as one from the connection cancel
                // closed, is reported as CANCELLED rather than ERROR.
                status = cancelled ? STATUS_DOWNLOAD_CANCELLED : STATUS_DOWNLOAD_ERROR;
            }
            if (!STATUS_DOWNLOAD_COMPLETED.equals(status)) {
                //noinspection ResultOfMethodCallIgnored
                part.delete();
            }
            if (STATUS_DOWNLOAD_COMPLETED.equals(status)) showSuccess(model);
            else if (STATUS_DOWNLOAD_ERROR.equals(status)) callback_before_error();
            // Removed before the final event, so a listener handling COMPLETED or ERROR already
            // sees isInDownloading false.
            ACTIVE.remove(url, this);
            post(url, status);
            mainHandler.post(IDownloadService.this::stopIfIdle);
        }

        /** Writes the body of url to part; returns early, with part incomplete, if cancelled. */
        private void fetch(String url, File part) throws IOException {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            // Published before the cancelled check below: a cancel after this line can disconnect
            // it, and one before is caught by the check.
            connection = c;
            try {
                if (cancelled) return;
                c.setConnectTimeout(CONNECT_TIMEOUT_MS);
                c.setReadTimeout(READ_TIMEOUT_MS);
                int code = c.getResponseCode();
                if (code < 200 || code >= 300) throw new IOException("HTTP " + code + " for " + url);
                // getContentLength gives -1 when the length is unknown or too large for an int;
                // then only the first "0" event is posted.
                long total = c.getContentLength();
                File dir = part.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);

                int lastPercent = total > 0 ? 0 : -1;
                long lastNotify = System.currentTimeMillis();
                post(url, "0");
                showProgress(model, lastPercent);
                try (InputStream in = new BufferedInputStream(c.getInputStream());
                     OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[16 * 1024];
                    long done = 0;
                    int n;
                    // cancelled is checked before each read, so a cancel stops the loop within one
                    // 16 KiB buffer even if the connection is still open.
                    while (!cancelled && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total <= 0) continue;
                        // 100 is left to the completed status, which follows the rename.
                        int percent = (int) Math.min(99, done * 100 / total);
                        if (percent == lastPercent) continue;
                        lastPercent = percent;
                        post(url, String.valueOf(percent));
                        long now = System.currentTimeMillis();
                        if (now - lastNotify >= NOTIFY_INTERVAL_MS) {
                            lastNotify = now;
                            showProgress(model, percent);
                        }
                    }
                }
            } finally {
                // Runs on every path, the early return after a cancel included; clearing
                // connection means cancel no longer finds it.
                c.disconnect();
                connection = null;
            }
        }
    }
}
