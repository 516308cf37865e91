package com.selvalio.live.internal.api;

import android.opengl.GLSurfaceView;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selvalio.live.internal.LiveConfig;
import com.selvalio.live.internal.camera.CameraGlController;
import com.selvalio.live.internal.camera.CameraPreviewController;

/**
 * Rebuilds the camera preview on the eventHandler's thread. It tears down any old renderer and
 * replaces the container's views with a SurfaceView or a GLSurfaceView, chosen by encoding type.
 * It then starts a matching renderer wired to EasyStreamingImpl2's callbacks, marks the session
 * previewed (103) and queues a start if recording was on before a pause.
 */
final class PreviewSetupTask implements Runnable {
    private EasyStreamingImpl2 delegate;

    PreviewSetupTask(EasyStreamingImpl2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        try {
            // The old renderer is paused and destroyed before its view is removed from the
            // container.
            if (delegate.renderer != null) {
                delegate.renderer.pause();
                delegate.renderer.destroy();
                delegate.renderer = null;
            }

            //prepare view
            final LiveConfig session = delegate.session;
            session.container.removeAllViews();
            // Mode 1 uses width over height and mode 0 height over width, so 1280x720 gives about
            // 1.78 or 0.56; other modes leave the ratio as it was.
            if (session.aspectMode == 1) {
                session.container.setAspectRatio(((float) session.videoWidth) / session.videoHeight);
            } else if (session.aspectMode == 0) {
                session.container.setAspectRatio(((float) session.videoHeight) / session.videoWidth);
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;

            // Only the GL controller also gets the state listener, so onPreviewStarted, and with
            // it the camera fields, fire only for MEDIA_CODEC.
            if (session.encodingType != EasyStreaming.UEncodingType.MEDIA_CODEC) {
                SurfaceView surfaceView = new SurfaceView(session.context);
                session.container.addView(surfaceView);
                surfaceView.setZOrderOnTop(session.container.isZOrderOnTop());
                surfaceView.setZOrderMediaOverlay(session.container.isZOrderMediaOverlay());
                // FIXME: request focus need?

                delegate.renderer = new CameraPreviewController(session, surfaceView);
                delegate.renderer.setListener(delegate);
                delegate.renderer.start();
            } else {
                GLSurfaceView glSurfaceView = new GLSurfaceView(session.context);
                session.container.addView(glSurfaceView);
                glSurfaceView.setZOrderOnTop(session.container.isZOrderOnTop());
                glSurfaceView.setZOrderMediaOverlay(session.container.isZOrderMediaOverlay());
                //FIXME: request focus need?

                delegate.renderer = new CameraGlController(session, glSurfaceView);
                delegate.renderer.setListener(delegate);
                delegate.renderer.setStateListener(delegate);
                delegate.renderer.start();
            }
        } catch (Exception e) {
            // Any failure leaves the state unchanged and skips the restart, so wasRecording stays
            // set until a later setup succeeds.
            e.printStackTrace();
            return;
        }
        delegate.setState(103);
        if (delegate.wasRecording) {
            delegate.scheduleStart();
        }
    }
}
