/*
 * Wraps one framework MediaPlayer subclass at a time, plus a SurfaceView that fills the layout.
 * openVideo builds and wires a fresh player for videoUri and prepares it asynchronously.
 * currentState tracks what the player is doing and targetState what the caller last asked for, so
 * a start requested during preparation still happens in onPrepared. Player callbacks become
 * UVideoView.Callback events, and the surface callbacks attach the display whichever of surface
 * and player appears first. The MediaPlayerControl methods let a MediaController drive playback,
 * with seeking and duration limited to on-demand media.
 */
package com.selvalio.player.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.selvalio.player.internal.MediaInfo;
import com.selvalio.player.widget.v2.UVideoView;

/**
 * Stand-in for the player SDK's native (ijk-based) playback view, which is not in the tree:
 * it plays through the framework's MediaPlayer on a SurfaceView, the way VideoView does, and
 * reports start, pause, completion, error and buffering as UVideoView events. The decoder
 * choice and DRM keys are kept but the framework player has no use for them, nor for the ratio.
 */
public class PlayerController extends FrameLayout implements SurfaceHolder.Callback,
        MediaController.MediaPlayerControl {

    /**
     * States move IDLE to PREPARING in openVideo, to PREPARED in onPrepared, then to PLAYING,
     * PAUSED or COMPLETED; any error leads to ERROR, and release leads back to IDLE.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;

    public Player mediaPlayer;
    public MediaController mediaController;
    public SurfaceView renderView;
    public UVideoView.Callback eventCallback;
    public int currentState = STATE_IDLE;
    /**
     * Only start, pause, completion, errors and release(true) change this; release(false) keeps
     * it, so a reopened video can start by itself.
     */
    public int targetState = STATE_IDLE;
    public String rkey;
    public String xkey;
    /**
     * Milliseconds to seek to once prepared; seekTo sets it before playback is possible, and no
     * code here clears it, so each later openVideo of on-demand media resumes there.
     */
    public int historyOffset;
    public int decoder;
    public Uri videoUri;
    /** 2 for video on demand, 1 for live */
    private final int playType;
    private int bufferPercentage;
    /**
     * Held between surfaceCreated and surfaceDestroyed, so a player created after the surface
     * appears can still be given its display.
     */
    private SurfaceHolder surfaceHolder;

    public PlayerController(Context context) {
        this(context, 2);
    }

    public PlayerController(Context context, int playType) {
        super(context);
        this.playType = playType;
        renderView = new SurfaceView(context);
        renderView.getHolder().addCallback(this);
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setRatio(int ratio) {
        requestLayout();
    }

    public void attachMediaController() {
        if (mediaPlayer != null && mediaController != null) {
            mediaController.setMediaPlayer(this);
            // Anchors to the parent when there is one, and enables the controller only once the
            // player can accept commands.
            mediaController.setAnchorView(getParent() instanceof View ? (View) getParent() : this);
            mediaController.setEnabled(isInPlaybackState());
        }
    }

    public void openVideo() {
        if (videoUri == null) {
            return;
        }
        // Releases any previous player without clearing targetState, so a pending start carries
        // over to the new one.
        release(false);
        try {
            mediaPlayer = new Player(videoUri);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    currentState = STATE_PREPARED;
                    // Live streams skip the resume seek.
                    if (historyOffset > 0 && playType == 2) {
                        mp.seekTo(historyOffset);
                    }
                    if (mediaController != null) {
                        mediaController.setEnabled(true);
                    }
                    // A start() called during PREPARING only recorded targetState, because
                    // isInPlaybackState was false then; it takes effect here.
                    if (targetState == STATE_PLAYING) {
                        start();
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    currentState = STATE_COMPLETED;
                    targetState = STATE_COMPLETED;
                    event(UVideoView.Callback.EVENT_PLAY_COMPLETION, "EVENT_PLAY_COMPLETION");
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    currentState = STATE_ERROR;
                    targetState = STATE_ERROR;
                    event(UVideoView.Callback.EVENT_PLAY_ERROR, "EVENT_PLAY_ERROR:" + what + "," + extra);
                    // Returning true marks the error as handled, so the framework does not also
                    // call onCompletion.
                    return true;
                }
            });
            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        event(UVideoView.Callback.EVENT_PLAY_INFO_BUFFERING_START, "EVENT_PLAY_INFO_BUFFERING_START");
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        event(UVideoView.Callback.EVENT_PLAY_INFO_BUFFERING_END, "EVENT_PLAY_INFO_BUFFERING_END");
                    }
                    return false;
                }
            });
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    event(UVideoView.Callback.EVENT_PLAY_SEEK_COMPLETED, "EVENT_PLAY_SEEK_COMPLETED");
                }
            });
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    bufferPercentage = percent;
                }
            });
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(getContext(), videoUri);
            // If the surface does not exist yet, surfaceCreated attaches it later.
            if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;
            attachMediaController();
        } catch (Exception e) {
            // Any exception while building or preparing sets both states to ERROR and sends one
            // EVENT_PLAY_ERROR carrying the exception message.
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            event(UVideoView.Callback.EVENT_PLAY_ERROR, "EVENT_PLAY_ERROR:" + e.getMessage());
        }
    }

    private void event(int what, String message) {
        if (eventCallback != null) {
            eventCallback.onEvent(what, message);
        }
    }

    /**
     * @param clearTarget also forget that playback was asked for
     */
    public void release(boolean clearTarget) {
        if (mediaPlayer != null) {
            // reset runs before release so playback stops first; releaseWithoutStop skips this
            // step.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTarget) {
                targetState = STATE_IDLE;
            }
        }
    }

    /** drops the player without stopping the stream first */
    public void releaseWithoutStop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
        }
    }

    public boolean isInPlaybackState() {
        // PREPARED, PLAYING, PAUSED and COMPLETED all count, so a finished video can be started or
        // sought again.
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            // Example: from PAUSED this sends EVENT_PLAY_RESUME; from PREPARED or COMPLETED it
            // sends EVENT_PLAY_START.
            boolean resumed = currentState == STATE_PAUSED;
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            event(resumed ? UVideoView.Callback.EVENT_PLAY_RESUME : UVideoView.Callback.EVENT_PLAY_START,
                    resumed ? "EVENT_PLAY_RESUME" : "EVENT_PLAY_START");
        }
        // Recorded even when the player is not ready, so onPrepared can start it later.
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // Because of the isPlaying check, pausing a prepared but unstarted player sends no event.
        // targetState still becomes PAUSED, which stops onPrepared from starting playback.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
            event(UVideoView.Callback.EVENT_PLAY_PAUSE, "EVENT_PLAY_PAUSE");
        }
        targetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        // Returns -1 for live playback and for any player that is not yet prepared.
        return isInPlaybackState() && playType == 2 ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
        } else {
            // Before preparation the position is stored and applied in onPrepared, for on-demand
            // media only.
            historyOffset = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    /** live streams cannot seek */
    @Override
    public boolean canSeekBackward() {
        return playType == 2;
    }

    @Override
    public boolean canSeekForward() {
        return playType == 2;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        // A player opened before the surface existed gets its display here.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) {
            // Detached so the player does not draw to a destroyed surface; playback state is left
            // unchanged.
            mediaPlayer.setDisplay(null);
        }
    }

    /**
     * The framework player, telling what it plays.
     */
    public static class Player extends MediaPlayer {
        private final Uri uri;

        Player(Uri uri) {
            this.uri = uri;
        }

        /**
         * Width, height and duration are read from the framework player when this is called, so
         * they are meaningful only after preparation.
         */
        public MediaInfo getMediaInfo() {
            MediaInfo info = new MediaInfo();
            info.uri = uri.toString();
            info.videoWidth = getVideoWidth();
            info.videoHeight = getVideoHeight();
            info.duration = getDuration();
            return info;
        }
    }
}
