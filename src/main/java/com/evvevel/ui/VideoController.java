/*
 * Wraps a UVideoView created in code and forwards the playback calls to it. Full screen is judged
 * by the current configuration's orientation and is entered or left by asking the hosting activity
 * for a fixed orientation. The activity must be passed to init before the orientation calls have
 * any effect.
 */
package com.evvevel.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.selvalio.player.widget.v2.UVideoView;

/**
 * The demo's player view: a UVideoView that fills it, plus the hosting screen's orientation
 * (full screen is landscape).
 */
public class VideoController extends FrameLayout {

    protected final UVideoView videoView;
    private Activity activity;

    public VideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The player view is created here rather than from a layout, and it fills this frame
        // centered.
        videoView = new UVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Without this call, setScreenOriention and exitFullScreen silently do nothing.
     */
    public void init(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(UVideoView.Callback callback) {
        videoView.registerCallback(callback);
    }

    public void setRatio(int ratio) {
        videoView.setRatio(ratio);
    }

    public void setDecoder(int decoder) {
        videoView.setDecoder(decoder);
    }

    public void setVideoPath(String path) {
        videoView.setVideoPath(path);
    }

    /**
     * @param orientation an ActivityInfo.SCREEN_ORIENTATION_* value for the hosting screen
     */
    public void setScreenOriention(int orientation) {
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }

    public boolean isPrepared() {
        // Counts as prepared once the player view reports a playback state.
        return videoView.isInPlaybackState();
    }

    public void start() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public void stopPlayback(boolean clear) {
        videoView.stopPlayback(clear);
    }

    public void release() {
        videoView.release(true);
    }

    public boolean isFullScreen() {
        // Any landscape configuration counts as full screen, however it was reached. After a
        // change is requested, the result only changes once the new configuration is applied.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void exitFullScreen() {
        if (activity != null) {
            // Requests portrait, not an unspecified orientation, so the screen stays locked to
            // portrait afterwards.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
