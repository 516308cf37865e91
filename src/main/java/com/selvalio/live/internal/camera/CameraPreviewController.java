/*
 * Runs a live camera stream: it opens the camera onto a SurfaceView, hands preview frames and
 * audio frames from a CaptureThread to a StreamEncoder's muxer, and relays muxer lifecycle events
 * to an outside listener. The surface callbacks open the camera once a holder exists, and start()
 * builds the encoder and capture thread separately, so preview and streaming have independent
 * lifecycles. Frames are pushed only while running is set by start() and streaming is set by
 * onStarted(); onFailed() and stop() turn pushing off again. Flash state is reset whenever the
 * camera closes, and opening guards against a second open until closeCamera() clears it.
 */
package com.selvalio.live.internal.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.selvalio.common.logger.L;
import com.selvalio.common.util.DeviceUtils;
import com.selvalio.live.internal.LiveConfig;
import com.selvalio.live.internal.camera.format.capture.CaptureThread;
import com.selvalio.live.internal.camera.format.encoder.StreamEncoder;
import com.selvalio.live.internal.error.EncoderException;

import java.io.IOException;
import java.util.List;

public final class CameraPreviewController extends CameraBase implements Camera.PreviewCallback, SurfaceHolder.Callback,
        CameraBase.Listener, CaptureThread.CaptureListener {
    private static final String TAG = "MediaRecorderSW";

    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private Camera.Parameters cameraParams;
    private CaptureThread captureThread;
    private StreamEncoder encoder;
    private CameraBase.Listener listener;
    /**
     * Set by start() and cleared by stop(); gates both frame pushing and the per-frame null check.
     */
    private boolean running;

    /**
     * True between the muxer's onStarted and onFailed callbacks; frames are dropped while false
     * even if running.
     */
    private boolean streaming;
    /**
     * Makes the teardown in stop() run once per start(); start() resets it.
     */
    private boolean stopped;

    private boolean enabled = true;
    /**
     * Set when openCamera() begins and cleared only by closeCamera(), so a second open without a
     * close is a no-op.
     */
    private boolean opening;


    private String flashMode;
    /**
     * Last requested flash mode; it is kept if the camera is absent or the mode is unsupported,
     * and cleared when applied or when the camera closes.
     */
    private String pendingFlash;

    public CameraPreviewController(LiveConfig options, SurfaceView previewView) {
        super(options, previewView);
        previewView.getHolder().addCallback(this);
        flashMode = Camera.Parameters.FLASH_MODE_OFF;
        pendingFlash = null;
    }

    /**
     * Does nothing if already running; otherwise creates a fresh encoder, registers this
     * controller with its muxer so onStarted can enable pushing, prepares the encoder with the
     * current options, and starts the capture thread that delivers onAudioFrame. A prepare failure
     * is only printed, so the capture thread still starts.
     */
    @Override
    public final void start() {
        if (!running) {
            running = true;
            stopped = false;
            encoder = new StreamEncoder();
            if (encoder.muxer != null) {
                encoder.muxer.listeners.add(this);
            }
            if (!encoder.isReady()) {
                try {
                    encoder.options = options;
                    encoder.prepare();
                } catch (EncoderException e) {
                    e.printStackTrace();
                }
            }
            captureThread = new CaptureThread(this);
            captureThread.start();
        }
    }

    @Override
    public final void closePreview() {
        closeCamera();
    }

    @Override
    public final void openPreview() {
        openCamera();
    }

    @Override
    public final void release() {
        stop();
    }

    /**
     * Clears running even on repeat calls, but the teardown below runs only once per start(). The
     * muxer is stopped and then released in separate try blocks so a failing stop does not skip
     * release; both mark the muxer not running first.
     */
    @Override
    public final void stop() {
        running = false;
        if (stopped) {
            return;
        }
        stopped = true;
        if (captureThread != null) {
            captureThread.interrupt();
            captureThread = null;
        }
        if (encoder != null) {
            try {
                if (encoder.muxer != null) {
                    encoder.muxer.setRunning(false);
                    encoder.muxer.native_stop();
                }
            } catch (Exception e) {
                L.e(TAG, "lifecycle->handle encoder stopRecording warning");
            }
            try {
                if (encoder.muxer != null) {
                    encoder.muxer.setRunning(false);
                    encoder.muxer.native_release();
                }
            } catch (Exception e) {
                L.e(TAG, "lifecycle->andle encoder release warning");
            }
            encoder = null;
        }
    }

    /**
     * Flips between torch and off based on the last applied mode, so a mode that failed to apply
     * is not what gets toggled from.
     */
    @Override
    public final boolean toggleFlash() {
        return setFlashMode(flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH) ?
                Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
    }

    /**
     * Only the back and front ids are accepted; any other id is ignored. After reopening, the
     * encoder receives the parameter set stored for the chosen facing, if an encoder exists.
     */
    @Override
    public final void switchCamera(int cameraId) {
        switch (cameraId) {
            case Camera.CameraInfo.CAMERA_FACING_BACK:
            case Camera.CameraInfo.CAMERA_FACING_FRONT:
                options.cameraId = cameraId;
                closeCamera();
                openCamera();
                if (options.cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    if (encoder != null) {
                        encoder.applyCameraParam(options.backCameraParam);
                    }
                } else {
                    if (encoder != null) {
                        encoder.applyCameraParam(options.frontCameraParam);
                    }
                }
        }
    }

    @Override
    public final void refresh() {
    }

    /**
     * Returns true only when the camera is open, lists the mode as supported, the mode differs
     * from the current one, and setParameters succeeds. On success the mode becomes current and
     * the pending request is cleared.
     */
    private boolean setFlashMode(String mode) {
        pendingFlash = mode;

        if (null == this.camera) {
            L.w(TAG, "lifecycle->camera->Ignoring requestFlash: Camera isn't available now.");
            return false;
        }

        Camera.Parameters params = this.camera.getParameters();
        List flashList = params.getSupportedFlashModes();
        L.d(TAG, "lifecycle->camera->Trying to set flash to: " + pendingFlash + " modes available: " + flashList);

        if (null != flashList && flashList.contains(pendingFlash) && pendingFlash != flashMode) {
            flashMode = pendingFlash;
            pendingFlash = null;
            try {
                params.setFlashMode(flashMode);
                this.camera.setParameters(params);
                L.d(TAG, "lifecycle->camera->Changed flash successfully!");
                return true;
            } catch (RuntimeException e) {
                L.d(TAG, "lifecycle->camera->Unable to set flash" + e);
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Opening here is what starts the preview once the surface exists, because openCamera() does
     * nothing while the holder is null.
     */
    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        if (enabled && !opening) {
            openCamera();
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        this.surfaceHolder = surfaceHolder;
    }

    /**
     * Only drops the holder; the camera stays open until closePreview() or switchCamera() closes
     * it.
     */
    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = null;
    }

    /**
     * Opens the camera chosen by options.cameraId, orients and attaches it to the held surface,
     * applies focus, frame rate, preview size and NV21 format, sizes the frame buffers and starts
     * preview. Any exception is logged and the method returns without rethrowing.
     */
    private void openCamera() {
        if (!opening && (surfaceHolder != null) && (enabled)) {
            opening = true;
            try {
                // get the camera
                if (options.cameraId == Camera.CameraInfo.CAMERA_FACING_BACK || Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
                    // Camera.open() with no id opens the first back-facing camera, which is also
                    // the only choice before Gingerbread.
                    camera = Camera.open();
                } else {
                    camera = Camera.open(options.cameraId);
                }
                if (DeviceUtils.hasGingerbread()) {
                    setDisplayOrientation(camera);
                } else {
                    camera.setDisplayOrientation(90);
                }

                // set preview
                try {
                    camera.setPreviewDisplay(surfaceHolder);
                } catch (IOException e) {
                }

                cameraParams = camera.getParameters();

                // set focus-mode
                final List<String> focusModes = cameraParams.getSupportedFocusModes();
                // Continuous-picture focus is used from Ice Cream Sandwich on and auto focus
                // before it, each only when the camera lists it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    }
                } else {
                    if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    }
                }

                cameraParams.getSupportedPreviewSizes();

                cameraParams.setPreviewFrameRate(options.frameRate);
                cameraParams.setPreviewSize(options.previewWidth, options.previewHeight);
                cameraParams.setPreviewFormat(ImageFormat.NV21);
                camera.setParameters(cameraParams);

                int previewFormat = camera.getParameters().getPreviewFormat();
                // Bytes per frame from the applied size and format; for 1280x720 NV21 at 12 bits
                // per pixel this is 1280 * 720 * 12 / 8 = 1,382,400.
                int bufferSize = cameraParams.getPreviewSize().width * cameraParams.getPreviewSize().height * ImageFormat.getBitsPerPixel(previewFormat) / 8;
                prepareBuffers(camera, bufferSize);
                camera.startPreview();
                camera.cancelAutoFocus();
            } catch (Exception e) {
                L.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Combines the screen rotation with the sensor mount angle. Back camera at 90 with the screen
     * at 0: (90 - 0 + 360) % 360 = 90. Front camera at 270 with the screen at 90: (270 + 90) % 360
     * = 0, then (360 - 0) % 360 = 0, the subtraction undoing the mirror.
     */
    private void setDisplayOrientation(Camera camera) {
        int degrees = 0;
        int rotation = ((WindowManager) options.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(options.cameraId, info);

        int orientation;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // front camera preview is mirrored
            orientation = (info.orientation + degrees) % 360;
            orientation = (360 - orientation) % 360;
        } else {
            orientation = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(orientation);
    }

    /**
     * Resets the flash state so the next open starts from off, detaches both preview callbacks
     * before stopping and releasing, and always clears opening so a later openCamera() can
     * proceed.
     */
    private void closeCamera() {
        if (camera != null) {
            try {
                flashMode = Camera.Parameters.FLASH_MODE_OFF;
                pendingFlash = null;

                camera.setPreviewCallback(null);
                camera.setPreviewCallbackWithBuffer(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            } catch (Exception e) {
                L.d(TAG, e.toString());
            }
        }
        opening = false;
    }

    /**
     * Queues two buffers of the given size for buffered preview callbacks; the camera only
     * delivers frames into queued buffers, so onPreviewFrame must return each one.
     */
    private void prepareBuffers(@NonNull Camera camera, int bufferSize) {
        camera.setPreviewCallbackWithBuffer(null);
        for (int i = 0; i < 2; i++) {
            camera.addCallbackBuffer(new byte[bufferSize]);
        }
        camera.setPreviewCallbackWithBuffer(this);
    }

    /**
     * Pushes the NV21 frame to the muxer with a wall-clock millisecond timestamp when running,
     * streaming and the encoder is ready.
     */
    @Override
    public final void onPreviewFrame(byte[] data, Camera c) {
        if (running && encoder != null && encoder.isReady() && streaming) {
            if ((encoder != null) && encoder.isReady()) {
                encoder.muxer.push("push_video", data, System.currentTimeMillis());
            }
        }
        if (running && c == null) {
            return;
        }
        // hand the buffer back to the camera for reuse
        c.addCallbackBuffer(data);
    }

    /**
     * Called by the capture thread for each audio chunk; pushed under the same conditions as video
     * frames.
     */
    @Override
    public final void onAudioFrame(byte[] bytes) {
        if (running && encoder != null && streaming && encoder.isReady()) {
            if ((encoder != null) && (encoder.isReady())) {
                encoder.muxer.push("push_audio", bytes, System.currentTimeMillis());
            }
        }
    }

    @Override
    public final void onStarted() {
        streaming = true;

        if (listener != null) {
            listener.onStarted();
        }
    }

    /**
     * Clearing streaming stops frame and audio pushes until the next onStarted.
     */
    @Override
    public final void onFailed(int status) {
        streaming = false;

        if (listener != null) {
            listener.onFailed(status);
        }
    }

    @Override
    public final void onStatus(int status) {
        if (listener != null) {
            listener.onStatus(status);
        }
    }


    @Override
    public final void updateStatus(int status) {

    }

    @Override
    public final void onStopped() {
        if (listener != null) {
            listener.onStopped();
        }
    }

    @Override
    public final void onSwitched(int cameraId) {
        if (listener != null) {
            listener.onSwitched(cameraId);
        }
    }

    @Override
    public final void onResumed() {
        if (listener != null) {
            listener.onResumed();
        }
    }

    @Override
    public final void updateStats(float fps, float interval, float workInterval, float frameCount) {

    }

    @Override
    public final void setStatsListener(StatsListener statsListener) {

    }
}
