/*
 * Describes one local video for lists and for passing between screens. The no-arg constructor plus
 * setters fill it, and getDurationStr turns the millisecond duration into clock text. The Parcel
 * constructor and writeToParcel carry all six fields in one fixed order. Size is kept as
 * ready-made text rather than as a byte count.
 */
package com.lansator.sportsapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * 本地视频 (from the media store): path, name, size text, duration in ms and a thumbnail file.
 */
public class VideoData implements Parcelable {

    private long id;
    private String path;
    private String name;
    private String size;
    /**
     * Milliseconds; there is no getter, and getDurationStr is the only reader.
     */
    private long duration;
    private String thumbnailUrl;

    public VideoData() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * The duration as m:ss, or h:mm:ss from one hour up; e.g. 75000 ms gives "1:15".
     */
    public String getDurationStr() {
        // Integer division drops the sub-second part, so 1999 ms shows as 0:01.
        long totalSeconds = duration / 1000;
        long hours = totalSeconds / 3600;
        // The modulo by 3600 removes whole hours first; e.g. 3725000 ms is 3725 s, giving 1 h, 2
        // min and 5 s, shown as "1:02:05".
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }

        // Minutes are not padded, so anything under an hour shows as 0:00 up to 59:59.
        return String.format(Locale.getDefault(), "%d:%02d", minutes, seconds);
    }

    protected VideoData(Parcel in) {
        id = in.readLong();
        path = in.readString();
        name = in.readString();
        size = in.readString();
        duration = in.readLong();
        thumbnailUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two longs and four strings must keep this order to match the Parcel constructor.
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(size);
        dest.writeLong(duration);
        dest.writeString(thumbnailUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoData> CREATOR = new Creator<VideoData>() {
        @Override
        public VideoData createFromParcel(Parcel in) {
            return new VideoData(in);
        }

        @Override
        public VideoData[] newArray(int size) {
            return new VideoData[size];
        }
    };
}
