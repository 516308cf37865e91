/*
 * Pairs an encoder whose prepare always throws EncoderException and whose isReady is always false
 * with a Muxer whose setRunning, push and native_stop have no effect. Callers that check isReady
 * before pushing therefore never push. Because the exception is checked, every prepare call must
 * catch or declare it.
 */
package com.selvalio.live.internal.camera.format.encoder;

import com.selvalio.live.internal.LiveConfig;
import com.selvalio.live.internal.camera.CameraBase;
import com.selvalio.live.internal.error.EncoderException;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the streaming SDK's x264 encoder and RTMP muxer (native code that is not in the
 * tree): {@link #prepare()} always fails, so the encoder never becomes ready and no frame is
 * pushed.
 */
public final class StreamEncoder {

    public LiveConfig options;
    public final Muxer muxer = new Muxer();

    public boolean isReady() {
        return false;
    }

    public void prepare() throws EncoderException {
        throw new EncoderException("x264 encoder is not available");
    }

    /** the rotation applied to the frames of the current camera */
    public void applyCameraParam(int cameraParam) {
    }

    /**
     * The muxer's side: listeners hear when publishing starts or fails.
     */
    public static final class Muxer {
        /**
         * A copy-on-write set, so listeners can be added or removed while another thread iterates
         * over it, and a listener added twice is held once.
         */
        public final Set<CameraBase.Listener> listeners = new CopyOnWriteArraySet<CameraBase.Listener>();

        public void setRunning(boolean running) {
        }

        public void push(String kind, byte[] data, long timestamp) {
        }

        public void native_stop() {
        }

        public void native_release() {
            listeners.clear();
        }
    }
}
