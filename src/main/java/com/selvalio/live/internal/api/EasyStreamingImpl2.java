/*
 * Drives a camera streaming session through a numbered state machine, from 101 idle to 105
 * recorded, on a private audio-priority handler thread. It reports state changes, errors and
 * counters to the caller's eventHandler as numbered messages. Lifecycle requests arrive as MSG_*
 * messages handled in handleMessage. setupSession builds and adapts the LiveConfig, then posts
 * PreviewSetupTask to the eventHandler thread, which builds the renderer and moves the state to
 * 103. A start re-checks publish permission, begins recording and sends a report, while the
 * renderer's muxer callbacks move the state to 104 and 105 or roll it back to 103. Pause saves the
 * camera id and whether recording was on, so a later resume rebuilds the preview and restarts
 * recording by itself.
 */
package com.selvalio.live.internal.api;

import android.os.Handler;
import android.os.Message;

import com.selvalio.common.logger.L;
import com.selvalio.common.util.DeviceUtils;
import com.selvalio.common.util.Md5;
import com.selvalio.common.util.SystemUtil;
import com.selvalio.live.UStreamingProfile;
import com.selvalio.live.internal.LiveConfig;
import com.selvalio.live.internal.camera.CameraBase;
import com.selvalio.live.internal.camera.CameraGlController;
import com.selvalio.live.internal.camera.proxy.CameraProxy;
import com.selvalio.live.internal.model.PublishResult;
import com.selvalio.live.internal.model.ReportData;
import com.selvalio.live.internal.service.DeviceCompatibility;
import com.selvalio.live.internal.service.PublishApi;
import com.selvalio.live.internal.service.ReportSender;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 推流处理实现
 */
public final class EasyStreamingImpl2 implements Handler.Callback, CameraBase.StateListener, CameraBase.Listener {
    /**
     * message type
     */
    private static final int MSG_RESUME = 1;
    private static final int MSG_START = 2;
    private static final int MSG_STOP = 3;
    private static final int MSG_ONPAUSE = 4;
    private static final int MSG_RESET = 5;
    private static final int MSG_ONDESTROY = 6;
    private static final int MSG_SET_STREAM_PROFILE = 7;

    /**
     * 日志标识
     */
    final static String TAG = "UEasyStreaming";

    /*app key*/
    private static String publishKey;

    /*session*/
    LiveConfig session;
    /**
     * Profile the session is rebuilt from on every setupSession; it is only assigned in the
     * constructor.
     */
    UStreamingProfile profile;
    /*related to state: 101 idle, 102 previewing, 103 previewed, 104 recording, 105 recorded*/
    private int state = 101;
    boolean busy = false;
    /**
     * -1 means no saved camera; pause fills it from session.cameraId, setupSession copies it into
     * the new session, and resetSession(true) clears it.
     */
    private int savedCameraId = -1;
    /**
     * Caller's handler; it receives every outgoing event and also runs PreviewSetupTask, so view
     * work happens on its thread, not on the internal one.
     */
    private Handler eventHandler;

    /*internal events*/
    Handler handler;
    private PriorityHandlerThread handlerThread;
    /*record the streaming status*/
    boolean wasRecording = false;
    /*counters */
    int frameCount = 0;
    /**
     * Holds either a CameraPreviewController or a CameraGlController, replaced by
     * PreviewSetupTask; it is null until the first setup completes, so the reset, pause and
     * destroy paths check it first.
     */
    CameraBase renderer;
    /*the MediaCodec preview's camera and controller, set when its camera opens*/
    CameraProxy camera;
    CameraGlController cameraController;
    boolean switchingCamera;

    /**
     * Sends message 3 with the new state in arg1 only on a real change, so setState(101) after
     * resetSession(true) has already set 101 sends nothing more.
     */
    void setState(int state) {
        if (this.state != state) {
            this.state = state;
            eventHandler.obtainMessage(3, state, 0).sendToTarget();
        }
    }

    /**
     * Runs on the internal thread. DeviceCompatibility.adapt may swap the encoding type; when a
     * requested type was set and differs afterwards, message 1012 tells the caller the outcome,
     * with 1 for MEDIA_CODEC and 0 otherwise. The renderer is built later on the eventHandler
     * thread, so the state is still unchanged when this returns.
     */
    private void setupSession() {
        session = LiveConfig.create(profile, this);
        EasyStreaming.UEncodingType encodectype = session.encodingType;
        L.d(TAG, "lifecycle->handle device compatiable before->" + session.toString());
        session = DeviceCompatibility.adapt(session);
        L.d(TAG, "lifecycle->handle device compatiable after->" + session.toString());
        if (encodectype!=null && !encodectype.equals(session.encodingType)){
            L.d(TAG, "lifecycle->handle device compatiable after->encodectype changed");
            if (session.encodingType== EasyStreaming.UEncodingType.MEDIA_CODEC){
                eventHandler.obtainMessage(1012, Integer.valueOf(1)).sendToTarget();
            }else {
                eventHandler.obtainMessage(1012, Integer.valueOf(0)).sendToTarget();
            }
        }
        // Restores the camera used before a pause, so a resume keeps it instead of the one
        // LiveConfig.create picked.
        if(savedCameraId != -1) {
            session.cameraId = savedCameraId;
        }
        PreviewSetupTask task = new PreviewSetupTask(this);
        eventHandler.post(task);
    }

