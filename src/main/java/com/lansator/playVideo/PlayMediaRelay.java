/*
 * Forwards player events from a VideoView to a PlayController, skipping each event while no
 * controller is set. bindView wires both directions: the relay becomes the view's listener and the
 * controller is attached to the view.
 */
package com.lansator.playVideo;

/**
 * PlayMediaRelay
 * 负责视频播放器播放状态转发
 */
public class PlayMediaRelay implements PlayMediaListener{

    private PlayController controller;

    public PlayMediaRelay(PlayController controller) {
        this.controller = controller;
    }

    public void setController(PlayController controller) {
        this.controller = controller;
    }

    public void bindView(VideoView videoView){
        videoView.setOnPlayMediaListener(this);
        if (controller != null) {
            controller.attachView(videoView);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (controller != null)
            controller.onBufferingUpdate(percent);
    }

    @Override
    public void onCompletion() {
        if (controller != null) {
            controller.onCompletion();
        }
    }

    @Override
    public boolean onError(int what, int extra) {
        // Returns true whether or not a controller is set, and the controller's onError receives
        // no codes.
        if (controller != null)
            controller.onError();
        return true;
    }

    @Override
    public void onProgress(long totalDuration, long currentPosition) {

        if (controller != null) {
            // The arguments are swapped here: the listener gives the total duration first, while
            // the controller expects the current position first.
            controller.onProgress(currentPosition, totalDuration);
        }
    }

    @Override
    public void onPrepared() {
        if (controller != null)
            controller.onPrepared();
    }

    @Override
    public void onBufferingStart(int percent) {
        if (controller != null)
            controller.onBufferingStart(percent);
    }

    /**
     * PlayController has no size callback, so this event stops here.
     */
    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {

    }

    @Override
    public void onStart() {
        if (controller != null)
            controller.onStart();
    }

    @Override
    public void onBufferingEnd(int percent) {
        if (controller != null)
            controller.onBufferingEnd(percent);
    }

    @Override
    public void onPause() {
        if (controller != null)
            controller.onPause();
    }

    /**
     * Rotation is likewise not forwarded; VideoView stores it for its own scaling.
     */
    @Override
    public void onRotationChanged(int rotation) {

    }

    @Override
    public void onPrepare(){
        if (controller != null) {
            controller.onPrepare();
        }
    }
}
