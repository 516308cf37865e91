/*
 * Drives one CameraProxy built from the same LiveConfig. start and openPreview open the camera at
 * options.cameraId and announce it first to the StateListener, passing the proxy and this
 * controller, then to the Listener. stop, closePreview and release all close the camera. Flash
 * toggling reads the proxy's current flashMode. The filter id is only stored, and because
 * startRecording is not overridden, recording ends in CameraBase's failure report.
 */
package com.selvalio.live.internal.camera;

import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.selvalio.common.logger.L;
import com.selvalio.live.internal.LiveConfig;
import com.selvalio.live.internal.camera.proxy.CameraProxy;

/**
 * Stand-in for the streaming SDK's MediaCodec renderer (OpenGL preview, beauty filters,
 * hardware encoder and RTMP muxer are not in the tree): it opens the camera through
 * CameraProxy and keeps the filter choice, but draws and encodes nothing, so recording reports
 * that the encoder could not be prepared.
 */
public final class CameraGlController extends CameraBase {

    private static final String TAG = "UEasyStreaming";

    /**
     * Created once in the constructor; switchCamera reopens this same proxy with a new id instead
     * of making a new one.
     */
    private final CameraProxy camera;
    private Listener listener;
    private int filterId;

    public CameraGlController(LiveConfig options, GLSurfaceView previewView) {
        super(options, previewView);
        camera = new CameraProxy(options);
    }

    @Override
    public void start() {
        openPreview();
    }

    @Override
    public void stop() {
        closePreview();
    }

    @Override
    public void openPreview() {
        // On failure only the Listener hears, with status -1; the StateListener is never handed a
        // proxy that failed to open.
        if (camera.open(options.cameraId)) {
            if (stateListener != null) {
                stateListener.onPreviewStarted(camera, this);
            }
            if (listener != null) {
                listener.onStarted();
            }
        } else {
            L.e(TAG, "lifecycle->camera->open failed:" + options.cameraId);
            if (listener != null) {
                listener.onFailed(-1);
            }
        }
    }

    @Override
    public void closePreview() {
        camera.close();
        if (listener != null) {
            listener.onStopped();
        }
    }

    @Override
    public void release() {
        closePreview();
    }

    @Override
    public void refresh() {
    }

    @Override
    public boolean toggleFlash() {
        return toggleFlashMode();
    }

    public boolean toggleFlashMode() {
        // Any mode other than torch, including null or auto, turns the torch on; the result is
        // whatever CameraProxy.setFlashMode returns.
        return camera.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH.equals(camera.flashMode)
                ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
    }

    @Override
    public void switchCamera(int cameraId) {
        // The id is stored before the open attempt, so a failed switch still leaves options naming
        // the new camera, and no onSwitched is sent.
        options.cameraId = cameraId;
        if (camera.open(cameraId) && listener != null) {
            listener.onSwitched(cameraId);
        }
    }

    /** switches between no filter (0) and the beauty filter (16) */
    public void toggleFilter() {
        // Any stored id other than 0, for example 3 set through applyFilter, also toggles to 0.
        applyFilter(filterId == 0 ? 16 : 0);
    }

    public void applyFilter(int filterId) {
        this.filterId = filterId;
    }

    public void applyFilterLevel(float level1, float level2, float level3, float level4) {
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setStatsListener(StatsListener statsListener) {
    }
}
