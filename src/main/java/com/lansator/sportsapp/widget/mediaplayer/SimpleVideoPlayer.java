/*
 * Implements VideoPlayerControl around an IMediaPlayer handed in through setMediaPlayer rather
 * than one it creates, and its setVideoPath does nothing. It keeps the same currentState and
 * targetState bookkeeping as IjkVideoPlayer but registers no listeners on the player, so state
 * moves only through its own methods or setCurrentState. stopPlayback, start, pause and reset
 * report each state they set to an optional StateListener. stopPlayback also stops the shared
 * IjkVideoPlayer if that one is playing.
 */
package com.lansator.sportsapp.widget.mediaplayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class SimpleVideoPlayer implements VideoPlayerControl {
    /**
     * Supplied by setMediaPlayer; release and reset drop the reference.
     */
    private IMediaPlayer player;

    /**
     * 判断是否支持暂停播放
     */
    private boolean canPause = true;
    /**
     * 判断是否支持进行回退
     */
    private boolean canSeekBackward = true;
    /**
     * 判断是否支持快进操作
     */
    private boolean canSeekForward = true;
    /**
     * 判断是否支持seek
     */
    private boolean canSeek = false;

    private String label;
    /**
     * Starts at 0, STATE_IDLE, and no method here sets a playable state, so start, pause and
     * seekTo reach the player only after a caller uses setCurrentState.
     */
    public int currentState;
    public int targetState;
    public int bufferPercentage;
    private long duration;
    public long pendingSeekPosition;
    public String displayName;

    private StateListener stateListener;

    @Override
    public void stopPlayback() {
        // Stopping this player also stops the shared IjkVideoPlayer when it is playing, even if
        // this player is null.
        if (IjkVideoPlayer.getInstance().isPlaying()) {
            IjkVideoPlayer.getInstance().stopPlayback();
        }
        if (player != null) {
            player.stop();
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
            if (stateListener != null) {
                stateListener.onStateChanged(currentState);
            }
        }
    }

    @Override
    public void release() {
        // State change to IDLE is reported through stopPlayback; releasing the player itself sends
        // no extra notification.
        stopPlayback();
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
    }

    @Override
    public boolean isInPlaybackState() {
        return (player != null &&
                currentState != STATE_ERROR &&
                currentState != STATE_IDLE &&
                currentState != STATE_PREPARING);
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            player.start();
            currentState = STATE_PLAYING;
            if (stateListener != null) {
                stateListener.onStateChanged(currentState);
            }
        }
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState()) {
            if (player.isPlaying()) {
                player.pause();
                currentState = STATE_PAUSED;
                if (stateListener != null) {
                    stateListener.onStateChanged(currentState);
                }
            }
        }
        targetState = STATE_PAUSED;
    }

    @Override
    public long getDuration() {
        if (isInPlaybackState()) {
            if (duration > 0) {
                return (int) duration;
            }
            duration = player.getDuration();
            return (int) duration;
        }
        duration = -1;
        return (int) duration;
    }

    @Override
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    /**
     * The queued position is stored but nothing in this class reads it back.
     */
    @Override
    public void seekTo(long l) {
        if (isInPlaybackState()) {
            player.seekTo(l);
            pendingSeekPosition = 0;
        } else {
            pendingSeekPosition = l;
        }
    }

    /**
     * Unlike release it skips stop and lets the caller keep targetState; with no player it does
     * nothing and reports nothing.
     */
    public void reset(boolean resetTargetState) {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
            currentState = STATE_IDLE;
            if (stateListener != null) {
                stateListener.onStateChanged(currentState);
            }

            if (resetTargetState) {
                targetState = STATE_IDLE;
            }
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && (player.isPlaying() || currentState == STATE_BUFFERING);
    }

    @Override
    public int getCurrentState() {
        return currentState;
    }

    @Override
    public int getBufferPercentage() {
        if (player != null) {
            return bufferPercentage;
        }
        return 0;
    }

    /**
     * Intentionally empty; the media comes from whoever builds the player passed to
     * setMediaPlayer.
     */
    @Override
    public void setVideoPath(String vid) {

    }

    @Override
    public boolean canPause() {
        return canPause;
    }

    @Override
    public boolean canSeekBackward() {
        return canSeekBackward;
    }

    @Override
    public boolean canSeekForward() {
        return canSeekForward;
    }

    @Override
    public boolean canSeek() {
        return canSeek;
    }

    @Override
    public void setCanSeek(boolean canSeek) {
        this.canSeek = canSeek;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void setCurrentState(int state) {
        // Not reported to stateListener, unlike the state changes made by stopPlayback, start,
        // pause and reset.
        this.currentState = state;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setMediaPlayer(IMediaPlayer player) {
        this.player = player;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Receives the STATE_ constant just set by stopPlayback, start, pause or reset.
     */
    public interface StateListener {
        void onStateChanged(int state);
    }
}
