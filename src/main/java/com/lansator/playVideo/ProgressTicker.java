/*
 * Produces progress updates on the main thread: start sends one at once and then reposts itself
 * every second, and each tick makes the handler read position and duration from the wrapper and
 * pass them to the listener. stop sets a flag and clears pending work, so no further tick is sent.
 */
package com.lansator.playVideo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * ProgressTicker
 * 给MediaPlayerWrapper使用，用于提供稳定的视频进度
 */
public class ProgressTicker implements Runnable {
    private static final int MSG_PROGRESS = 1900;

    private MediaPlayerWrapper player;
    private ProgressHandler handler;

    private boolean stopped;

    private ProgressListener listener;

    public ProgressTicker(MediaPlayerWrapper player) {
        this.player = player;
        this.handler = new ProgressHandler(this);
    }

    public void start() {
        stopped = false;
        // Pending ticks are cleared first so repeated start calls keep a single one-second chain
        // instead of stacking several.
        handler.removeMessages(MSG_PROGRESS);
        handler.removeCallbacks(this);

        //fire an update so there's no initial delay
        handler.sendMessage(handler.obtainMessage(MSG_PROGRESS));
        //start ticking
        handler.postDelayed(this, 1000);
    }

    public void stop() {
        stopped = true;
        handler.removeMessages(MSG_PROGRESS);
        handler.removeCallbacks(this);
    }

    private void notifyProgress(long duration, long currentPosition) {
        if (listener != null) {
            listener.onProgress(duration, currentPosition);
        }
    }

    @Override
    public void run() {
        // Once stopped, no further tick is sent or reposted.
        if (stopped)
            return;
        handler.sendMessage(handler.obtainMessage(MSG_PROGRESS));
        handler.postDelayed(this, 1000);
    }

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    private static class ProgressHandler extends Handler {

        /**
         * Held weakly, so a queued message does not keep the ticker reachable; a collected ticker
         * turns the message into a no-op.
         */
        WeakReference<ProgressTicker> tickerRef;

        public ProgressHandler(ProgressTicker ticker) {
            // Bound to the main looper, so ticks and listener calls run on the UI thread whichever
            // thread created the ticker.
            super(Looper.getMainLooper());
            tickerRef = new WeakReference<>(ticker);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PROGRESS) {
                ProgressTicker ticker = tickerRef.get();
                if (ticker == null || ticker.player == null)
                    return;
                MediaPlayerWrapper player = ticker.player;
                long currentPosition = player.getCurrentPosition();
                long totalDuration = player.getDuration();
                ticker.notifyProgress(totalDuration, currentPosition);
            }
        }
    }

    public interface ProgressListener {
        void onProgress(long duration, long currentPosition);
    }
}
