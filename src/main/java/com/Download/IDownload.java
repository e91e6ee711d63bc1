package com.Download;

/**
 * What the download service and its listeners share: the event posted on EventBus for every change
 * of a download, and how a status text is read.
 */
public interface IDownload {

    /** Status a screen sets itself once the local file of an item was deleted. */
    String STATUS_NOT_DOWNLOADED = "download_not_downloaded";

    /**
     * True for a plain non-negative whole number such as "0" or "42", which a download's status is
     * while it runs (its percentage). Null, empty, signed or too long texts are not numbers.
     */
    static boolean isNumber(String status) {
        if (status == null || status.isEmpty() || status.length() > 9) return false;
        for (int i = 0; i < status.length(); i++) {
            char c = status.charAt(i);
            if (c < '0' || c > '9') return false;
        }
        return true;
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

        @Override
        public String toString() {
            return "DownloadEvent{" + value + ", " + status + "}";
        }
    }
}
