/*
 * Wraps an IjkMediaPlayer with a small state machine and forwards its callbacks, plus
 * once-a-second progress ticks, to one PlayMediaListener. A caller usually goes through playUrl,
 * which loads a url onto a surface and calls prepareAsync. onPrepared moves to the prepared state,
 * and the next playUrl or start begins playback. The state field gates player calls through
 * isInPlaybackState, so seeks, pauses and position queries made before preparation finishes are
 * ignored or return 0. The ProgressTicker reads position and duration back from this wrapper;
 * start starts it, while pause, stop, completion and errors stop it.
 */
package com.lansator.playVideo;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Surface;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * MediaPlayerWrapper
 * 在IjkMediaPlayer之上封装成简单的视频播放器相关的接口，屏蔽ProgressTicker的使用
 */
public class MediaPlayerWrapper implements
        ProgressTicker.ProgressListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener {

    /**
     * Playback states; only PREPARED, PLAYING, PAUSED and COMPLETED, with a non-null player, count
     * in isInPlaybackState.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    private IMediaPlayer player;
    private PlayMediaListener playMediaListener;
    /**
     * Created on the first load and reused across later loads; it reads position and duration back
     * through this wrapper.
     */
    private ProgressTicker progressTicker;
    private int state = STATE_IDLE;

    public void setListener(PlayMediaListener listener) {
        this.playMediaListener = listener;
    }

    public void load(@NonNull String path) {
        loadWithSurface(path, null);
    }

    public void loadWithSurface(@NonNull String url, @Nullable Surface surface) {
        try {
            // Any previous player is stopped, released and set to null here, so the check below
            // always builds a fresh IjkMediaPlayer and the state restarts at IDLE.
            releasePlayer();
            if (player == null)
                player = new IjkMediaPlayer();
            if (progressTicker == null)
                progressTicker = new ProgressTicker(this);
            progressTicker.setProgressListener(this);
            player.setDataSource(url);
            if (surface != null)
                player.setSurface(surface);
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setOnBufferingUpdateListener(this);
            player.setOnInfoListener(this);
            player.setOnVideoSizeChangedListener(this);
        } catch (IOException e) {
            e.printStackTrace();
            this.state = STATE_ERROR;
            if (playMediaListener != null)
                playMediaListener.onError(1, -1);
        }
    }

    public void prepare() {

        try {
            if (player != null) {
                player.prepareAsync();
                this.state = STATE_PREPARING;
                if (playMediaListener != null)
                    playMediaListener.onPrepare();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.state = STATE_ERROR;
            if (playMediaListener != null)
                playMediaListener.onError(1, -1);
        }
    }

    public void stop() {
        // The listener is dropped first, so events after this point reach nobody; VideoView sets
        // itself again when it is attached to a window.
        playMediaListener = null;
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            player = null;
            this.state = STATE_IDLE;
        }
        if (progressTicker != null)
            progressTicker.stop();
    }

    /**
     * Resumes when prepared, paused or completed and then fires onStart; loads and prepares from
     * ERROR or IDLE; does nothing while PREPARING, so a second call during preparation does not
     * restart loading.
     */
    public void playUrl(String url, Surface surface) {
        if (isInPlaybackState()) {
            start();
            if (playMediaListener != null)
                playMediaListener.onStart();
        } else if (this.state == STATE_ERROR || this.state == STATE_IDLE) {
            loadWithSurface(url, surface);
            prepare();
        }
    }

    public void start() {
        if (isInPlaybackState()) {
            if (!player.isPlaying()) {
                player.start();
                this.state = STATE_PLAYING;
            } else if (state == STATE_COMPLETED) {
                seekTo(0);
            }
        }
        // The ticker is started whenever one exists, even if the state check above failed; its
        // ticks then read 0 for both position and duration.
        if (progressTicker != null)
            progressTicker.start();
    }

    public void pause() {
        if (isInPlaybackState() && player.isPlaying()) {
            player.pause();
            this.state = STATE_PAUSED;

            if (playMediaListener != null)
                playMediaListener.onPause();
        }
        if (progressTicker != null)
            progressTicker.stop();
    }

    public void seekTo(long msec) {
        if (isInPlaybackState())
            player.seekTo(msec);
    }

    public void seekBy(int offset) {
        if (isInPlaybackState()) {
            // The int offset is added to the current position in milliseconds, e.g. 30000 +
            // (-10000) seeks to 20000.
            this.seekTo(player.getCurrentPosition() + offset);
        }
    }

    public boolean isInPlaybackState() {
        return player != null && this.state != STATE_ERROR && this.state != STATE_IDLE && this.state != STATE_PREPARING;
    }

    public void releasePlayer() {
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            this.player = null;
            this.state = STATE_IDLE;
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (playMediaListener != null)
            playMediaListener.onBufferingUpdate(percent);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // The ticker is stopped at the end, so a final progress of duration over duration is
        // pushed here to show the end position.
        this.state = STATE_COMPLETED;
        if (playMediaListener != null) {
            playMediaListener.onCompletion();

            long duration = player.getDuration();
            playMediaListener.onProgress(duration, duration);
        }

        if (progressTicker != null)
            progressTicker.stop();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // The player is released before the state is set, because releasePlayer resets the state
        // to IDLE; setting ERROR afterwards lets playUrl load again.
        releasePlayer();
        this.state = STATE_ERROR;
        if (progressTicker != null)
            progressTicker.stop();

        if (playMediaListener != null) {
            playMediaListener.onError(what, extra);
            return true;
        }
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Every path returns false; without a listener nothing is dispatched.
        if (playMediaListener == null)
            return false;

        switch (what) {
            case 701: // buffering start
                playMediaListener.onBufferingStart(extra);
                break;
            case 702: // buffering end
                playMediaListener.onBufferingEnd(extra);
                break;
            case 10001: // video rotation changed
                playMediaListener.onRotationChanged(extra);
                break;
        }
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        this.state = STATE_PREPARED;
        if (playMediaListener != null)
            playMediaListener.onPrepared();
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {

        if (playMediaListener != null)
            playMediaListener.onVideoSizeChanged(width, height);
    }

    /**
     * Called by the ticker with the duration first and the current position second, and passed on
     * in that order.
     */
    @Override
    public void onProgress(long currentDuration, long percent) {
        if (playMediaListener != null) {
            playMediaListener.onProgress(currentDuration, percent);
        }
    }

    /**
     * Returns 0 outside a playback state, e.g. while preparing, so ticks report 0 for position and
     * duration until onPrepared.
     */
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    public void setSurface(Surface surface) {
        if (player != null)
            player.setSurface(surface);
    }

    public long getDuration() {
        if (isInPlaybackState()) {
            return player.getDuration();
        }
        return 0;
    }
}
