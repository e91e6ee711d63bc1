/*
 * Builds the on-disk paths of downloaded sounds and launches the intents that leave the app.
 * getSoundFilePath starts from getAppExternalFolderPath, so changing the folder or its trailing
 * separator moves every sound path at once. Every intent goes through the private start, which
 * turns a missing handler into a logged false instead of a crash. Only rateApp uses that result,
 * to fall back from the store app link to the web link.
 */
package com.torrador.usaimi.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torrador.usaimi.R;
import com.zenvitor.utilities.SharedUtility;

import java.io.File;

/**
 * App-wide helpers: where downloaded sounds live, and the intents that leave the app (browser,
 * e-mail, share, store page).
 */
public class MyUtil {

    /** Folder of downloaded sounds inside the app's own files folder. */
    public static final String SOUNDS_FOLDER = "sounds";

    /**
     * Web link to the store page; the package name is appended to it both in the shared text and
     * in the rateApp fallback.
     */
    private static final String STORE_WEB_URL = "https://play.google.com/store/apps/details?id=";
    /**
     * Link form that only a store app handles, so on a device without one, start returns false.
     */
    private static final String STORE_APP_URL = "market://details?id=";

    /**
     * The app's sound folder with a trailing separator, so a file name can be appended directly
     * (as DownloadModel does). It lies under getExternalFilesDir, or filesDir when external
     * storage is not available; it is not created here.
     */
    public static String getAppExternalFolderPath(Context context) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir gives null when shared storage is not available, so internal storage
        // is used then; a sound saved under one base is not found through the other.
        if (base == null) base = context.getFilesDir();
        return new File(base, SOUNDS_FOLDER).getAbsolutePath() + MyConstants.PATH_SEPARATOR;
    }

    /**
     * Full path of a downloaded sound: "folder/title - {file_downloaded_id}{itemId}{extension_sound}".
     * MainActivity.startDownload names the downloaded file the same way, and the player and
     * DownloadUtil look it up through this method.
     */
    public static String getSoundFilePath(Context context, String title, String itemId) {
        // Nothing is escaped or checked, so the same title and itemId always give the same path,
        // which is how the download and the later lookup reach the same file.
        return getAppExternalFolderPath(context) + title + MyConstants.DOWNLOAD_FILE_NAME_SEPARATOR
                + context.getString(R.string.file_downloaded_id) + itemId
                + context.getString(R.string.extension_sound);
    }

    /** Opens url in a browser; does nothing if no app can show it. */
    public static void openWebSite(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens an e-mail draft to email with the given subject and body. */
    public static void openEmail(Context context, String email, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // EXTRA_EMAIL expects a String array, so the single address is wrapped in one.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        start(context, Intent.createChooser(intent, null));
    }

    /** Shares the app's name and store link through the share sheet. */
    public static void shareApp(Context context) {
        String appName = context.getString(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, appName + "\n" + STORE_WEB_URL + context.getPackageName());
        start(context, Intent.createChooser(intent, context.getString(R.string.share_via)));
    }

    /** Opens the app's page in the store app, or in a browser when there is no store app. */
    public static void rateApp(Context context) {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_APP_URL + context.getPackageName()));
        // With NO_HISTORY the store screen is not kept once the user leaves it.
        store.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        if (!start(context, store)) openWebSite(context, STORE_WEB_URL + context.getPackageName());
    }

    /** Starts intent from an activity; false if no app handles it. */
    private static boolean start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // Only a missing handler is caught and logged through SharedUtility; any other
            // exception from startActivity reaches the caller.
            SharedUtility.logMessage("MyUtil", e.toString());
            return false;
        }
    }
}
