/*
 * Plays one video at a time into this SurfaceView through an ijk media player. setVideoPath builds
 * a fresh player, wires its callbacks to the shared SimpleVideoPlayer state and to the optional
 * buffering view, and prepares it asynchronously; once prepared, the player starts itself if the
 * target state is still playing. The surface and the player may arrive in either order, and
 * whichever comes second attaches the surface to the player. When the surface is destroyed, the
 * player is released through the control and the surface-destroy listener is told.
 */
package com.lansator.sportsapp.widget.mediaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.sportsapp.core.Logger;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 聊天室视频播放视图：setVideoPath 打开一个 ijk 播放器画到本 Surface 上，播放状态由
 * getVideoPlayerControl() 返回的 SimpleVideoPlayer 控制。Surface 销毁时释放播放器并通知监听。
 */
public class DKVideoView extends SurfaceView {

    private static final String TAG = "DKVideoView";
    /** setVideoLayout：1 按原比例居中，3 铺满 */
    public static final int VIDEO_LAYOUT_SCALE = 1;
    public static final int VIDEO_LAYOUT_STRETCH = 3;

    public interface OnSurfaceDestroyListener {
        void onSurfaceDestroy();
    }

    /**
     * Shared with callers through getVideoPlayerControl; it holds the current and target state
     * that the player callbacks below update.
     */
    private final SimpleVideoPlayer control = new SimpleVideoPlayer();
    /**
     * The player handed to the control, kept here so surfaceCreated can give it the surface; null
     * before the first setVideoPath and after the surface is destroyed.
     */
    private IMediaPlayer player;
    private SurfaceHolder surfaceHolder;
    private View bufferingIndicator;
    /**
     * Size reported by the player, 0 until known; setVideoLayout stretches while either is 0.
     */
    private int videoWidth;
    private int videoHeight;
    private int videoLayout = VIDEO_LAYOUT_SCALE;

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private OnSurfaceDestroyListener onSurfaceDestroyListener;

    public DKVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DKVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                if (player != null) {
                    player.setSurface(holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                // The player is released together with its surface and dropped from this view, so
                // showing the view again needs a new setVideoPath call.
                control.release();
                player = null;
                if (onSurfaceDestroyListener != null) {
                    onSurfaceDestroyListener.onSurfaceDestroy();
                }
            }
        });
    }

    public SimpleVideoPlayer getVideoPlayerControl() {
        return control;
    }

    public void setVideoPath(String path) {
        // Any previous player is released first, and the size is cleared so the new video's layout
        // is not computed from the old one's size.
        control.release();
        videoWidth = 0;
        videoHeight = 0;
        IjkMediaPlayer mediaPlayer = new IjkMediaPlayer();
        player = mediaPlayer;
        control.setMediaPlayer(mediaPlayer);
        // Playing as the target means onPrepared starts playback by itself once preparing ends.
        control.targetState = VideoPlayerControl.STATE_PLAYING;
        mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                control.setCurrentState(VideoPlayerControl.STATE_PREPARED);
                showBuffering(false);
                // The outer listener runs before start, so it sees the player prepared but not yet
                // started.
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
                // Skipped when the target state changed while preparing, which leaves the player
                // prepared but idle.
                if (control.targetState == VideoPlayerControl.STATE_PLAYING) {
                    control.start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                control.setCurrentState(VideoPlayerControl.STATE_COMPLETED);
                control.targetState = VideoPlayerControl.STATE_COMPLETED;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                control.setCurrentState(VideoPlayerControl.STATE_ERROR);
                control.targetState = VideoPlayerControl.STATE_ERROR;
                showBuffering(false);
                return onErrorListener != null && onErrorListener.onError(mp, what, extra);
            }
        });
        mediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // Buffering start and end during playback toggle the same indicator that is shown
                // while preparing; every info event is reported as handled.
                if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    showBuffering(true);
                } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    showBuffering(false);
                }
                return true;
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                control.bufferPercentage = percent;
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
                videoWidth = width;
                videoHeight = height;
                // Re-runs the chosen layout with the real size; before this, the view fills its
                // parent.
                setVideoLayout(videoLayout);
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            if (surfaceHolder != null) {
                mediaPlayer.setSurface(surfaceHolder.getSurface());
            }
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();
            control.setCurrentState(VideoPlayerControl.STATE_PREPARING);
            showBuffering(true);
        } catch (IOException | IllegalArgumentException e) {
            Logger.error(TAG, "Unable to open content: " + path, e);
            control.setCurrentState(VideoPlayerControl.STATE_ERROR);
            control.targetState = VideoPlayerControl.STATE_ERROR;
            if (onErrorListener != null) {
                onErrorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void pause() {
        control.pause();
    }

    public void resume() {
        control.start();
    }

    /** 缓冲时显示的视图 */
    public void setMediaBufferingIndicator(View indicator) {
        // The old indicator is hidden so it cannot stay on screen once it is no longer tracked;
        // the new one keeps its visibility until the next buffering change.
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.GONE);
        }
        bufferingIndicator = indicator;
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 1：按视频比例缩放到父容器内；3：铺满父容器
     */
    public void setVideoLayout(int layout) {
        // The layout is recorded before the early return, so a call made before the view has a
        // parent still takes effect on the next size change.
        videoLayout = layout;
        ViewGroup.LayoutParams params = getLayoutParams();
        View parent = (View) getParent();
        if (params == null || parent == null) {
            return;
        }
        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        // Stretch is also the fallback while the video size or the parent size is still unknown.
        if (layout == VIDEO_LAYOUT_STRETCH || videoWidth <= 0 || videoHeight <= 0 || parentWidth <= 0 || parentHeight <= 0) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // Fits the video inside the parent. A 1920x1080 parent with a 640x480 video has ratio
            // 1.78 above 1.33, so the height is 1080 and the width is 1080*1.33 = 1440. A
            // 1080x1920 parent with a 1280x720 video takes width 1080 and height 1080/1.78 = 607.
            float videoRatio = (float) videoWidth / videoHeight;
            if ((float) parentWidth / parentHeight > videoRatio) {
                params.height = parentHeight;
                params.width = (int) (parentHeight * videoRatio);
            } else {
                params.width = parentWidth;
                params.height = (int) (parentWidth / videoRatio);
            }
        }
        setLayoutParams(params);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnSurfaceDestroyListener(OnSurfaceDestroyListener listener) {
        onSurfaceDestroyListener = listener;
    }
}
