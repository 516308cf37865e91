/*
 * Public entry point for a camera live stream. The constructors fix the encoding type, and
 * setAspectWithStreamingProfile fills in and resolves the profile, including the auto aspect
 * ratio. Then initialize builds a StreamingHandler, a NetworkSpeedWatchDog engine and an
 * EasyStreamingImpl2 session, and the engine and session share that handler. Start, restart, stop,
 * pause, resume, reset and destroy only post message codes to the session's handler, while camera
 * and filter calls go straight to the session's camera controller. State events come back through
 * the StreamingHandler to the listeners set. The session exists only after initialize has run, so
 * a deprecated constructor must be followed by setAspectWithStreamingProfile before anything else.
 */
package com.selvalio.live.internal.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.selvalio.common.logger.L;
import com.selvalio.common.util.DeviceUtils;
import com.selvalio.common.util.SystemUtil;
import com.selvalio.live.UStreamingProfile;
import com.selvalio.live.widget.UAspectFrameLayout;

import java.util.concurrent.CopyOnWriteArraySet;

public class EasyStreamingImpl implements EasyStreaming {

    public static final String TAG = "UEasyStreaming";

    /**
     * Package-private so StreamingHandler can reset, start and stop it on state messages. It is
     * null after onDestroy, which is why every user checks it first.
     */
    StreamEngine engine;
    /**
     * Copy-on-write, so the handler iterates a snapshot, and a listener added or removed during a
     * callback does not disturb that dispatch.
     */
    CopyOnWriteArraySet listeners;
    /**
     * Assigned only in initialize; almost every public method dereferences it.
     */
    private EasyStreamingImpl2 session;
    private Context context;
    private UAspectFrameLayout aspectLayout;
    private Handler handler;

    /**
     * Static, so it is shared by every instance, and the most recent initialize or reset replaces
     * it for all of them.
     */
    private static UStreamingProfile sharedProfile;

    private UEncodingType encodingType;

    static {
        // Runs once when the class loads, before any instance can log.
        L.setLogLevel(16);
    }

    @Deprecated
    public EasyStreamingImpl(@NonNull Context context) {
        // Picks MediaCodec on API 18 and up, otherwise x264.
        this(context, DeviceUtils.hasJellyBeanMr2() ? UEncodingType.MEDIA_CODEC : UEncodingType.MEDIA_X264);
    }

    /**
     * 构造
     *
     * @param encodingType 选择编码方式
     */
    @Deprecated
    public EasyStreamingImpl(@NonNull Context context, @NonNull UEncodingType encodingType) {
        this.context = context;
        // Below API 18 any requested type becomes MEDIA_X264, and the warning is logged only when
        // MEDIA_CODEC was asked for.
        if (DeviceUtils.hasJellyBeanMr2()) {
            this.encodingType = encodingType;
        } else {
            if (!DeviceUtils.hasJellyBeanMr2() && encodingType == UEncodingType.MEDIA_CODEC) {
                L.w(TAG, "lifecycle->codec->auto toggle codec type to:sw, mediacodec just support after 18+");
            }
            this.encodingType = UEncodingType.MEDIA_X264;
        }
        // Only the listener set is created here; handler, engine and session stay null until
        // setAspectWithStreamingProfile runs initialize.
        listeners = new CopyOnWriteArraySet<EasyStreaming.UStreamingStateListener>();
    }

    /**
     * 设置推流时的UI预览布局和配置参数
     *
     * @param aspectLayout 设置UI 变换、预览
     * @param profile      配置参数
     */
    @Deprecated
    public void setAspectWithStreamingProfile(@NonNull UAspectFrameLayout aspectLayout, @NonNull UStreamingProfile profile) {
        // The instance's layout, encoding type and context overwrite whatever the caller put in
        // the profile, so validateProfile always sees them set.
        this.aspectLayout = aspectLayout;
        profile.aspectFrameLayout = this.aspectLayout;
        profile.codecType = this.encodingType;
        profile.context = this.context;

        // The screen ratio is short side over long side, compared with 3/4 and 9/16. A 1080x1920
        // screen, in either orientation, gives 0.5625 and picks 16x9. A 1080x2160 screen gives 0.5,
        // which is 0.0625 from 9/16 and 0.25 from 3/4, so it also picks 16x9. A tie picks 4x3.
        if (profile.resolution == UStreamingProfile.Resolution.RATIO_AUTO) {
            //auto ratio resolution fix
            if (profile.codecType != null
                    && profile.codecType == UEncodingType.MEDIA_CODEC
                    && profile.resolution == UStreamingProfile.Resolution.RATIO_AUTO) {
                int screenWidth = DeviceUtils.getScreenWidth(profile.context);
                int screenHeight = DeviceUtils.getScreenHeight(profile.context);
                float ratio = (float) Math.min(screenWidth, screenHeight) / (float) Math.max(screenWidth, screenHeight);
                float ratio4v3 = 3f / 4f;
                float ratio16v9 = 9f / 16f;
                if (Float.compare(ratio4v3, ratio) == 0) {
                    profile.resolution = UStreamingProfile.Resolution.RATIO_4x3;
                } else if (Float.compare(ratio16v9, ratio) == 0) {
                    profile.resolution = UStreamingProfile.Resolution.RATIO_16x9;
                } else if (Math.abs(ratio4v3 - ratio) > Math.abs(ratio16v9 - ratio)) {
                    profile.resolution = UStreamingProfile.Resolution.RATIO_16x9;
                } else {
                    profile.resolution = UStreamingProfile.Resolution.RATIO_4x3;
                }
                L.d(TAG, "lifecycle->resolution->" + profile.resolution.name() + ", " + ratio);
            }

            // With x264, RATIO_AUTO always becomes 4x3 whatever the screen shape.
            if (profile.codecType != null
                    && profile.codecType == UEncodingType.MEDIA_X264) {
                profile.resolution = UStreamingProfile.Resolution.RATIO_4x3;
            }
        }
        initialize(profile);
    }

