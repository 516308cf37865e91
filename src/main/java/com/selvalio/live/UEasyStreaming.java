package com.selvalio.live;

import android.content.Context;
import android.support.annotation.NonNull;

import com.selvalio.live.internal.api.EasyStreaming;
import com.selvalio.live.internal.api.EasyStreamingImpl;
import com.selvalio.live.widget.UAspectFrameLayout;

/**
 *
 * Stream whatever you want to show and let others view them instantly.
 *
 */

public final class UEasyStreaming extends EasyStreamingImpl {

    /**
     * Also used as the log tag for UStreamingProfile's construction warnings, so renaming it
     * changes log filtering for both classes.
     */
    public static final String TAG = "UEasyStreaming";

    /**
     *
     * create with the default encoding type
     *
     * @param context context
     */
    @Deprecated
    public UEasyStreaming(@NonNull Context context) {
        // The encoding type is left to EasyStreamingImpl here. UStreamingProfile.Builder instead
        // picks MEDIA_CODEC on API 18+ and MEDIA_X264 below that.
        super(context);
    }

    /**
     *
     * Provide the ability to change the UEncodingType
     *
     * @param context context
     * @param codecType codecType
     */
    @Deprecated
    public UEasyStreaming(@NonNull Context context, @NonNull EasyStreaming.UEncodingType codecType) {
        super(context, codecType);
    }

    /**
     *
     *
     * make the video capture into UAspectFrameLayout with correctly proportion
     *
     *
     * @param aspectFrameLayout aspectFrameLayout
     * @param profile           profile
     */
    @Deprecated
    @Override
    public final void setAspectWithStreamingProfile(@NonNull final UAspectFrameLayout aspectFrameLayout,
                                       @NonNull final UStreamingProfile profile) {
        // Every override in this class only delegates to super, so behavior, state and threading
        // rules all come from EasyStreamingImpl.
        super.setAspectWithStreamingProfile(aspectFrameLayout, profile);
    }

    /**
     *
     * start recording video && audio, you can check the publish state here
     * {@link #isRecording()}
     *
     */
    @Override
    public final void startRecording() {
        super.startRecording();
    }

    /**
     *
     * restart the streaming
     *
     */
    @Override
    public final void restart() {
        super.restart();
    }

    /**
     *
     * reset streaming profile
     *
     */
    @Override
    public final void reset() {
        super.reset();
    }

    /**
     *
     * reset streaming profile
     *
     *
     * @param profile profile
     */
    @Override
    public final void reset(UStreamingProfile profile) {
        super.reset(profile);
    }

    /**
     *
     * stop recording video && audio data
     *
     */
    @Override
    public final void stopRecording() {
        super.stopRecording();
    }

    /**
     *
     * please call this method in Activity#onResume() if necessary
     *
     */
    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     *
     * please call this method in Activity#onPause() if necessary
     *
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     *
     * destroy all components
     *
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     *
     * check whether this instance is recording
     *
     * @return isRecording
     */
    @Override
    public final boolean isRecording() {
        return super.isRecording();
    }

    /**
     *
     * switch camera facing
     *
     *
     */
    @Override
    public final void switchCamera() {
        super.switchCamera();
    }

    /**
     *
     * @param cameraId Id of camera
     * @see UStreamingProfile#CAMERA_FACING_BACK
     * @see UStreamingProfile#CAMERA_FACING_FRONT
     */
    @Override
    public final void switchCamera(int cameraId) {
        // Builder.setCameraId accepts only CAMERA_FACING_BACK (0) and CAMERA_FACING_FRONT (1).
        // Values passed here go to the superclass without that check.
        super.switchCamera(cameraId);
    }

    /**
     *
     * toggle flash mode
     *
     * @return true if success other will return false
     */
    @Override
    public final boolean toggleFlashMode() {
        return super.toggleFlashMode();
    }

    /**
     *
     * toggle the filter
     *
     */
    @Override
    public final void toggleFilter() {
        super.toggleFilter();
    }

    /**
     *
     * add the listener to callback at state change
     *
     * @param listener listener
     */
    @Override
    public final void addListener(EasyStreaming.UStreamingStateListener listener) {
        super.addListener(listener);
    }

    /**
     *
     * remove the callback
     *
     * @param listener listener
     */
    @Override
    public final void removeListener(EasyStreaming.UStreamingStateListener listener) {
        super.removeListener(listener);
    }

    /**
     *
     * apply filter by type
     *
     * @param type filter type
     *
     */
    @Override
    public final void applyFilter(int type) {
        super.applyFilter(type);
    }

    /**
     *
     * apply filter by levels
     *
     * @param beauty beauty
     * @param bright bright
     * @param cheek cheek
     * @param eye eye
     */
    @Override
    public final void applyFilterLevel(float beauty , float bright , float cheek , float eye) {
        super.applyFilterLevel(beauty, bright, cheek, eye);
    }

    /**
     *
     * please call {@link #addListener(EasyStreaming.UStreamingStateListener)} instead
     *
     * @param listener stateListener
     */
    @Override
    @Deprecated
    public final void setStreamingStateListener(EasyStreaming.UStreamingStateListener listener) {
        super.setStreamingStateListener(listener);
    }

    /**
     * newInstance does not construct a UEasyStreaming. It returns whatever
     * EasyStreamingImpl.getInstance yields for the profile, typed as EasyStreaming, and bypasses
     * the deprecated constructors above.
     */
    public static class Factory {

        public static EasyStreaming newInstance(final UStreamingProfile profile) {
            return EasyStreamingImpl.getInstance(profile);
        }
    }

    /**
     * 检测推流下行网络状况
     * @return 检测结果
     */
    @Override
    public final int getNetworkUnstableStats() {
        // The meaning and range of the returned value are defined by EasyStreamingImpl; this only
        // forwards it.
        return super.getNetworkUnstableStats();
    }
}
