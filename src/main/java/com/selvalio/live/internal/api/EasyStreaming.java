/*
 * Declares the commands a caller gives a streaming session: start, stop and restart of recording,
 * lifecycle calls forwarded from the host screen, and camera, flash and filter control. Only
 * isRecording, toggleFlashMode and getNetworkUnstableStats return a value; every other outcome
 * reaches the caller as a state event. Listeners register in two ways: the deprecated single
 * setter, or the add/remove pair.
 */
package com.selvalio.live.internal.api;

import com.selvalio.live.UStreamingProfile;

/**
 * The streaming session's commands, as EasyStreamingImpl carries them out; state comes back
 * through {@link UStreamingStateListener}.
 */
public interface EasyStreaming {

    void startRecording();

    void restart();

    void reset();

    void reset(UStreamingProfile profile);

    void stopRecording();

    void onResume();

    void onPause();

    void onDestroy();

    boolean isRecording();

    void switchCamera();

    void switchCamera(int cameraId);

    boolean toggleFlashMode();

    void toggleFilter();

    void addListener(UStreamingStateListener listener);

    void removeListener(UStreamingStateListener listener);

    void applyFilter(int filterId);

    void applyFilterLevel(float filterLevel1, float filterLevel2, float filterLevel3, float filterLevel4);

    @Deprecated
    void setStreamingStateListener(UStreamingStateListener listener);

    int getNetworkUnstableStats();

    /**
     * 编码方式：硬编(MediaCodec，API 18+)或软编(x264)
     */
    enum UEncodingType {
        MEDIA_CODEC,
        MEDIA_X264
    }

    /**
     * 推流状态回调：type 为状态码，event 为说明文字或数值
     */
    interface UStreamingStateListener {
        /**
         * The pair is untyped, so a listener must know which kind of event value goes with each
         * state code before it casts event.
         */
        void onStateChanged(int type, Object event);
    }
}
