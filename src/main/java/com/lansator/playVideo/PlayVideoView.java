/*
 * Embeds a video player with a bottom control bar built in code, and moves itself into the
 * activity's content view for full screen. PlayMediaRelay drives playback and calls back through
 * the PlayController methods here. attachView places each VideoView in the video container, and
 * the on* callbacks update the playing flag, the button text, the seek bar, the time and the
 * loading spinner. While playing, the controls hide after a delay, and a tap on the view toggles
 * them. stopPlay leaves full screen, releases the current VideoView and binds a fresh one.
 */
package com.lansator.playVideo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * PlayVideoView
 * 内嵌视频播放器：VideoView 加一条控制栏（播放/暂停、进度、时间、全屏），
 * 播放状态经 PlayMediaRelay 转发到这里。
 */
public class PlayVideoView extends FrameLayout implements PlayController, View.OnClickListener {

    /**
     * Milliseconds the controls stay up while playing before hideControlsTask hides them.
     */
    private static final int HIDE_CONTROLS_DELAY = 3000;

    /**
     * Assigned only in attachView and null until then, so the constructor's call to setContainers
     * skips attaching it.
     */
    private VideoView videoView;
    private final PlayMediaRelay relay;
    private final LinearLayout controls;
    private final TextView playBtn;
    private final SeekBar seekBar;
    private final TextView timeTv;
    private final TextView fullScreenBtn;
    private final ProgressBar loadingView;

    /**
     * Parent of the VideoView and parent of the controls and spinner; the constructor sets both to
     * this view.
     */
    private ViewGroup videoContainer;
    private ViewGroup controlsContainer;
    private String url;
    private boolean autoStart;
    private boolean playing;
    /**
     * While true, the normal* fields below hold where this view goes back to when full screen is
     * turned off.
     */
    private boolean fullScreen;
    /**
     * Parent, child index, layout params and requested orientation, saved on entering full screen
     * and restored on leaving it.
     */
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private int normalOrientation;

    private final Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    public PlayVideoView(Context context) {
        this(context, null);
    }

