/*
 * Holds the session's LiveConfig and a StateListener shared by both renderers, and leaves camera,
 * preview and listener wiring abstract. pause and destroy always go to closePreview and release,
 * so a subclass changes lifecycle behaviour by implementing those two methods. The base
 * startRecording is the failure path: a renderer that does not override it answers every recording
 * request with onMuxerPrepareFailed(ERROR_ENCODER_UNAVAILABLE).
 */
package com.selvalio.live.internal.camera;

import android.view.SurfaceView;

import com.selvalio.live.internal.LiveConfig;

/**
 * Base of the session's preview renderers: the x264 path (CameraPreviewController) and the
 * MediaCodec path (CameraGlController). The renderer reports the encoder and muxer's progress
 * to its {@link StateListener}.
 */
public abstract class CameraBase {

    /** no encoder or muxer could be prepared for recording */
    public static final int ERROR_ENCODER_UNAVAILABLE = -200;

    /**
     * Public and mutable, so callers and subclasses share one config object; CameraGlController
     * writes cameraId back into it when it switches cameras.
     */
    public LiveConfig options;
    /**
     * Null until setStateListener is called; each use in this code checks for null first, so
     * events raised before wiring are dropped.
     */
    protected StateListener stateListener;

    public CameraBase(LiveConfig options, SurfaceView previewView) {
        this.options = options;
    }

    public abstract void start();

    public abstract void stop();

    public abstract void openPreview();

    public abstract void closePreview();

    public abstract void release();

    public abstract void refresh();

    public abstract boolean toggleFlash();

    public abstract void switchCamera(int cameraId);

    public abstract void setListener(Listener listener);

    public abstract void setStatsListener(StatsListener statsListener);

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void pause() {
        closePreview();
    }

    public void destroy() {
        release();
    }

    /**
     * Starts muxing to the publish server. Renderers without an encoder report that preparing
     * failed.
     */
    public void startRecording() {
        // If no listener is registered, the failure goes nowhere and the call returns normally.
        if (stateListener != null) {
            stateListener.onMuxerPrepareFailed(ERROR_ENCODER_UNAVAILABLE);
        }
    }

    /**
     * Events of the capture and the muxer; a listener overrides those it needs.
     */
    public interface Listener {
        default void onStarted() {
        }

        default void onFailed(int status) {
        }

        default void onStatus(int status) {
        }

        default void onStopped() {
        }

        default void onSwitched(int cameraId) {
        }

        default void onResumed() {
        }
    }

    /**
     * The session's state as the encoder and muxer move through it.
     */
    public interface StateListener {
        void onMuxerPrepared();

        void onMuxerPrepareFailed(int result);

        void onMuxerStarted(int status);

        void onMuxerStopped();

        void onMuxerWriteFailed(int status);

        void onFrameWritten();

        void onAudioStarted();

        void onAudioStopped();

        void onAudioError(int error);

        /** the preview's camera is open; switching, flash and filters go to the controller */
        void onPreviewStarted(com.selvalio.live.internal.camera.proxy.CameraProxy camera, CameraGlController controller);
    }
}
