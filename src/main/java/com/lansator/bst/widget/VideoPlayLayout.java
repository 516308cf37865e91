/*
 * Shows a cover image with a play button over a video player. setVideo stores the addresses,
 * brings the cover and button back, stops any playback and loads the cover. A tap on the play
 * button first notifies the listener, then hides the cover and button and starts the video if an
 * address is set. release only stops the player.
 */
package com.lansator.bst.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.playVideo.PlayVideoView;

public class VideoPlayLayout extends FrameLayout implements View.OnClickListener {
    private PlayVideoView videoView;
    private ImageView avatarView;
    private ImageView playView;
    private String videoUrl,coverUrl;
    private OnVideoPlayListener listener;

    public VideoPlayLayout(@NonNull Context context) {
        this(context,null);
    }

    public VideoPlayLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VideoPlayLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoPlayLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * The inflated layout must contain the three ids below with these exact view types, or the
     * casts and setOnClickListener fail.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_play_layout,this);

        videoView = (PlayVideoView) findViewById(R.id.video_view);
        avatarView = (ImageView) findViewById(R.id.video_avatar_iv);
        playView = (ImageView) findViewById(R.id.video_play_iv);

        playView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is told before the address check, so it fires even when nothing will play.
        if (listener != null) {
            listener.onVideoPlay(this);
        }

        // TextUtils.isEmpty treats both null and "" as no video, leaving the cover and button
        // showing.
        if (!TextUtils.isEmpty(videoUrl)) {
            avatarView.setVisibility(GONE);
            playView.setVisibility(GONE);
            videoView.play(videoUrl, true);
        }
    }

    public void setOnVideoPlayListener(OnVideoPlayListener listener){
        this.listener = listener;
    }

    /**
     * Reusing the view for another item through this method returns it to the cover state, since
     * any earlier play hid both images.
     */
    public void setVideo(String videoUrl, String coverUrl) {
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;

        avatarView.setVisibility(VISIBLE);
        playView.setVisibility(VISIBLE);
        videoView.stop();
        ImageLoader.loadImage(getContext(),coverUrl,avatarView);
    }

    public void release() {
        videoView.stop();
    }

    public interface OnVideoPlayListener{
        void onVideoPlay(VideoPlayLayout layout);
    }
}
