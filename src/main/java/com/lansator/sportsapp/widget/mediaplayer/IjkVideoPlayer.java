/*
 * Wraps an ijkplayer IMediaPlayer behind VideoPlayerControl as a lazily created shared instance,
 * tracking playback with currentState (what the player has reached) and targetState (what callers
 * last asked for). setVideoPath and setVideoUri store the address and call openVideo, which
 * releases any previous player, builds and configures a new IjkMediaPlayer, attaches the internal
 * handlers and starts asynchronous preparation. Each internal handler updates the shared state
 * fields first and then forwards the event to the matching external listener, if one is set.
 * start, pause, seekTo, getDuration and getCurrentPosition touch the player only while
 * isInPlaybackState holds; otherwise start and pause just record a target, and seekTo queues a
 * position that onPrepared applies.
 */
package com.lansator.sportsapp.widget.mediaplayer;

import android.net.Uri;
import android.view.View;

import com.lansator.sportsapp.core.Logger;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoPlayer implements VideoPlayerControl {
    private static final String TAG = "com.lansator.sportsapp.widget.mediaplayer.a";

    public static IjkVideoPlayer instance;

    /**
     * Creates the shared player on first call; the second null check inside the class lock stops
     * two threads that both saw null from each creating one.
     */
    public static IjkVideoPlayer getInstance() {
        if (null == instance) {
            synchronized (IjkVideoPlayer.class) {
                if (null == instance) {
                    instance = new IjkVideoPlayer();
                }
            }
        }
        return instance;
    }


    /**
     * Current native player; null before the first openVideo and after release, which is what
     * isInPlaybackState and getBufferPercentage test.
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
    private boolean canSeek = true;

    private String label;
    private Uri uri;
    private View bufferingView;
    /**
     * Holds one of the STATE_ constants; it starts at 0, which is STATE_IDLE, so nothing counts as
     * playable until openVideo and onPrepared run.
     */
    public int currentState;
    public int targetState;
    /**
     * Last percentage reported by bufferingUpdateHandler; openVideo resets it to 0 for each new
     * video.
     */
    public int bufferPercentage;
    /**
     * Cached length used by getDuration; -1 means not yet known, and openVideo resets it.
     */
    private long duration;
    /**
     * Seek requested while the player could not seek yet; 0 means none, so a request to seek to 0
     * is never replayed later.
     */
    public long pendingSeekPosition;
    public String displayName;

    /**
     * 原地址
     */
    private String sourceUrl;

    /**
     * Runs when prepareAsync finishes: marks the player PREPARED, notifies the caller, applies any
     * queued seek and then starts playback.
     */
    IMediaPlayer.OnPreparedListener preparedHandler = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {

            Logger.info(TAG, "mCurrentState=" + currentState);

            // A prepared callback that arrives once playing or buffering has begun is ignored, so
            // playback is not restarted or re-seeked.
            if (currentState == STATE_PLAYING || currentState == STATE_BUFFERING)
                return;
            Logger.info(TAG, "onPrepared");
            currentState = STATE_PREPARED;
            targetState = STATE_PLAYING;
            if (externalPreparedListener != null) {
                externalPreparedListener.onPrepared(player);
            }

            // The queued seek goes out before start so playback begins at the requested point; for
            // example seekTo(30000) called while preparing is stored and issued here, and since
            // currentState is now PREPARED, seekTo clears the pending value.
            if (pendingSeekPosition != 0) {
                seekTo(pendingSeekPosition);
            }

            // targetState was set to STATE_PLAYING just above, so this check always passes and
            // preparation ends in start().
            if (targetState == STATE_PLAYING) {
                start();
            }
        }
    };

    IMediaPlayer.OnVideoSizeChangedListener videoSizeChangedHandler = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
                                       int sarNum, int sarDen) {
            Logger.logFormat(TAG, "onVideoSizeChanged: (%dx%d)", width, height);
        }
    };

    /**
     * Sets both states to COMPLETED; that state still passes isInPlaybackState, so start() is
     * still sent to the player afterwards.
     */
    private IMediaPlayer.OnCompletionListener completionHandler = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            Logger.info(TAG, "onCompletion");
            currentState = STATE_COMPLETED;
            targetState = STATE_COMPLETED;
            if (externalCompletionListener != null) {
                externalCompletionListener.onCompletion(player);
            }
        }
    };
    /**
     * Marks both states ERROR, which blocks further playback calls, then forwards to the external
     * listener; it returns true whether or not that listener handled the error. openVideo also
     * calls it directly when opening fails.
     */
    private IMediaPlayer.OnErrorListener errorHandler = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
            Logger.logFormat(TAG, "Error: %d, %d", framework_err, impl_err);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;

            if (externalErrorListener != null) {
                if (externalErrorListener.onError(player, framework_err, impl_err)) {
                    return true;
                }

            }
            return true;
        }
    };
    private IMediaPlayer.OnBufferingUpdateListener bufferingUpdateHandler = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            bufferPercentage = percent;
            if (externalBufferingUpdateListener != null) {
                externalBufferingUpdateListener.onBufferingUpdate(mp, percent);
            }
        }
    };
    /**
     * When an external info listener is set it receives every event and the bufferingView toggling
     * below is skipped; only without one does this handler show or hide bufferingView on buffering
     * start and end.
     */
    private IMediaPlayer.OnInfoListener infoHandler = new IMediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            Logger.logFormat(TAG, "onInfo: (%d, %d)", what, extra);
            if (externalInfoListener != null) {
                externalInfoListener.onInfo(mp, what, extra);
            } else if (player != null) {
                if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    Logger.logFormat(TAG, "onInfo: (MEDIA_INFO_BUFFERING_START)");
                    if (bufferingView != null) bufferingView.setVisibility(View.VISIBLE);
                } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    Logger.logFormat(TAG, "onInfo: (MEDIA_INFO_BUFFERING_END)");
                    if (bufferingView != null) bufferingView.setVisibility(View.GONE);
                }
            }

            return true;
        }
    };

    private IMediaPlayer.OnSeekCompleteListener seekCompleteHandler = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            Logger.info(TAG, "onSeekComplete");
            if (externalSeekCompleteListener != null) externalSeekCompleteListener.onSeekComplete(mp);
        }
    };

    private IMediaPlayer.OnPreparedListener externalPreparedListener;
    private IMediaPlayer.OnCompletionListener externalCompletionListener;
    private IMediaPlayer.OnErrorListener externalErrorListener;
    private IMediaPlayer.OnBufferingUpdateListener externalBufferingUpdateListener;
    private IMediaPlayer.OnSeekCompleteListener externalSeekCompleteListener;
    private IMediaPlayer.OnInfoListener externalInfoListener;

    /**
     * Stops playback but keeps the player object; setting IDLE makes isInPlaybackState false until
     * the video is opened again.
     */
    @Override
    public void stopPlayback() {
        if (player != null) {
            player.stop();
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;

        }
    }

    /**
     * Stops, then resets and releases the native player and drops the reference; if there is no
     * player, the state fields are left unchanged.
     */
    @Override
    public void release() {
        stopPlayback();
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
    }

    /**
     * PREPARED, PLAYING, PAUSED, COMPLETED and the other states pass; ERROR, IDLE and PREPARING do
     * not, nor does a missing player.
     */
    @Override
    public boolean isInPlaybackState() {
        return (player != null &&
                currentState != STATE_ERROR &&
                currentState != STATE_IDLE &&
                currentState != STATE_PREPARING);
    }

    @Override
    public int getCurrentState() {
        return currentState;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            player.start();
            currentState = STATE_PLAYING;

        }
        // Recorded even when the player cannot start yet.
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState()) {
            // Only a player that is actually playing is paused, so pausing an already paused
            // player changes no state.
            if (player.isPlaying()) {
                player.pause();
                currentState = STATE_PAUSED;

            }
        }
        targetState = STATE_PAUSED;
    }

    /**
     * Returns the cached length once it is positive, otherwise asks the player and caches the
     * answer; outside a playback state it resets the cache and returns -1. The value is narrowed
     * to int before being returned.
     */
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
     * While playable the seek goes straight to the player and clears any queued one; otherwise the
     * position is kept for onPrepared, for example seekTo(5000) during PREPARING runs once
     * preparation completes.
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

    @Override
    public boolean isPlaying() {
        // Also reports true when the state was set to BUFFERING, even if the player itself is not
        // playing.
        return isInPlaybackState() && (player.isPlaying() || STATE_BUFFERING == currentState);
    }

    @Override
    public int getBufferPercentage() {
        if (player != null) {
            return bufferPercentage;
        }
        return 0;
    }

    /**
     * 设置原地址
     */
    public void setSourceUrl(String url) {
        // Stored only for getPlayingUrl; what is actually played comes from setVideoUri.
        sourceUrl = url;
    }

    /**
     * 当前播放的原地址（setSourceUrl 设置的）
     */
    public String getPlayingUrl() {
        return sourceUrl;
    }


    @Override
    public void setVideoPath(String path) {
        // Parses the string and opens it at once through setVideoUri.
        setVideoUri(Uri.parse(path));
    }

    public void setVideoUri(Uri uri) {
        this.uri = uri;
        // Clears a seek queued for the previous video so it is not applied to the new one.
        pendingSeekPosition = 0;
        openVideo();
    }

    public void openVideo() {
        // With no address set, any existing player is left as it is.
        if (uri == null) {
            // not ready for playback just yet
            return;
        }

        // Releasing first means only one native player exists at a time; this also leaves the
        // state IDLE.
        release();
        try {
            // create a new media player and set the listeners
            duration = -1;
            bufferPercentage = 0;
            IMediaPlayer mediaPlayer = null;
            if (uri != null) {
                mediaPlayer = new IjkMediaPlayer();
                ((IjkMediaPlayer) mediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);

                ((IjkMediaPlayer) mediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);

                ((IjkMediaPlayer) mediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "analyzeduration", "2000000");
                ((IjkMediaPlayer) mediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "probsize", "4096");

                ((IjkMediaPlayer) mediaPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 8);

            }
            // Assigned before listeners and the data source are set, so handlers and the error
            // path below see the new player.
            player = mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setOnPreparedListener(preparedHandler);
                mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedHandler);
                mediaPlayer.setOnCompletionListener(completionHandler);
                mediaPlayer.setOnErrorListener(errorHandler);
                mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateHandler);
                mediaPlayer.setOnInfoListener(infoHandler);
                mediaPlayer.setOnSeekCompleteListener(seekCompleteHandler);
                if (uri != null) {
                    mediaPlayer.setDataSource(uri.toString());
                }
                mediaPlayer.setScreenOnWhilePlaying(true);
                // Returns immediately; preparedHandler later moves the state to PREPARED and
                // starts playback.
                mediaPlayer.prepareAsync();
            }

            // PREPARING keeps isInPlaybackState false until onPrepared, so start and seekTo
            // meanwhile only record intent.
            currentState = STATE_PREPARING;
        } catch (IOException ex) {
            Logger.error(TAG, "Unable to open content: " + uri, ex);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            errorHandler.onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } catch (IllegalArgumentException ex) {
            Logger.error(TAG, "Unable to open content: " + uri, ex);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            errorHandler.onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void resume() {
        // From SUSPENDED or PAUSED it seeks to the current position and starts, and start then
        // replaces RESUMING with PLAYING; from RELEASED it reopens the stored address; any other
        // state does nothing.
        if (STATE_SUSPENDED == currentState || STATE_PAUSED == currentState) {
            targetState = STATE_RESUMING;
            seekTo(getCurrentPosition());
            start();
        } else if (currentState == STATE_RELEASED) {
            openVideo();
        }

    }

    public void setBufferingView(View bufferingView) {
        // Hides the old view so it does not stay visible after being replaced.
        if (this.bufferingView != null) this.bufferingView.setVisibility(View.GONE);
        this.bufferingView = bufferingView;
    }

    /**
     * External listeners are called after the matching internal handler has updated the state
     * fields, so they observe the new state.
     */
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        externalPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        externalCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        externalErrorListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        externalBufferingUpdateListener = l;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
        externalSeekCompleteListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener handler) {
        externalInfoListener = handler;
    }

    /**
     * The pause and seek-direction flags stay true here; only canSeek has a setter.
     */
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

    /**
     * Writes the state without touching the player, so it can put the two out of step; for example
     * setting STATE_RELEASED makes resume() reopen the video.
     */
    @Override
    public void setCurrentState(int state) {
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
}
