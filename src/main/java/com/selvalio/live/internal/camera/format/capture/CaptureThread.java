/*
 * Runs on its own named thread. When started, it sends exactly two status updates to its listener,
 * STATUS_STARTED then STATUS_STOPPED, and ends; it never calls onAudioFrame or updateStats.
 */
package com.selvalio.live.internal.camera.format.capture;

/**
 * Stand-in for the streaming SDK's audio capture thread (microphone capture is a device this
 * program does not drive): it reports that capture started and stopped, and delivers no
 * audio frames.
 */
public final class CaptureThread extends Thread {

    private final CaptureListener listener;

    public CaptureThread(CaptureListener listener) {
        super("CaptureThread");
        this.listener = listener;
    }

    @Override
    public void run() {
        // The listener must not be null, since run calls it without a check; both calls run on
        // this thread, not on the caller's.
        listener.updateStatus(STATUS_STARTED);
        listener.updateStatus(STATUS_STOPPED);
    }

    public static final int STATUS_STARTED = 1;
    public static final int STATUS_STOPPED = 2;

    /**
     * Receives captured audio frames, capture status and frame statistics.
     */
    public interface CaptureListener {
        void onAudioFrame(byte[] bytes);

        void updateStatus(int status);

        void updateStats(float fps, float interval, float workInterval, float frameCount);
    }
}
