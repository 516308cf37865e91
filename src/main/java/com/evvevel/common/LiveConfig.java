/*
 * Reads and writes the publish settings in one private preferences file opened through the
 * application context, so every LiveConfig instance sees the same values. Getters fall back to
 * fixed defaults when a key was never written. Only video quality, resolution and stream id have
 * setters here, and their writes go through apply.
 */
package com.evvevel.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.selvalio.live.UStreamingProfile;
import com.selvalio.live.internal.api.EasyStreaming;

/**
 * 推流配置: the live demo's publish settings, kept in shared preferences so that the create
 * screen (through PublishHelper) and the publish screen see the same stream.
 */
public class LiveConfig {

    private static final String PREFS = "live_config";
    private static final String KEY_ORIENTATION = "capture_orientation";
    private static final String KEY_ENCODE_TYPE = "encode_type";
    private static final String KEY_VIDEO_BITRATE = "video_bitrate";
    private static final String KEY_FRAME_RATE = "video_frame_rate";
    private static final String KEY_VIDEO_QUALITY = "video_quality";
    private static final String KEY_RESOLUTION = "resolution";
    private static final String KEY_STREAM_ID = "stream_id";
    private static final String KEY_RELEASE_ON_EXIT = "release_on_exit";

    private final SharedPreferences prefs;

    public LiveConfig(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** UStreamingProfile.ORIENTATION_LANDSCAPE (0) or ORIENTATION_PORTRAIT (1, the default) */
    public int getCaptureOrientation() {
        // 0 and 1 stand for the two UStreamingProfile orientation constants named in the comment
        // above.
        return prefs.getInt(KEY_ORIENTATION, UStreamingProfile.ORIENTATION_PORTRAIT);
    }

    /** hardware encoding from Android 4.3 on, x264 before */
    public EasyStreaming.UEncodingType getEncodeType() {
        // The default is chosen from the running SDK level. A stored value wins and must be the
        // exact name of an enum constant, since valueOf throws IllegalArgumentException for any
        // other string.
        String defaultType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                ? EasyStreaming.UEncodingType.MEDIA_CODEC.name() : EasyStreaming.UEncodingType.MEDIA_X264.name();
        return EasyStreaming.UEncodingType.valueOf(prefs.getString(KEY_ENCODE_TYPE, defaultType));
    }

    public int getVideoBitrate() {
        return prefs.getInt(KEY_VIDEO_BITRATE, UStreamingProfile.VIDEO_BITRATE_NORMAL);
    }

    public int getVideoFrameRate() {
        // Defaults to 15 frames per second.
        return prefs.getInt(KEY_FRAME_RATE, 15);
    }

    public int getVideoQuality() {
        return prefs.getInt(KEY_VIDEO_QUALITY, UStreamingProfile.VIDEO_BITRATE_NORMAL);
    }

    public void setVideoQuality(int quality) {
        prefs.edit().putInt(KEY_VIDEO_QUALITY, quality).apply();
    }

    public int getResolution() {
        // Defaults to 720 when nothing was stored.
        return prefs.getInt(KEY_RESOLUTION, 720);
    }

    public void setResolution(int resolution) {
        prefs.edit().putInt(KEY_RESOLUTION, resolution).apply();
    }

    public String getStreamId() {
        // Returns an empty string until setStreamId has run.
        return prefs.getString(KEY_STREAM_ID, "");
    }

    public void setStreamId(String streamId) {
        // apply writes asynchronously, but a later getter on any instance already sees the new
        // value in memory.
        prefs.edit().putString(KEY_STREAM_ID, streamId).apply();
    }

    public boolean shouldReleaseOnExit() {
        // Defaults to false, so the setting stays off until the key is written.
        return prefs.getBoolean(KEY_RELEASE_ON_EXIT, false);
    }
}
