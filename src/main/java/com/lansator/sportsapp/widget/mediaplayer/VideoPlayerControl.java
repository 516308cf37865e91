/*
 * Defines the playback contract shared by IjkVideoPlayer and SimpleVideoPlayer: integer STATE_
 * constants for the playback state machine, plus control, query and capability methods. Both
 * implementations treat ERROR, IDLE and PREPARING as non-playable in isInPlaybackState.
 */
package com.lansator.sportsapp.widget.mediaplayer;

/**
 * @Description :  播放器控制器播放器状态
 */
public interface VideoPlayerControl {



    /**
     * ERROR is the only negative value; IDLE is 0, so an implementation's uninitialized int state
     * field already reads as idle.
     */
    int STATE_ERROR = -1;

    int STATE_IDLE = 0;

    int STATE_PREPARING = 1;

    int STATE_PREPARED = 2;

    int STATE_PLAYING = 3;

    int STATE_PAUSED = 4;

    int STATE_COMPLETED = 5;

    int STATE_SUSPENDED = 6;

    int STATE_RESUMING = 7;

    int STATE_RELEASED = 8;

    /**
     * Both implementations test BUFFERING in isPlaying, but neither assigns it itself; only
     * setCurrentState can set it.
     */
    int STATE_BUFFERING = 9;

    void setCurrentState(int currentState);

    /**
     * Both implementations queue the position when not in a playback state instead of sending it
     * to the player.
     */
    void seekTo(long pager);

    void setCanSeek(boolean b);

    /**
     * 停止视频
     */
    void stopPlayback();

    void setVideoPath(String vid);

    /**
     * 释放内存
     */
    void release();

    void setLabel(String label);

    /**
     * 视频展示名称
     */
    void setDisplayName(String name);

    /**
     * 是否可以播放视频,定义了几个状态STATE_ERROR ，STATE_IDLE ，STATE_PREPARING
     *
     * @return
     */
    boolean isInPlaybackState();

    /**
     * 视频的状态,
     *
     * @return
     */
    int getCurrentState();

    /**
     * 播放视频
     */
    void start();

    /**
     * 暂停视频
     */
    void pause();

    /**
     * 视频时长
     */
    long getDuration();

    /**
     * 视频当前所在位置
     *
     * @return
     */
    long getCurrentPosition();


    /**
     * 是否正在播放
     *
     * @return
     */
    boolean isPlaying();

    /**
     * 缓冲进度百分比
     *
     * @return
     */
    int getBufferPercentage();

    /**
     * 是否可以暂停
     *
     * @return
     */
    boolean canPause();

    /**
     * 能不能后退
     *
     * @return
     */
    boolean canSeekBackward();

    /**
     * 能不能向前
     *
     * @return
     */
    boolean canSeekForward();

    /**
     * 是否可以调整时间
     *
     * @return
     */
    boolean canSeek();

    /**
     * 视频标示 vid
     *
     * @return
     */
    String getLabel();

    String getDisplayName();
}
