/*
 * Declares what the download service and the screens watching it share: a status name, a digit
 * test that tells progress from a final status, and the event carrying a url with its status.
 */
package com.Download;

/**
 * What the download service and its listeners share: the event posted on EventBus for every change
 * of a download, and how a status text is read.
 */
public interface IDownload {

    /** Status a screen sets itself once the local file of an item was deleted. */
    String STATUS_NOT_DOWNLOADED = "download_not_downloaded";

    /** True for a percentage such as "0" or "42", which a download's status is while it runs. */
    static boolean isNumber(String status) {
        // The whole text must be digits, so an empty status, a negative number or any
        // STATUS_DOWNLOAD_* name gives false; status must not be null.
        return status.matches("\\d+");
    }

    /**
     * Posted on EventBus.getDefault() from any thread. value is the url of the download; status is
     * its percentage ("0".."100") while it runs, or one of IDownloadService's STATUS_DOWNLOAD_*
     * constants.
     */
    class DownloadEvent {
        private final String value;
        private final String status;

        public DownloadEvent(String value, String status) {
            this.value = value;
            this.status = status;
        }

        public String getValue() {
            return value;
        }

        public String getStatus() {
            return status;
        }
    }
}
