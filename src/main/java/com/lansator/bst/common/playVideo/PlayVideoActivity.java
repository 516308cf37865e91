/*
 * Hosts a PlayVideoView as the whole content and starts it on the url from the intent in onCreate.
 * It pauses the view in onPause and stops it in onDestroy. Back reaches the default handling only
 * when the view's canExit returns true.
 */
package com.lansator.bst.common.playVideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lansator.bst.base.BaseActivity;
import com.lansator.playVideo.PlayVideoView;

/**
 * The common player page: plays the video at the given url on a full-window PlayVideoView. Back
 * leaves full screen first.
 */
public class PlayVideoActivity extends BaseActivity {

    public static final String KEY_URL = "url";

    private PlayVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new PlayVideoView(this);
        setContentView(videoView);
        // A missing extra gives a null url here.
        videoView.startPlay(getIntent().getStringExtra(KEY_URL), true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Stops playback before the base class tears the activity down.
        videoView.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (videoView.canExit()) {
            super.onBackPressed();
        }
    }

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    /**
     * Builds the same intent as createIntent.
     */
    public static Intent newIntent(Context context, String url) {
        return createIntent(context, url);
    }
}