    private String describeState() {
        if (state == 101) {
            return "lifecycle->state->STATE_IDLE";
        } else if (state == 103) {
            return "lifecycle->state->STATE_PREVIEWED";
        } else if (state == 105) {
            return "lifecycle->state->STATE_RECORDED";
        } else if (state == 102) {
            return "lifecycle->state->STATE_PREVIEWING";
        } else if (state == 104) {
            return "lifecycle->state->STATE_RECORDING";
        } else {
            return "lifecycle->state->unknown";
        }
    }

    /**
     * Stops the renderer and releases the session but keeps both references. With stopMuxer false,
     * state, wasRecording, savedCameraId and frameCount all survive. With true, the state returns
     * to idle, and the saved camera, the restart flag and the frame count are all cleared.
     */
    private void resetSession(boolean stopMuxer) {
        if(renderer != null) {
            renderer.stop();
        }
        if(session != null) {
            session.release();
        }
        if(stopMuxer) {
            savedCameraId = -1;
            setState(101);
            wasRecording = false;
            frameCount = 0;
        }
        busy = false;
    }

    /**
     * Removing any pending MSG_START before queuing a new one 300 ms ahead collapses repeated
     * requests into one start; the start runs on the internal thread and acts only in state 103.
     */
    public final void scheduleStart() {
        Message message = handler.obtainMessage();
        message.what = MSG_START;
        handler.removeMessages(message.what);
        handler.sendMessageDelayed(message, 300);
    }

    /**
     * Asks PublishApi whether the stream may be published, signing streamName, the static
     * publishKey and the current time in whole seconds, so 12345678 ms gives utc "12345". Returns
     * false only when the service answers with allowed false, after posting message 1005 with the
     * service's message to the caller.
     */
    private boolean checkPublishAllowed() {
        PublishResult result = null;
        try {
            List streamNames = new ArrayList();
            streamNames.add(session.streamName);
            PublishApi.init();
            String streamName = session.streamName;
            String appKey = EasyStreamingImpl2.publishKey;
            String utc = "" + System.currentTimeMillis() / 1000;
            String sdkVersion = "1.3.2";
            String signature = PublishResult.sign(streamName, appKey, utc).toLowerCase();
            result = PublishApi.checkPublish(streamName,"publish",streamNames,sdkVersion,utc,signature);
        } catch (Exception e) {
            L.e(TAG, e.toString());
        }
        if (result != null) {
            if(!result.allowed) {
                String msg = "Sorry " + result.message + ", please contact us AE AM.";
                eventHandler.obtainMessage(1005, msg).sendToTarget();
                return false;
            }
        }
        return true;
    }

    /**
     * Releases per-start resources and, if recording was preparing or running, steps back to 103.
     * The field is written directly, so no state message 3 goes out; message 1009 is sent instead.
     */
    private void rollbackToPreviewed() {
        resetSession(false);
        if(state == 104 || state == 105) {
            state = 103;
            eventHandler.obtainMessage(1009).sendToTarget();
        }
    }

    public final boolean isRecording() {
        return state == 104 || state == 105;
    }

    /**
     * True in 103, 104 and 105, so a session that is recording also counts as previewing.
     */
    final boolean isPreviewing() {
        return isActive();
    }

    /**
     * Called by the GL renderer, which alone gets this object as its state listener; it keeps the
     * proxy and controller for later use.
     */
    @Override
    public final void onPreviewStarted(CameraProxy camera, CameraGlController controller) {
        this.camera = camera;
        this.cameraController = controller;
    }

    boolean isActive() {
        return state == 104 || state == 103 ||
                state == 105;
    }

