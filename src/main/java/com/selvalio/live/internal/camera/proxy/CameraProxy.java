/*
 * Wraps one android.hardware.Camera with a state value and a set of StateListeners that are told
 * when the camera opens, fails or closes. open() first closes any current camera, then applies
 * continuous-picture focus when supported, the configured preview size and a picture size from
 * computePictureSize(), and notifies listeners. startPreview() and setFlashMode() act on the
 * camera that open() left in place. close() resets the flash state so each open starts with the
 * flash off.
 */
package com.selvalio.live.internal.camera.proxy;

import android.annotation.TargetApi;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.selvalio.common.logger.L;
import com.selvalio.live.internal.LiveConfig;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CameraProxy {

    private static String TAG = "UEasyStreaming";

    private int cameraId;
    public Camera.CameraInfo cameraInfo;
    private int state = STATE_INIT;
    private static int STATE_INIT = 1;
    private static int STATE_OPENING = 2;
    private static int STATE_OPENED = 3;
    private static int STATE_CLOSING = 4;
    private static int STATE_CLOSED = 5;
    private static int STATE_ERROR = 6;

    private LiveConfig options;
    public Camera camera;
    /**
     * Copy-on-write set, so listeners may be added or removed while a notification loop runs;
     * every element is cast to StateListener when notified.
     */
    public final CopyOnWriteArraySet callbacks;
    public String flashMode;
    private String pendingFlash;

    public interface StateListener {
        public void onOpened();

        public void onError();

        public void onClosed();
    }

    public CameraProxy(LiveConfig options) {
        cameraInfo = new Camera.CameraInfo();
        if (options == null) {
            throw new IllegalArgumentException("CameraProxy init error: avoptions is null.");
        }
        this.callbacks = new CopyOnWriteArraySet();
        this.options = options;
        flashMode = Camera.Parameters.FLASH_MODE_OFF;
        pendingFlash = null;
    }

    /**
     * Returns false after notifying onError and setting the error state if any step throws.
     * Listeners get onOpened before the state becomes opened, so isOpened() is still false inside
     * that callback.
     */
    public boolean open(int cameraId) {
        try {
            close();
            state = STATE_INIT;
            state = STATE_OPENING;
            camera = Camera.open(cameraId);
            this.cameraId = cameraId;
            Camera.getCameraInfo(this.cameraId, cameraInfo);
            Camera.Parameters params = camera.getParameters();
            List focusModes = params.getSupportedFocusModes();
            if (focusModes.contains("continuous-picture")) {
                params.setFocusMode("continuous-picture");
            }

            Point point = new Point(options.previewWidth, options.previewHeight);
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                List previewSizes = parameters.getSupportedPreviewSizes();
                Iterator iterator = previewSizes.iterator();

                while (iterator.hasNext()) {
                    Camera.Size size = (Camera.Size) iterator.next();
                    if (size.width == point.x && size.height == point.y) {
                        point = new Point(options.previewWidth, options.previewHeight);
                        break;
                    }
                }
            } else {
                point = null;
            }

            params.setPreviewSize(point.x, point.y);
            Point point1 = computePictureSize();
            params.setPictureSize(point1.x, point1.y);
            camera.setParameters(params);
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                StateListener listener = (StateListener) iterator.next();
                listener.onOpened();
            }
            state = STATE_OPENED;
        } catch (Exception ex) {
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                StateListener listener = (StateListener) iterator.next();
                listener.onError();
            }
            state = STATE_ERROR;
            return false;
        }
        return true;
    }

    /**
     * Does nothing, and notifies no one, if no camera is held. Listeners get onClosed after the
     * camera is released and the field is cleared.
     */
    public void close() {
        if (camera != null) {
            state = STATE_CLOSING;
            camera.setPreviewCallback(null);
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
            camera.release();
            flashMode = Camera.Parameters.FLASH_MODE_OFF;
            pendingFlash = null;
            camera = null;
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                StateListener listener = (StateListener) iterator.next();
                listener.onClosed();
            }
            state = STATE_CLOSED;
        }
    }

    /**
     * Reads the info filled in by open(); before any open the default facing is 0, the back-camera
     * value, so this returns false.
     */
    public boolean isFrontFacing() {
        return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public boolean isOpened() {
        return state == STATE_OPENED;
    }

    /**
     * The camera must already be open. The callback is the unbuffered kind, so no buffers need
     * queueing, and only an IOException from attaching the texture is caught.
     */
    @TargetApi(11)
    public void startPreview(SurfaceTexture surfaceTexture, Camera.PreviewCallback callback) {
        try {
            camera.setPreviewTexture(surfaceTexture);
            // The per-frame callback is installed before preview starts.
            camera.setPreviewCallback(callback);
            camera.startPreview();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns 4608x3456 if the camera lists exactly that size; otherwise the widest listed size
     * with its own height, keeping the first of equal widths, or (0, 0) if none are listed.
     */
    private Point computePictureSize() {
        Point point = new Point(4608, 3456);
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            Point max = new Point(0, 0);
            List pictureSizeList = parameters.getSupportedPictureSizes();
            Iterator iterator = pictureSizeList.iterator();
            while (iterator.hasNext()) {
                Camera.Size size = (Camera.Size) iterator.next();
                if (size.width == point.x && size.height == point.y) {
                    return point;
                }

                if (max.x < size.width) {
                    max.x = size.width;
                    max.y = size.height;
                }
            }
            return max;
        } else {
            return null;
        }
    }

    /**
     * Same rule as the controller: true only when a camera is open, the mode is supported and
     * differs from the current one, and setParameters succeeds.
     */
    public boolean setFlashMode(String mode) {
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
}
