/*
 * Turns an audio item's download state into one of three looks for a row's views: only the
 * download button shown, the progress ring shown, or only the delete button shown. If the item has
 * no status string yet, the state is looked up from the file on disk through the download service.
 * Otherwise the string is matched against the service's status constants or read as a percentage.
 * checkIfLocal separately decides whether a sound file on disk can be used.
 */
package com.torrador.usaimi.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Download.IDownload;
import com.Download.IDownloadService;
import com.torrador.usaimi.data.Remote.beans.AudioItem;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.raldeza.SoundModel;

import java.io.File;

public class DownloadUtil {

    public static void showDownloadStatus(Context context, AudioItem itemInfo, ImageView ivDownload, LinearLayout lnrDownloadProgress, DonutProgress ivProgressDownload, ImageView ivDelete) {
        //to download status in local(internal or external)
        if (itemInfo.getDownloadStatus().isEmpty()) {
            // An empty status means no update has reached the item, so the local file and service
            // are asked. Only "completed" and "queued" lead to a visible state here, and anything
            // else shows the download button.
            String mDownloadStatus = getMediaDownloadStatus(context, itemInfo);
            if (mDownloadStatus.equals(IDownloadService.STATUS_DOWNLOAD_COMPLETED)) {
                showCompleteDownload(ivDownload, lnrDownloadProgress, ivProgressDownload, ivDelete);
            } else if (mDownloadStatus.equals(IDownloadService.STATUS_DOWNLOAD_QUEUED)) {
                showProgressDownload(ivDownload, lnrDownloadProgress, ivProgressDownload, ivDelete, true);
            } else {
                showDefaultDownload(ivDownload, lnrDownloadProgress, ivProgressDownload, ivDelete);
            }

        } else if (itemInfo.getDownloadStatus().equals(IDownloadService.STATUS_DOWNLOAD_ADDED)) {
            showProgressDownload(ivDownload, lnrDownloadProgress, ivProgressDownload, ivDelete, true);
        } else if (itemInfo.getDownloadStatus().equals(IDownloadService.STATUS_DOWNLOAD_REMOVED)) {
            showDefaultDownload(ivDownload, lnrDownloadProgress, ivProgressDownload, ivDelete);
        } else if (itemInfo.getDownloadStatus().equals(IDownload.STATUS_NOT_DOWNLOADED)) {
            showDefaultDownload(ivDownload, lnrDownloadProgress, ivProgressDownload, ivDelete);
        } else if (IDownload.isNumber(itemInfo.getDownloadStatus())) {
            // A numeric status is a percentage. For example, "42" shows the ring at 42 without
            // first resetting it, while "100" or higher is treated as finished.
            if (Integer.valueOf(itemInfo.getDownloadStatus()) < 100) {
                showProgressDownload(ivDownload, lnrDownloadProgress, ivProgressDownload, ivDelete, false);
                ivProgressDownload.setProgress(Integer.valueOf(itemInfo.getDownloadStatus()));
            } else {
                showCompleteDownload(ivDownload, lnrDownloadProgress, ivProgressDownload, ivDelete);
            }
        } else if (itemInfo.getDownloadStatus().equals(IDownloadService.STATUS_DOWNLOAD_COMPLETED)) {
            showCompleteDownload(ivDownload, lnrDownloadProgress, ivProgressDownload, ivDelete);
        } else if (itemInfo.getDownloadStatus().equals(IDownloadService.STATUS_DOWNLOAD_CANCELLED)) {
            showDefaultDownload(ivDownload, lnrDownloadProgress, ivProgressDownload, ivDelete);
        } else if (itemInfo.getDownloadStatus().equals(IDownloadService.STATUS_DOWNLOAD_ERROR)) {
            showDefaultDownload(ivDownload, lnrDownloadProgress, ivProgressDownload, ivDelete);
        } else if (itemInfo.getDownloadStatus().equals(IDownloadService.STATUS_DOWNLOAD_QUEUED)) {
            showProgressDownload(ivDownload, lnrDownloadProgress, ivProgressDownload, ivDelete, true);
        } else {
            // Any status string not matched above falls back to the download button.
            showDefaultDownload(ivDownload, lnrDownloadProgress, ivProgressDownload, ivDelete);
        }

    }


    /**
     * The ring is reset to 0 here so that a stale percentage is not left on the hidden progress
     * view.
     */
    public static void showDefaultDownload(ImageView ivDownload, LinearLayout lnrDownloadProgress, DonutProgress ivProgressDownload, ImageView ivDelete) {
        lnrDownloadProgress.setVisibility(View.GONE);
        ivProgressDownload.setProgress(0);
        ivDelete.setVisibility(View.GONE);
        ivDownload.setVisibility(View.VISIBLE);
    }

    /**
     * isInitVaues resets the ring to 0 for states that carry no percentage yet (added, queued).
     * The numeric branch passes false and sets the value itself right after.
     */
    private static void showProgressDownload(ImageView ivDownload, LinearLayout lnrDownloadProgress, DonutProgress ivProgressDownload, ImageView ivDelete, boolean isInitVaues) {
        ivDownload.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        lnrDownloadProgress.setVisibility(View.VISIBLE);
        if (isInitVaues) {
            ivProgressDownload.setProgress(0);
        }
    }

    /**
     * Shows the delete button only, with the progress container hidden and its ring cleared.
     */
    private static void showCompleteDownload(ImageView ivDownload, LinearLayout lnrDownloadProgress, DonutProgress ivProgressDownload, ImageView ivDelete) {
        ivDownload.setVisibility(View.GONE);
        lnrDownloadProgress.setVisibility(View.GONE);
        ivProgressDownload.setProgress(0);
        ivDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the expected local path from the item's Arabic title and id through MyUtil, then
     * passes that file and the sound link to the service's local-status check.
     */
    private static String getMediaDownloadStatus(Context context, AudioItem audioItem) {
        return IDownloadService.checkDownloadLocalStatus(context,
                new File(MyUtil.getSoundFilePath(context, audioItem.getTitleAr(), audioItem.getItemId())),
                audioItem.getSoundLink());
    }

    public static boolean checkIfLocal(Context context, SoundModel soundModel) {
        File soundFile = new File(MyUtil.getSoundFilePath(context, soundModel.getTitle(), soundModel.getMediaId()));
        // A sound still being downloaded counts as not local even if a partial file already
        // exists.
        boolean isInDownlaoding = IDownloadService.isInDownloading(context, soundModel.getLink());
        if (isInDownlaoding)
            return false;
        else {
            // A zero-byte file is treated the same as a missing one.
            return soundFile.exists() && soundFile.length() != 0;
        }
    }


}