    /**
     * The constructor starts the thread at once, and every MSG_* request is then handled one at a
     * time on it through handleMessage.
     */
    public EasyStreamingImpl2(Handler handler, UStreamingProfile profile) {
        this.eventHandler = handler;
        this.profile = profile;
        handlerThread = new PriorityHandlerThread("EasyStreamingImplInternal:Handle",
                android.os.Process.THREAD_PRIORITY_AUDIO);
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), this);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_RESUME:
                L.d(TAG, "lifecycle->state->handleOnResume");
                L.d(TAG, "lifecycle->state->" + describeState());
                resetSession(false);
                setupSession();
                L.d(TAG, "lifecycle->state->" + describeState());
                break;
            // A start is ignored unless the preview is ready in 103; this also covers the delayed
            // start queued after a resume.
            case MSG_START:
                L.d(TAG, "lifecycle->state->handleStart");
                L.d(TAG, "lifecycle->state->" + describeState());
                if (state == 103) {
                    // Releases whatever a previous attempt left before recording begins again.
                    resetSession(false);
                    if (checkPublishAllowed()) {

                        renderer.startRecording();
                        try {
                            // The usage report is best effort: any failure is only logged and does
                            // not undo the recording already begun.
                            ReportData reportData = new ReportData();
                            String utc = "" + System.currentTimeMillis() / 1000;
                            reportData.domain = EasyStreamingImpl2.this.profile.getStream().getPublishDomain();
                            reportData.sessionId = session.sessionId;
                            reportData.packageName = SystemUtil.getPackageName(session.context);
                            reportData.nonce = Md5.getMD5ofStr(UUID.randomUUID().toString() + System.currentTimeMillis());
                            reportData.sdkVersion = "1.3.2";
                            reportData.deviceId = DeviceUtils.getDeviceId(session.context);
                            reportData.environment = DeviceUtils.getEnv();
                            reportData.reportType = 2;
                            reportData.timestamp = utc;
                            reportData.source = 1;
                            reportData.network = 2;
                            reportData.message = null;
                            reportData.eventCode = 101;
                            reportData.detailA = null;
                            reportData.detailB = null;
                            reportData.bytesSent = 0;
                            reportData.bytesReceived = 0;
                            ReportSender.init(session.context);
                            ReportSender.send(reportData);
                        } catch (Exception e) {
                            L.d(TAG, "handle post report error:" + e.toString());
                        }
                    } else {
                        rollbackToPreviewed();
                    }
                }
                L.d(TAG, "lifecycle->state->" + describeState());
                break;
            // Rolling back first sends 1009 if recording, then resetSession(true) sets idle,
            // clears the saved camera and the restart flag, and zeroes frameCount.
            case MSG_STOP:
                rollbackToPreviewed();
                resetSession(true);
                break;
            case MSG_ONPAUSE:
                L.d(TAG, "lifecycle->state->handleOnPause");
                L.d(TAG, "lifecycle->state->" + describeState());
                // Captured before the rollback changes the state, so PreviewSetupTask can restart
                // recording after the next resume.
                wasRecording = isRecording();
                rollbackToPreviewed();
                if(renderer != null) {
                    renderer.pause();
                }
                if (session != null) {
                    // Kept so setupSession reopens the same camera on resume.
                    savedCameraId = session.cameraId;
                }

                setState(101);
                L.d(TAG, "lifecycle->state->" + describeState());
                break;
            case MSG_RESET:
                rollbackToPreviewed();
                break;
            case MSG_ONDESTROY:
                L.d(TAG, "lifecycle->state->handleOnDestroy");
                L.d(TAG, "lifecycle->state->" + describeState());
                // The full reset runs before destroy, so the renderer is stopped before it is torn
                // down.
                resetSession(true);
                if (renderer != null) {
                    renderer.destroy();
                }
                setState(101);
                L.d(TAG, "lifecycle->state->" + describeState());
                break;
            // Stops any recording and rebuilds the whole session from the profile; the saved
            // camera and wasRecording are cleared, so the new preview does not start recording by
            // itself.
            case MSG_SET_STREAM_PROFILE:
                rollbackToPreviewed();
                resetSession(true);
                setupSession();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public final void onMuxerPrepared() {
        // Prepared posts 907 and moves to 104; the started callback with status 0 then moves to
        // 105.
        L.d(TAG, "lifecycle->muxer->prepared successed");
        eventHandler.obtainMessage(907).sendToTarget();
        setState(104);
    }

    @Override
    public final void onMuxerPrepareFailed(int result) {
        L.e(TAG, "lifecycle->muxer->prepared failed:" + result);
        // Rolls back to 103 before posting 906 with the result code, so the caller already sees
        // the preview state when it handles the error.
        rollbackToPreviewed();
        eventHandler.obtainMessage(906, result, 0).sendToTarget();
    }

    @Override
    public final void onMuxerStarted(int status) {
        L.d(TAG, "lifecycle->muxer->start");
        // Any nonzero status leaves the state at 104 and sends no message.
        if (status == 0)
            setState(105);
    }

    @Override
    public final void onMuxerStopped() {
        L.d(TAG, "lifecycle->muxer->stop");
    }

    @Override
    public final void onMuxerWriteFailed(int status) {
        L.e(TAG, "lifecycle->muxer->write frame failed:" + status);
        // Same rollback as a failed prepare, then 264 carries the status in arg1.
        rollbackToPreviewed();
        eventHandler.obtainMessage(264, status, 0).sendToTarget();
    }

    @Override
    public final void onFrameWritten() {
        // Each frame posts 267 with the running count in arg1, so the third frame after a stop
        // sends 3.
        frameCount++;
        eventHandler.obtainMessage(267, frameCount, 0).sendToTarget();
    }

    @Override
    public final void onAudioStarted() {
        L.d(TAG, "lifecycle->encoder->audio->start");
    }

    @Override
    public final void onAudioStopped() {
        L.d(TAG, "lifecycle->encoder->audio->stop");
    }

    @Override
    public final void onAudioError(int error) {
        L.d(TAG, "lifecycle->encoder->audio->error:" + error);
    }

    /**
     * Static, so one key serves every instance; checkPublishAllowed reads it at each start, so it
     * must be set before then.
     */
    public static void setPublishKey(String key) {
        EasyStreamingImpl2.publishKey = key;
    }


}
