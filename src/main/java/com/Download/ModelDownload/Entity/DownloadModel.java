/*
 * Holds one download request as six nullable strings (source URL, destination folder, file name, a
 * service type, a notification message and an object id) and makes it Parcelable so it can travel
 * inside an Intent or Bundle. The destination file path is derived on demand from the folder and
 * file name rather than stored.
 */
package com.Download.ModelDownload.Entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity For Download Manager
 */
public class DownloadModel implements Parcelable {

    /**
     * Rebuilds instances through the protected Parcel constructor, which reads the fields back in
     * the same order writeToParcel writes them.
     */
    public static final Creator<DownloadModel> CREATOR = new Creator<DownloadModel>() {
        @Override
        public DownloadModel createFromParcel(Parcel in) {
            return new DownloadModel(in);
        }

        @Override
        public DownloadModel[] newArray(int size) {
            return new DownloadModel[size];
        }
    };
    /**
     * Every field starts null and stays null until a setter or constructor assigns it; the parcel
     * methods carry nulls through unchanged.
     */
    private String url;
    private String dest_dir_path;
    private String file_name;
    private String service_type;
    private String notification_message;
    private String object_id;

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDest_dir_path() {
        return dest_dir_path;
    }

    public void setDest_dir_path(String dest_dir_path) {
        this.dest_dir_path = dest_dir_path;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getNotification_message() {
        return notification_message;
    }

    public void setNotification_message(String notification_message) {
        this.notification_message = notification_message;
    }

    public DownloadModel() {

    }

    /**
     * Joins the two parts with no separator, so dest_dir_path must already end with one, for
     * example "/sdcard/app/" + "a.mp3" gives "/sdcard/app/a.mp3" while "/sdcard/app" would give
     * "/sdcard/appa.mp3".
     */
    public String getDest_file_full_path() {
        return dest_dir_path + file_name;
    }


    /**
     * Leaves object_id null; use the six-argument constructor when an id is needed.
     */
    public DownloadModel(String url, String dest_dir_path, String file_name,String service_type,String notification_message) {
        this.url = url;
        this.dest_dir_path = dest_dir_path;
        this.file_name = file_name;
        this.service_type = service_type;
        this.notification_message = notification_message;
    }

    public DownloadModel(String url, String dest_dir_path, String file_name,String service_type,String notification_message, String object_id) {
        this.url = url;
        this.dest_dir_path = dest_dir_path;
        this.file_name = file_name;
        this.service_type = service_type;
        this.notification_message = notification_message;
        this.object_id = object_id;
    }

    /**
     * The read order must match writeToParcel field for field; adding, removing or reordering a
     * field in one method without the other shifts every later value into the wrong field.
     */
    protected DownloadModel(Parcel in) {
        url = in.readString();
        dest_dir_path = in.readString();
        file_name = in.readString();
        service_type = in.readString();
        notification_message = in.readString();
        object_id = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which holds because only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(dest_dir_path);
        dest.writeString(file_name);
        dest.writeString(service_type);
        dest.writeString(notification_message);
        dest.writeString(object_id);
    }
}
