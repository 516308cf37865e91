// Stand-in for ijkplayer's IjkMediaPlayer: decodes nothing, so prepareAsync reports an error (then completion if unhandled, as a player does).
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 0x32335652;

    private final Handler events;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;

    private final Runnable reportError = new Runnable() {
        @Override
        public void run() {
            boolean handled = errorListener != null && errorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
            if (!handled && completionListener != null) {
                completionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    /** Events come on the creating thread's looper, or the main one when it has none. */
    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        events = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /**
     * Options are ignored here; ijkplayer passes them to its native player.
     */
    public void setOption(int category, String name, long value) {
    }

    public void setOption(int category, String name, String value) {
    }

    @Override
    public void setDataSource(String path) throws IOException {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void prepareAsync() {
        // Unlike ijkplayer, which opens the source and then reports onPrepared, this stub always
        // posts an error; removing any pending post first means repeated calls give one report.
        events.removeCallbacks(reportError);
        events.post(reportError);
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
        events.removeCallbacks(reportError);
    }

    @Override
    public void reset() {
        events.removeCallbacks(reportError);
    }

    @Override
    public void release() {
        events.removeCallbacks(reportError);
        completionListener = null;
        errorListener = null;
    }

    @Override
    public void seekTo(long msec) {
    }

    @Override
    public boolean isPlaying() {
        // Always false, since nothing plays here; ijkplayer reports its real playback state.
        return false;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
    }
}