    /**
     * Order matters: the handler must exist before the engine and session, because both are given
     * it to post their events back to the listeners.
     */
    private void initialize(UStreamingProfile profile) {
        validateProfile(profile);
        sharedProfile = profile;
        handler = new StreamingHandler(this);
        engine = new NetworkSpeedWatchDog(profile.context, handler);
        engine.register();
        session = new EasyStreamingImpl2(handler, sharedProfile);
    }

    /**
     * Used only by getInstance. context, aspectLayout and encodingType stay null here, so reset
     * keeps the profile's own values for them.
     */
    private EasyStreamingImpl(UStreamingProfile profile) {
        listeners = new CopyOnWriteArraySet<EasyStreaming.UStreamingStateListener>();
        initialize(profile);
    }

    /**
     * Throws IllegalArgumentException on the first missing piece: the profile, then its layout,
     * then its context.
     */
    private static void validateProfile(UStreamingProfile profile) {
        if (profile == null) {
            throw new IllegalArgumentException("UStreamingProfile is null.");
        }
        if (profile.aspectFrameLayout == null) {
            throw new IllegalArgumentException("UStreamingProfile.aspectFrameLayout is null.");
        }
        if (profile.context == null) {
            throw new IllegalArgumentException("UStreamingProfile.context is null.");
        }
    }

    /**
     * Returns a new instance on every call, and each call replaces the static shared profile.
     */
    public static synchronized EasyStreamingImpl getInstance(@NonNull UStreamingProfile profile) {
        return new EasyStreamingImpl(profile);
    }

    /**
     * 调用前，请确保UStreamingProfile 已经配置完成
     */
    @Override
    public void startRecording() {
        // Does nothing while already recording. With no network it posts 1010 to this object's
        // handler, which listeners receive as "network disconnect".
        if (!isRecording()) {
            validateProfile(sharedProfile);
            if (SystemUtil.isNetworkConnected(sharedProfile.getContext())) {
                session.scheduleStart();
            } else {
                handler.obtainMessage(1010)
                        .sendToTarget();
            }
        }
    }

    @Override
    public void restart() {
        if (!isRecording()) {
            validateProfile(sharedProfile);
            if (SystemUtil.isNetworkConnected(sharedProfile.getContext())) {
                // 5 秒后重新开始推流
                Message message = session.handler.obtainMessage();
                message.what = 2;
                // Dropping any pending code 2 first means repeated calls leave one restart, timed
                // from the latest call.
                session.handler.removeMessages(message.what);
                session.handler.sendMessageDelayed(message, 5000L);
            } else {
                handler.obtainMessage(1010).sendToTarget();
            }
        }
    }

    @Override
    public void reset() {
        reset(sharedProfile);
    }

    @Override
    public void reset(UStreamingProfile profile) {
        if (profile == null) {
            L.e(TAG, "lifecycle->reset->failed->UStreamingProfile is null");
            return;
        }
        if (encodingType != null) {
            profile.codecType = encodingType;
        }
        if (aspectLayout != null) {
            profile.aspectFrameLayout = aspectLayout;
        } else if (profile.getAspectFrameLayout() == null) {
            L.e(TAG, "lifecycle->reset->failed->UStreamingProfile UAspcetFrameLayout must be init, please call setAspectFrameLayout when build UUStreamingProfile.");
            return;
        }
        if (context != null) {
            profile.context = context;
        } else if (profile.getContext() == null) {
            L.e(TAG, "ifecycle->reset->failed->UStreamingProfile context must be init, please call setContext when build UStreamingProfile.");
            return;
        }
        // When profile equals the stored one, the stored object, not the argument, is what the
        // session receives.
        if (!profile.equals(sharedProfile)) {
            sharedProfile = profile;
        }
        session.profile = sharedProfile;
        session.handler.obtainMessage(7).sendToTarget();
    }

    /**
     * stop recorder
     */
    @Override
    public void stopRecording() {
        // Asynchronous: this and the lifecycle calls below return before the session acts on codes
        // 5, 1, 4 and 6.
        session.handler.obtainMessage(5).sendToTarget();
    }