    public PlayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);

        controls = new LinearLayout(context);
        controls.setOrientation(LinearLayout.HORIZONTAL);
        controls.setGravity(Gravity.CENTER_VERTICAL);
        controls.setBackgroundColor(0x99000000);
        // dp() rounds the density-scaled value; for example, 8dp at density 2.75 gives 22px.
        int padding = dp(context, 8);
        controls.setPadding(padding, padding, padding, padding);
        playBtn = controlText(context, "播放");
        seekBar = new SeekBar(context);
        timeTv = controlText(context, PlayerUtils.formatTime(0) + "/" + PlayerUtils.formatTime(0));
        fullScreenBtn = controlText(context, "全屏");
        controls.addView(playBtn);
        // Zero width with weight 1 lets the seek bar take whatever width the three text buttons
        // leave.
        controls.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        controls.addView(timeTv);
        controls.addView(fullScreenBtn);

        playBtn.setOnClickListener(this);
        fullScreenBtn.setOnClickListener(this);
        setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags by the user seek, so the setProgress calls from onProgress never send
                // the player back to where it already is.
                if (fromUser && videoView != null) {
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Holds the controls on screen during a drag; the hide timer starts again when the
                // drag ends.
                removeCallbacks(hideControlsTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                postDelayed(hideControlsTask, HIDE_CONTROLS_DELAY);
            }
        });

        // setContainers runs before bindView so videoContainer is set before any VideoView is
        // attached to it.
        relay = new PlayMediaRelay(this);
        setContainers(this, this);
        relay.bindView(new VideoView(context));
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private static TextView controlText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        int padding = dp(context, 6);
        tv.setPadding(padding, 0, padding, 0);
        return tv;
    }

    /**
     * @param autoStart 准备好后自动开始播放
     */
    public void startPlay(String url, boolean autoStart) {
        // An empty url is ignored. A different url stops and releases the current player first,
        // while the same url is simply passed to the view again.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!TextUtils.equals(url, this.url)) {
            stopPlay();
        }
        this.url = url;
        this.autoStart = autoStart;
        // Whether playback actually starts is decided later, in onPrepared, from the autoStart
        // saved here.
        videoView.setVideoUrl(url);
    }

    public void play(String url, boolean autoStart) {
        startPlay(url, autoStart);
    }

    public void pause() {
        videoView.pause();
    }

    public boolean isPlaying() {
        return playing;
    }

    /** 停止播放并释放播放器，下次播放从头开始 */
    public void stopPlay() {
        // Leaves full screen first so the view is back in its normal parent before the player is
        // rebuilt.
        if (fullScreen) {
            toggleFullScreen();
        }
        videoView.release();
        playing = false;
        // release() detaches the view from the player's callbacks; a fresh view plays the next url.
        relay.bindView(new VideoView(getContext()));
        // Resets the seek bar range and the time text to zero.
        onProgress(0, 0);
        playBtn.setText("播放");
        loadingView.setVisibility(GONE);
    }

    public void stop() {
        stopPlay();
    }

    /**
     * 返回键：全屏时先退出全屏
     *
     * @return 可以离开当前页面
     */
    public boolean canExit() {
        // In full screen a back press only restores the normal layout and returns false, so the
        // caller keeps the page open.
        if (fullScreen) {
            toggleFullScreen();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The play button pauses while playing, and otherwise reloads the saved url with autoStart
        // set. A tap on the view itself hides visible controls and returns at once; every other
        // path ends in showControls.
        if (v == playBtn) {
            if (playing) {
                pause();
            } else if (url != null) {
                autoStart = true;
                videoView.setVideoUrl(url);
            }
        } else if (v == fullScreenBtn) {
            toggleFullScreen();
        } else if (controls.getVisibility() == VISIBLE) {
            hideControls();
            return;
        }
        showControls();
    }

    @Override
    public void setContainers(ViewGroup videoContainer, ViewGroup controlsContainer) {
        // A view can have only one parent, so the controls and spinner are taken out of the old
        // container before being added to the new one.
        if (this.controlsContainer != null) {
            this.controlsContainer.removeView(controls);
            this.controlsContainer.removeView(loadingView);
        }
        this.videoContainer = videoContainer;
        this.controlsContainer = controlsContainer;
        if (videoView != null) {
            attachView(videoView);
        }
        controlsContainer.addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        controlsContainer.addView(controls, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public void attachView(VideoView view) {
        // The old view is detached, and the new one is removed from any previous parent. The new
        // view then goes in at index 0 so it lies under the spinner and controls when both share a
        // container.
        if (videoView != null && videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        videoView = view;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        videoContainer.addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    public void onPrepare() {
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void onPrepared() {
        loadingView.setVisibility(GONE);
        // onCompletion clears autoStart, so a finished video is not restarted by a later prepare.
        if (autoStart) {
            // In playback state the view resumes the prepared stream.
            videoView.setVideoUrl(url);
        }
    }

    @Override
    public void onBufferingStart(int percent) {
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void onBufferingEnd(int percent) {
        loadingView.setVisibility(GONE);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Scales the buffered percent to the seek bar range, which onProgress sets to the total
        // duration; for example, max 120000 at 25 percent gives 30000.
        seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
    }

    @Override
    public void onProgress(long currentDuration, long totalDuration) {
        // The seek bar's range is the total duration itself, so progress values and the seekTo
        // positions from drags use the player's own units.
        seekBar.setMax((int) totalDuration);
        seekBar.setProgress((int) currentDuration);
        timeTv.setText(PlayerUtils.formatTime(currentDuration) + "/" + PlayerUtils.formatTime(totalDuration));
    }

    @Override
    public void onStart() {
        playing = true;
        playBtn.setText("暂停");
        loadingView.setVisibility(GONE);
        // Starts the hide timer; showControls or hideControls cancel it.
        postDelayed(hideControlsTask, HIDE_CONTROLS_DELAY);
    }

    @Override
    public void onPause() {
        playing = false;
        playBtn.setText("播放");
        showControls();
    }

    @Override
    public void onCompletion() {
        playing = false;
        autoStart = false;
        playBtn.setText("播放");
        showControls();
    }

    @Override
    public void onError() {
        playing = false;
        loadingView.setVisibility(GONE);
        playBtn.setText("播放");
        showControls();
    }

    @Override
    public void release() {
        stopPlay();
    }

    @Override
    public void showControls() {
        // Any pending hide is cancelled first so only one timer runs. A new timer is set only
        // while playing, so a paused, finished or failed video keeps its controls visible.
        removeCallbacks(hideControlsTask);
        controls.setVisibility(VISIBLE);
        if (playing) {
            postDelayed(hideControlsTask, HIDE_CONTROLS_DELAY);
        }
    }

    @Override
    public void hideControls() {
        removeCallbacks(hideControlsTask);
        controls.setVisibility(GONE);
    }

    @Override
    public void setVideoUrl(String url) {
        // Loads a url without starting playback.
        startPlay(url, false);
    }

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * 全屏：移到页面内容区铺满并横屏；再次调用回到原位置
     */
    @Override
    public void toggleFullScreen() {
        // With no Activity behind the context, nothing changes.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (!fullScreen) {
            // Entering full screen saves the parent, index, layout params and orientation, then
            // moves this view into the content view at full size and requests sensor landscape. A
            // view with no parent stays where it is.
            normalParent = (ViewGroup) getParent();
            if (normalParent == null) {
                return;
            }
            normalIndex = normalParent.indexOfChild(this);
            normalParams = getLayoutParams();
            normalOrientation = activity.getRequestedOrientation();
            normalParent.removeView(this);
            content.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            fullScreen = true;
            fullScreenBtn.setText("退出");
        } else {
            content.removeView(this);
            // Leaving full screen puts the view back at its saved index with its saved params and
            // restores the saved orientation.
            normalParent.addView(this, normalIndex, normalParams);
            activity.setRequestedOrientation(normalOrientation);
            fullScreen = false;
            fullScreenBtn.setText("全屏");
        }
        // Runs in both directions with the new state.
        PlayerUtils.setFullScreen(activity, fullScreen);
    }
}
