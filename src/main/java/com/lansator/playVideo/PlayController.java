/*
 * Defines the controls and UI callbacks of a playback controller: it is given the video and
 * controls containers, attached to a VideoView, and receives forwarded player events. Its
 * onProgress takes the current position before the total duration.
 */
package com.lansator.playVideo;

import android.view.ViewGroup;

/**
 * PlayController
 * 视频播放控制接口
 */
public interface PlayController {
    void onPrepare();

    void onBufferingStart(int percent);

    void onProgress(long currentDuration, long totalDuration);

    void setContainers(ViewGroup videoContainer, ViewGroup controlsContainer);

    void attachView(VideoView videoView);

    void onPrepared();

    void onBufferingEnd(int percent);

    void onStart();

    void onBufferingUpdate(int percent);

    void onPause();

    void onCompletion();

    void onError();

    void release();

    void showControls();

    void hideControls();

    void setVideoUrl(String url);

    boolean isFullScreen();
    void toggleFullScreen();
}
