/*
 * Shows an audio play/stop control as a TextView with a left icon and a status text. Clicking it
 * starts or stops playback of mediaUrl on the player obtained from IjkVideoPlayer.getInstance().
 * The player's display name is set to the URL, and onClick uses it to tell whether this button's
 * audio is the one playing. The prepared, error and completion callbacks reach the button through
 * weak references and move it between the idle and playing states. Each transition is reported to
 * an optional OnAudioPlayListener.
 */
package com.lansator.bst.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import java.lang.ref.WeakReference;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class NormalAudioPlayButton extends android.support.v7.widget.AppCompatTextView implements View.OnClickListener {

    /**
     * Values accepted by setStatus; any other value changes nothing because the switch has no
     * default.
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_PLAYING = 3;
    private Drawable idleIcon;
    private AnimationDrawable playingAnimation;
    /**
     * -1 means no tint. Because -1 is also 0xFFFFFFFF, an opaque white contentColor is treated the
     * same as no tint.
     */
    private int contentColor = -1;
    private IjkVideoPlayer playerManager;

    private String mediaUrl;

    private OnAudioPlayListener listener;

    public NormalAudioPlayButton(Context context) {
        this(context, null);
    }

    public NormalAudioPlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalAudioPlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (null != attrs) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.NormalAudioPlayButton, defStyleAttr, 0);
            contentColor = array.getColor(R.styleable.NormalAudioPlayButton_contentColor, -1);
            array.recycle();
        }
        idleIcon = ContextCompat.getDrawable(getContext(), R.drawable.icon_question_audio);
        // The cast requires this resource to inflate to an AnimationDrawable; anything else throws
        // ClassCastException here.
        playingAnimation = (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.anim_icon_question_audio);
        if (contentColor != -1) {
            // SRC_ATOP recolors the drawn pixels and keeps their transparency, so the icon shape
            // is preserved.
            idleIcon.setColorFilter(contentColor, PorterDuff.Mode.SRC_ATOP);
            playingAnimation.setColorFilter(contentColor, PorterDuff.Mode.SRC_ATOP);
            setTextColor(contentColor);
        }
        initPlayer();
    }

    private void initPlayer() {
        // Obtained through getInstance, which is the player that every button talks to.
        playerManager = IjkVideoPlayer.getInstance();
        setStatus(STATE_IDLE);
        setOnClickListener(this);
    }

    public void resetToIdle() {
        setStatus(STATE_IDLE);
        if (null != listener) {
            listener.onReset(this);
        }
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    /**
     * Order matters. stopPlaying releases whatever the player was doing and reports onPlayStop,
     * then the new path is set. The display name is set to the URL so onClick can recognize it,
     * and the button goes back to idle with onReset. Callbacks are registered last. An empty or
     * null URL does nothing.
     */
    public void play() {
        if (TextUtils.isEmpty(mediaUrl)) {
            return;
        }
        stopPlaying();
        if (null != listener) {
            listener.onPlayRequest(this);
        }
        playerManager.setVideoPath(mediaUrl);
        playerManager.setDisplayName(mediaUrl);
        resetToIdle();
        playerManager.setOnPreparedListener(new PlayPreparedListener(this));
        playerManager.setOnErrorListener(new PlayErrorListener(this));
        playerManager.setOnCompletionListener(new PlayCompletionListener(this));
    }

    public void setStatus(int status) {
        switch (status) {
            case STATE_IDLE:
                // Stops the animation before swapping to the static icon so it does not keep
                // running while off screen.
                if (playingAnimation.isRunning()) {
                    playingAnimation.stop();
                }
                setCompoundDrawablesWithIntrinsicBounds(idleIcon, null, null, null);
                setText("点击播放");
                break;
            case STATE_LOADING:
                setCompoundDrawablesWithIntrinsicBounds(idleIcon, null, null, null);
                setText("加载中...");
                break;
            case STATE_PLAYING:
                setCompoundDrawablesWithIntrinsicBounds(playingAnimation, null, null, null);
                // Stop then start restarts the animation from its first frame even if it was
                // already running.
                if (playingAnimation.isRunning()) {
                    playingAnimation.stop();
                }
                playingAnimation.start();
                setText("");
                break;
        }
    }

    public void startPlaying() {
        setStatus(STATE_PLAYING);
        if (null != listener) {
            listener.onPlaying(this);
        }
    }

    /**
     * Listeners receive onPlayStop from stopPlaying before onPlayError.
     */
    public void onPlayError() {
        ToastUtil.getInstance(getContext()).showToast("播放失败");
        stopPlaying();
        if (null != listener) {
            listener.onPlayError(this);
        }
    }

    public void stopPlaying() {
        setStatus(STATE_IDLE);
        playerManager.release();
        if (null != listener) {
            listener.onPlayStop(this);
        }
    }

    public void setOnAudioPlayListener(OnAudioPlayListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Stops only when the shared player is playing this button's URL; otherwise play()
        // replaces any audio already playing, including another button's.
        if (playerManager.isPlaying() && TextUtils.equals(playerManager.getDisplayName(), mediaUrl)) {
            stopPlaying();
        } else {
            play();
        }
    }

    /**
     * Holds the button weakly so a player that outlives the view does not keep it alive; a
     * collected button makes the callback a no-op.
     */
    private static class PlayPreparedListener implements IMediaPlayer.OnPreparedListener {

        private WeakReference<NormalAudioPlayButton> buttonRef;

        PlayPreparedListener(NormalAudioPlayButton button) {
            buttonRef = new WeakReference<>(button);
        }

        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            if (buttonRef.get() != null) {
                buttonRef.get().startPlaying();
            }
        }
    }

    private static class PlayErrorListener implements IMediaPlayer.OnErrorListener {

        private WeakReference<NormalAudioPlayButton> buttonRef;

        PlayErrorListener(NormalAudioPlayButton button) {
            buttonRef = new WeakReference<>(button);
        }

        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
            if (buttonRef.get() != null) {
                buttonRef.get().onPlayError();
            }
            // Reports every error as handled.
            return true;
        }
    }

    private static class PlayCompletionListener implements IMediaPlayer.OnCompletionListener {
        private WeakReference<NormalAudioPlayButton> buttonRef;

        PlayCompletionListener(NormalAudioPlayButton button) {
            buttonRef = new WeakReference<>(button);
        }

        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            if (buttonRef.get() != null) {
                // Normal completion takes the same path as a manual stop: idle state, release,
                // onPlayStop.
                buttonRef.get().stopPlaying();
            }
        }
    }

    /**
     * Callbacks from this button's transitions: onPlayRequest from play, onPlaying once prepared,
     * onPlayStop on any stop, onReset from resetToIdle, and onPlayError after a failure.
     */
    public interface OnAudioPlayListener {
        void onPlayRequest(NormalAudioPlayButton playButton);

        void onPlaying(NormalAudioPlayButton playButton);

        void onPlayStop(NormalAudioPlayButton playButton);

        void onReset(NormalAudioPlayButton playButton);

        void onPlayError(NormalAudioPlayButton playButton);
    }


}