    /**
     * 恢复推流
     */
    @Override
    public void onResume() {
        session.handler.obtainMessage(1).sendToTarget();
    }

    /**
     * 暂停推流
     */
    @Override
    public void onPause() {
        session.handler.obtainMessage(4).sendToTarget();
    }

    /**
     * 销毁推流
     * <p>destory the streaming when you don't need</p>
     */
    @Override
    public void onDestroy() {
        session.handler.obtainMessage(6).sendToTarget();
        // Nulling the engine makes a second onDestroy, and the handler's later engine calls, skip
        // it.
        if (engine != null) {
            engine.unregister();
            engine.release();
            engine = null;
        }
    }

    /**
     * 是否正在推流
     *
     * @return 是否正在推流
     */
    @Override
    public boolean isRecording() {
        return session.isRecording();
    }

    @Override
    public void switchCamera() {
        // Acts only while previewing with a controller and camera, and flips to the side opposite
        // the current camera; the flag is raised only around the controller call.
        if (session.isPreviewing() && session.cameraController != null && session.camera != null && !session.switchingCamera) {
            session.switchingCamera = true;
            if (session.camera.isFrontFacing()) {
                session.cameraController.switchCamera(UStreamingProfile.CAMERA_FACING_BACK);
            } else {
                session.cameraController.switchCamera(UStreamingProfile.CAMERA_FACING_FRONT);
            }
            session.switchingCamera = false;
        }
    }

    @Override
    public void switchCamera(int cameraId) {
        // Only CAMERA_FACING_BACK and CAMERA_FACING_FRONT are accepted; the switch also needs an
        // active preview.
        if (cameraId != UStreamingProfile.CAMERA_FACING_BACK && cameraId != UStreamingProfile.CAMERA_FACING_FRONT) {
            L.e(EasyStreamingImpl2.TAG, "lifecycle->camera->switchCamera failed, camera id just support Camera.CameraInfo.CAMERA_FACING_BACK or Camera.CameraInfo.CAMERA_FACING_FRONT");
            return;
        }
        if (session.isPreviewing()) {
            if (session.cameraController != null) {
                session.cameraController.switchCamera(cameraId);
            }
        } else {
            L.e(EasyStreamingImpl2.TAG, "lifecycle->camera->switchCamera failed, please call after start previewed");
        }
    }

    /**
     * 切换闪光灯
     *
     * @return 闪光灯模式
     */
    @Override
    public boolean toggleFlashMode() {
        // Reports false when there is no controller, otherwise whatever the controller returns.
        if (session.cameraController == null) {
            return false;
        }
        return session.cameraController.toggleFlashMode();
    }

    /**
     * 切换滤镜
     */
    @Override
    public void toggleFilter() {
        if (session.cameraController != null) {
            session.cameraController.toggleFilter();
        }
    }

    /**
     * 添加推流状态回调监听
     *
     * @param listener callback listener
     */
    @Override
    public void addListener(UStreamingStateListener listener) {
        listeners.add(listener);
    }

    /**
     * 删除推流状态回调监听
     *
     * @param listener callback listener
     */
    @Override
    public void removeListener(EasyStreaming.UStreamingStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void applyFilter(int filterId) {
        // Only ids 0 and 16 are passed on; any other id, or a call outside preview, is ignored
        // without a log.
        if (session.cameraController != null && session.isPreviewing() && (filterId == 0 || filterId == 16)) {
            session.cameraController.applyFilter(filterId);
        }
    }

    @Override
    public void applyFilterLevel(float filterLevel1, float filterLevel2, float filterLevel3, float filterLevel4) {
        if (session.cameraController != null && session.isPreviewing()) {
            session.cameraController.applyFilterLevel(filterLevel1, filterLevel2, filterLevel3, filterLevel4);
        }
    }

    /**
     * Set UStreaming State callback
     *
     * @param listener 状态回调监听
     */
    @Override
    @Deprecated
    public void setStreamingStateListener(UStreamingStateListener listener) {
        // Adds rather than replaces, so earlier listeners keep receiving events; null is ignored.
        if (listener != null) {
            addListener(listener);
        }
    }

    @Override
    public int getNetworkUnstableStats() {
        // Returns the session's frameCount field unchanged.
        return session.frameCount;
    }

    public static void syncMobileConfig(@NonNull Context context, long appId, boolean force) {
        boolean networkAvailable = SystemUtil.isNetworkConnected(context);
        // The sync task runs only when the device reports a network; otherwise the call just logs
        // a warning.
        if (networkAvailable) {
            new CloudConfigSyncTask(context, appId, force).execute();
            return;
        }
        L.w(TAG, "cloud adapter: network is disconnected.");
    }

    public static void syncMobileConfig(@NonNull Context context, long appId) {
        syncMobileConfig(context, appId, false);
    }

    /**
     * set publish key.
     *
     * @param publishKey publish key
     */
    public static void initStreaming(String publishKey) {
        // Static and handled by EasyStreamingImpl2, so it applies apart from any instance.
        EasyStreamingImpl2.setPublishKey(publishKey);
    }

}
