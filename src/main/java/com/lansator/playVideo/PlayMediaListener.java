/*
 * Declares the player events passed from MediaPlayerWrapper to VideoView, and from VideoView on to
 * its own listener such as PlayMediaRelay.
 */
package com.lansator.playVideo;

/**
 * PlayMediaListener
 * VideoView和MediaPlayerWrapper的抽象回调接口
 */
public interface PlayMediaListener {

    void onCompletion();

    void onBufferingUpdate(int percent);

    boolean onError(int what, int extra);

    /**
     * Callers pass the total duration first, then the current position, both in milliseconds.
     */
    void onProgress(long totalDuration,long currentPosition);

    void onPrepared();

    void onBufferingStart(int percent);

    void onVideoSizeChanged(int videoWidth, int videoHeight);

    void onStart();

    void onBufferingEnd(int percent);

    void onPause();

    void onRotationChanged(int rotation);

    void onPrepare();
}
