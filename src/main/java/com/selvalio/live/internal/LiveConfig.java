/*
 * Plain holder for one streaming session's settings. create copies capture, output and encoding
 * values from a UStreamingProfile, reads the stream id when the profile has a stream, and gives
 * each call a new random session id. Fields are public and mutable, so code using the config can
 * change them after creation.
 */
package com.selvalio.live.internal;

import android.content.Context;

import com.selvalio.live.UStreamingProfile;
import com.selvalio.live.internal.api.EasyStreaming;
import com.selvalio.live.internal.api.EasyStreamingImpl2;
import com.selvalio.live.widget.UAspectFrameLayout;

import java.util.UUID;

/**
 * One streaming session's settings, read from the UStreamingProfile when the preview is set up.
 */
public final class LiveConfig {

    public Context context;
    public UAspectFrameLayout container;
    public EasyStreaming.UEncodingType encodingType;
    /** the profile's capture orientation: 0 landscape, 1 portrait */
    public int aspectMode;
    public int cameraId;
    /**
     * Capture size for the camera preview, separate from the output size below.
     */
    public int previewWidth;
    public int previewHeight;
    public int videoWidth;
    public int videoHeight;
    public int frameRate;
    /** rotation in degrees the encoder applies to frames of the back / front camera */
    public int backCameraParam = 90;
    public int frontCameraParam = 270;
    public String streamName;
    public String sessionId;

    public static LiveConfig create(UStreamingProfile profile, EasyStreamingImpl2 streaming) {
        LiveConfig config = new LiveConfig();
        config.context = profile.getContext();
        config.container = profile.getAspectFrameLayout();
        config.encodingType = profile.getEncodeType();
        config.aspectMode = profile.getVideoCaptureOrientation();
        config.cameraId = profile.getCameraId();
        config.previewWidth = profile.getVideoCaptureWidth();
        config.previewHeight = profile.getVideoCaptureHeight();
        config.videoWidth = profile.getVideoOutputWidth();
        config.videoHeight = profile.getVideoOutputHeight();
        config.frameRate = profile.getVideoFrameRate();
        // Without a stream, the name stays null.
        if (profile.getStream() != null) {
            config.streamName = profile.getStream().getStreamId();
        }
        // A new UUID on each create, so each config gets its own session id.
        config.sessionId = UUID.randomUUID().toString();
        return config;
    }

    /**
     * The settings hold no native resources; the session keeps its ids for the next start.
     */
    public void release() {
    }

    @Override
    public String toString() {
        // Leaves out the context, container, aspect mode, rotations and session id.
        return "LiveConfig{encodingType=" + encodingType + ", cameraId=" + cameraId
                + ", preview=" + previewWidth + "x" + previewHeight
                + ", video=" + videoWidth + "x" + videoHeight + ", frameRate=" + frameRate
                + ", streamName=" + streamName + '}';
    }
}
