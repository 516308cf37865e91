/*
 * A TextureView that owns a MediaPlayerWrapper, hands it a Surface built from its SurfaceTexture,
 * and rescales the video with VideoScaler. A url given before the texture is available is stored
 * and played once onSurfaceTextureAvailable arrives. On API 16 and up the texture is kept when the
 * view loses it and is set back later; release stops the player, and on API 21 and up it also
 * frees the surface and texture. Player events arrive through the PlayMediaListener methods,
 * update size, rotation and scale, and are passed on to the outer listener.
 */
package com.lansator.playVideo;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

/**
 * VideoView
 * 只负责视频的scale和surface的管理
 */
public class VideoView extends TextureView implements TextureView.SurfaceTextureListener, PlayMediaListener {

    //视频按照宽高比放满整个VideoView控件，最长边填满，短边两端留出空白
    public static final int SCALE_FIT = 1;
    //视频按照宽高比放满整个VideoView控件，最短边填满，长边超出部分两端剪裁掉
    public static final int SCALE_CROP = 2;

    /**
     * Kept across destroy and available cycles on API 16 and up; null makes the next available
     * callback act as the first one.
     */
    private SurfaceTexture surfaceTexture;
    private Surface surface;

    private boolean surfaceAvailable;
    /**
     * True when a url arrived without a usable surface; cleared once playUrl is called.
     */
    private boolean pendingPlay;
    private String url;
    private int scaleType = SCALE_FIT;
    private int videoWidth, videoHeight;
    private int rotation;

    private MediaPlayerWrapper player;
    private PlayMediaListener playMediaListener;

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        player = new MediaPlayerWrapper();
        player.setListener(this);
        setSurfaceTextureListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        Log.d("video view", "onAttachedToWindow");
        super.onAttachedToWindow();
        // The wrapper drops its listener in stop, so the view sets it again each time it is
        // attached.
        player.setListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Log.d("video view", "onSurfaceTextureAvailable: width:" + width + " height:" + height);
        surfaceAvailable = true;

        if (this.surfaceTexture == null) {
            this.surfaceTexture = surfaceTexture;
            surface = new Surface(this.surfaceTexture);
            // The url is replayed only if it arrived before the surface was ready.
            if (pendingPlay && !TextUtils.isEmpty(url))
                setVideoUrl(url);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // On API 16+ the kept texture was not released, so it is put back on this view.
                // A url stored while the surface was missing is started on it.
                setSurfaceTexture(this.surfaceTexture);
                if (pendingPlay && !TextUtils.isEmpty(url))
                    setVideoUrl(url);
            } else {
                // Below API 16 the old texture was released in onSurfaceTextureDestroyed, so a new
                // Surface is built from the fresh one and the stored url is played again;
                // setVideoUrl returns at once if no url was stored.
                surface = new Surface(surfaceTexture);
                setSurface(surface);
                setVideoUrl(url);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.d("video view", "onSurfaceTextureSizeChanged");
        updateScale();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.d("video view", "onSurfaceTextureDestroyed");
        surfaceAvailable = false;
        // Returning true lets the view release the texture; returning false on API 16 and up keeps
        // it alive for reuse.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        Log.d("video view", "onSurfaceTextureUpdated");
        // Called for every new frame, so the transform is recomputed continuously and picks up
        // changes in size, rotation and scale type.
        updateScale();
    }

    public void setVideoUrl(String url) {
        if (TextUtils.isEmpty(url))
            return;
        this.url = url;
        // Plays only with a surface; otherwise the url waits for onSurfaceTextureAvailable.
        // playUrl resumes a video that is already prepared instead of loading the new url.
        if (player != null && surfaceAvailable) {
            pendingPlay = false;
            player.playUrl(this.url, surface);
        } else {
            pendingPlay = true;
        }
    }

    public void release() {
        if (player != null) player.stop();

        // Nulling both makes the next onSurfaceTextureAvailable build a new Surface from the
        // texture the view supplies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (surface != null) {
                surface.release();
                surface = null;
            }
            if (surfaceTexture != null) {
                surfaceTexture.release();
                surfaceTexture = null;
            }
        }
    }

    public void pause() {
        if (player != null) player.pause();
    }

    private void setSurface(Surface surface) {
        if (player != null) {
            player.setSurface(surface);
        }
    }
    public void seekTo(int msec) {
        if (player != null)
            player.seekTo(msec);
    }

    public void seekBy(int offset) {
        if (player != null)
            player.seekBy(offset);
    }

    public void setOnPlayMediaListener(PlayMediaListener listener) {
        this.playMediaListener = listener;
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (playMediaListener != null)
            playMediaListener.onBufferingUpdate(percent);
    }

    @Override
    public void onCompletion() {
        if (playMediaListener != null) {
            playMediaListener.onCompletion();
        }
    }

    @Override
    public void onStart() {
        if (playMediaListener != null) {
            playMediaListener.onStart();
        }
    }

    @Override
    public void onPause() {
        if (playMediaListener != null) {
            playMediaListener.onPause();
        }
    }

    @Override
    public void onPrepare() {
        if (playMediaListener != null) {
            playMediaListener.onPrepare();
        }
        // Rescales as preparation starts, using the last known size and rotation.
        updateScale();
    }

    @Override
    public boolean onError(int what, int extra) {
        if (playMediaListener != null) playMediaListener.onError(what, extra);
        return true;//UI层handle
    }

    @Override
    public void onBufferingStart(int percent) {
        if (playMediaListener != null) {
            playMediaListener.onBufferingStart(percent);
        }
    }

    @Override
    public void onBufferingEnd(int percent) {
        if (playMediaListener != null) {
            playMediaListener.onBufferingEnd(percent);
        }
    }

    @Override
    public void onRotationChanged(int rotation) {
        if (playMediaListener != null) playMediaListener.onRotationChanged(rotation);
        // The rotation is only stored; it takes effect on the next updateScale, such as the next
        // frame.
        this.rotation = rotation;
    }

    @Override
    public void onPrepared() {
        if (playMediaListener != null) playMediaListener.onPrepared();
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        Log.d("video view", "onVideoSizeChanged width:" + width + "  height:" + height);
        // A size of 0 in either dimension makes VideoScaler fall back to the view's own size.
        videoWidth = width;
        videoHeight = height;
        updateScale();
        if (playMediaListener != null) {
            playMediaListener.onVideoSizeChanged(videoWidth, videoHeight);
        }
    }

    @Override
    public void onProgress(long duration, long currentPosition) {

        if (playMediaListener != null) {
            playMediaListener.onProgress(duration, currentPosition);
        }
    }

    private void updateScale() {
        Log.d("video view", "setVideoScaleType width:" + videoWidth + "  height:" + videoHeight);
        Log.d("video view", "setVideoScaleType tv width:" + getWidth() + "  tv height:" + getHeight());
        // Any other scale type leaves the current transform unchanged.
        switch (scaleType) {
            case SCALE_FIT:
                VideoScaler.applyFit(this, videoWidth, videoHeight, rotation);
                break;
            case SCALE_CROP:
                VideoScaler.applyCrop(this, videoWidth, videoHeight, rotation);
                break;
        }
    }

    /**
     * Not applied at once; the next updateScale uses it.
     */
    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d("video view", "onDetachedFromWindow");
    }
}
