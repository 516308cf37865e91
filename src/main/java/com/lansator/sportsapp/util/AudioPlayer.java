/*
 * Plays one sound at a time through a single shared MediaPlayer slot. Each play call releases
 * whatever was playing, builds a fresh player and prepares it asynchronously, so it starts by
 * itself once ready. Normal completion, playback errors and setup failures all end the same way:
 * the caller's listener fires and the player is released if it is still the current one. play and
 * releaseIfCurrent are synchronized on the one instance, so a callback from an older player cannot
 * tear down a newer one.
 */
package com.lansator.sportsapp.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 全局唯一的音频播放器：play 先停掉正在播的，再播放本地路径或网络地址，播完回调 onCompletion 并释放
 */
public final class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer player;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public synchronized void play(String path, final MediaPlayer.OnCompletionListener listener) {
        release();
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onCompletion(mp);
                }
                // The identity check matters because a later play call may already have replaced
                // this player; releasing without it would stop the newer sound.
                releaseIfCurrent(mp);
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // 出错按播完处理，让调用方恢复界面
                if (listener != null) {
                    listener.onCompletion(mp);
                }
                releaseIfCurrent(mp);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and the caller is not notified twice.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            if (listener != null) {
                listener.onCompletion(mediaPlayer);
            }
            releaseIfCurrent(mediaPlayer);
        }
    }

    private synchronized void releaseIfCurrent(MediaPlayer mp) {
        if (player == mp) {
            release();
        }
    }

    private void release() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }
}
