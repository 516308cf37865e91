/*
 * A FrameLayout that hosts one PlayerController child and routes playback through it. setVideoPath
 * either opens a path directly or first resolves it through VideoInfoTask, which calls back into
 * setVideoInfo. Both routes end in openMedia, which replaces the child controller, copies the
 * stored decoder, ratio, offset and DRM keys onto it, and starts it. toggleDefinition,
 * toggleDecoder and repeat mode save the position and stop with stopPlayback(false), so the
 * definitions and video info survive, then reopen through openMedia. Player events pass through
 * EventRelay, which handles completion before forwarding each event to the registered Callback.
 */
package com.selvalio.player.widget.v2;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.selvalio.common.logger.L;
import com.selvalio.player.api.UVideoDefinition;
import com.selvalio.player.api.UVideoDrmInfo;
import com.selvalio.player.api.UVideoInfo;
import com.selvalio.player.internal.MediaInfo;
import com.selvalio.player.internal.drm.DrmKeyManager;
import com.selvalio.player.widget.PlayerController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UVideoView extends FrameLayout {
    // paths with these prefixes are played directly, without asking the cloud for video info
    private static final String[] localSchemes = new String[]{"file", "FILE", "rtmp", "RTMP"};
    // common
    public static final String TAG = "UVideoView";
    // video decoder for vod
    public static final int DECODER_VOD_HW = 0;
    public static final int DECODER_VOD_SW = 1;
    // video ratio
    public static final int VIDEO_RATIO_FIT_PARENT = 0;
    public static final int VIDEO_RATIO_WRAP_CONTENT = 1;
    public static final int VIDEO_RATIO_FILL_PARENT = 2;
    public static final int VIDEO_RATIO_MATCH_PARENT = 3;
    public static final int VIDEO_RATIO_16_9_FIT_PARENT = 4;
    public static final int VIDEO_RATIO_4_3_FIT_PARENT = 5;
    // internal fields
    int decoder = DECODER_VOD_SW;
    int ratio = VIDEO_RATIO_FIT_PARENT;
    /**
     * Start position given to the controller on the next open; toggles set it from
     * getCurrentPosition, and both completion and stopPlayback(true) reset it to 0.
     */
    int historyOffset = 0;
    /**
     * Last opened URI; openMedia overwrites it, so after a definition switch it holds the
     * definition URL, which repeat, toggleDecoder and the network-failure fallback reopen.
     */
    Uri videoUri;
    UVideoInfo videoInfo;
    // play controller
    private PlayerController player;
    // encryption keys for DRM
    private String rKey;
    /**
     * Kept across opens and copied onto each new controller in openMedia; only setVideoInfo
     * changes them, and only when the video's DRM is open.
     */
    private String xKey;
    // callback to events
    private Callback callback;
    // event distributer
    private EventRelay eventRelay = new EventRelay();
    // default play mode
    private PlayMode playMode = PlayMode.NORMAL;
    // default play type
    private PlayType playType = PlayType.NORMAL;
    /**
     * A single shared list: collectDefinitions clears and refills it, and getDefinitions returns
     * the same object, so callers see later changes.
     */
    private List definitions = new ArrayList(4);
    /**
     * Definition picked by the last open; HD whenever the video info gives no default definition
     * or no lookup was made.
     */
    DefinitionType defaultDefinition = DefinitionType.HD;

    /**
     * Maps each cloud definition's type string through DefinitionType.find, so unknown types
     * become SD and duplicates are kept; a null info, or a missing or empty definition list,
     * yields the single entry HD.
     */
    List collectDefinitions(UVideoInfo videoInfo) {
        definitions.clear();
        if (videoInfo == null) {
            definitions.add(DefinitionType.HD);
        } else {
            List<UVideoDefinition> videoDefinitions = videoInfo.getVideoDefinitions();
            if (videoDefinitions != null && videoDefinitions.size() != 0) {
                for (UVideoDefinition videoDefinition : videoDefinitions) {
                    definitions.add(DefinitionType.find(videoDefinition.type));
                }
            } else {
                definitions.add(DefinitionType.HD);
            }
        }
        return definitions;
    }

    public List getDefinitions() {
        return definitions;
    }

    public void setVideoPath(String path) {
        videoUri = Uri.parse(path);
        // used by http api
        String bucket = videoUri.getHost();
        String filePath;
        if (videoUri.getPath().startsWith(File.separator)) {
            String[] split = videoUri.getPath().split(File.separator, 2);
            filePath = split[1];
        } else {
            filePath = videoUri.getPath();
        }

        boolean isCloudData = true;
        for (String scheme : localSchemes) {
            if (path.startsWith(scheme)) {
                isCloudData = false;
                break;
            }
        }

        // Only the NORMAL play type consults the cloud; the task is asynchronous, so playback
        // starts later from its callback, not before this method returns.
        if (isCloudData && playType == PlayType.NORMAL) {
            new VideoInfoTask(this, bucket, filePath).execute();
            return;
        }

        // Local, rtmp or LIVE paths open immediately at the stored offset; definitions come from
        // any video info kept from an earlier open, else HD alone.
        String videoPath = videoUri.toString();
        collectDefinitions(this.videoInfo);
        defaultDefinition = DefinitionType.HD;
        openMedia(videoPath, decoder, ratio, historyOffset);
    }

    /**
     * On failure the path from setVideoPath plays as is, and the definition list and stored DRM
     * keys stay untouched. Both branches pass offset 0, so historyOffset is not used on the cloud
     * route.
     */
    public void setVideoInfo(UVideoInfo videoInfo) {
        String videoPath;
        if (videoInfo == null || !videoInfo.isLoadSuccess()) {
            videoPath = videoUri.toString();
            defaultDefinition = DefinitionType.HD;
        } else {
            this.videoInfo = videoInfo;
            // take the DRM keys when DRM is enabled for this video.
            UVideoDrmInfo drmInfo = videoInfo.getDrmData();
            if (drmInfo != null) {
                if (drmInfo.isOpen) {
                    // The rkey comes from DrmKeyManager and is written back into the info object,
                    // while the xkey comes from the response; when DRM is closed, keys from an
                    // earlier video stay in place.
                    drmInfo.rkey = DrmKeyManager.getInstance().rkey;
                    rKey = drmInfo.rkey;
                    xKey = drmInfo.xkey;
                }
            }
            videoPath = videoUri.toString();
            collectDefinitions(videoInfo);
            UVideoDefinition definition = videoInfo.getDefaultDefinition();
            if (definition != null) {
                defaultDefinition = DefinitionType.find(definition.type);
                // With a default definition present, its file on the info's domain replaces the
                // original URI.
                videoPath = buildUrl(this.videoInfo.getDomain(), definition.filePath);
            } else {
                defaultDefinition = DefinitionType.HD;
            }
        }
        openMedia(videoPath, decoder, ratio, 0);
    }

    private static String buildUrl(String domain, String filePath) {
        String url = domain;
        if (!domain.startsWith("http://") && !domain.startsWith("https://")) {
            url = "http://" + domain;
        }
        if (!filePath.startsWith("/")) {
            url = url + "/" + filePath;
        } else {
            url = url + filePath;
        }
        return url;
    }

    public UVideoView(Context context) {
        super(context);
        initPlayer(context);
    }

    public UVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayer(context);

    }

    public UVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayer(context);
    }

    /**
     * Adds a full-size, centred controller so playback calls have a target before any open;
     * openMedia discards it and builds a replacement typed by play type.
     */
    private void initPlayer(Context context) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        player = new PlayerController(context);
        player.setLayoutParams(layoutParams);
        addView(player);
    }

    /**
     * The previous media controller is hidden before being replaced, so it is not left on screen.
     */
    public void setMediaController(MediaController controller) {
        if (player != null) {
            if (player.mediaController != null) {
                player.mediaController.hide();
            }
            player.mediaController = controller;
            player.attachMediaController();
        }
    }

    public void release(boolean b) {
        if (player != null) {
            player.release(b);
        }
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void suspend() {
        if (player != null) {
            player.release(false);
        }
    }

    /**
     * Reopens on the existing controller rather than building a new one through openMedia.
     */
    public void resume() {
        if (player != null) {
            player.openVideo();
        }
    }

    /**
     * These getters return neutral defaults (0, false, or -1 for the audio session) when there is
     * no controller.
     */
    public int getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    public int getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    public void seekTo(int msec) {
        if (player != null) {
            player.seekTo(msec);
        }
    }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    public int getBufferPercentage() {
        if (player != null) {
            return player.getBufferPercentage();
        }
        return 0;
    }

    public boolean isInPlaybackState() {
        return player != null && player.isInPlaybackState();
    }

    public boolean canPause() {
        return player != null && player.canPause();
    }

    public boolean canSeekBackward() {
        return player != null && player.canSeekBackward();
    }

    public boolean canSeekForward() {
        return player != null && player.canSeekForward();
    }

    public int getAudioSessionId() {
        if (player != null) {
            return player.getAudioSessionId();
        }
        return -1;
    }

    public void releaseWithoutStop() {
        if (player != null) {
            player.releaseWithoutStop();
        }
    }

    /**
     * Null whenever the controller has no media player, e.g. after stopPlayback has released it.
     */
    public MediaInfo getMediaInfo() {
        if (player != null && player.mediaPlayer != null) {
            return player.mediaPlayer.getMediaInfo();
        }
        return null;
    }

    /**
     * Stored so later opens reuse it, and applied at once to the current controller.
     */
    public void setRatio(int ratio) {
        this.ratio = ratio;
        if (player != null) {
            player.setRatio(ratio);
        }
    }

    /**
     * Affects only the next open; a video already playing is not seeked.
     */
    public void setHistoryOffset(int offset) {
        historyOffset = offset;
    }

    /**
     * Only one callback is held, and a later call replaces it; events reach it through EventRelay.
     */
    public void registerCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    public int getRatio() {
        if (player != null) {
            return VIDEO_RATIO_FIT_PARENT;
        }
        return VIDEO_RATIO_FIT_PARENT;
    }

    /**
     * Only stored, taking effect on the next open; toggleDecoder checks the value and reopens at
     * once.
     */
    public void setDecoder(int decoder) {
        this.decoder = decoder;
    }

    public int getDecoder() {
        return decoder;
    }

    /**
     * Each open removes the current controller view and builds a new one, 2 for NORMAL and 1 for
     * LIVE.
     */
    final void openMedia(String videoPath, int decoder, int ratio, int historyOffset) {
        videoUri = Uri.parse(videoPath);
        // The old child is always discarded, so anything held only by the old controller, such as
        // its media controller or render-view z-order, is not copied to the new one.
        removeAllViews();
        player = null;
        if (player == null) {
            if (playType != null) {
                // the second argument is the controller's play type: 2 for vod, 1 for live
                switch (playType) {
                    case NORMAL:
                        player = new PlayerController(getContext(), 2);
                        break;

                    case LIVE:
                        player = new PlayerController(getContext(), 1);
                        break;
                }
            }
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            player.setLayoutParams(layoutParams);
            addView(player);
        }
        // State kept on this view is copied onto the new controller before openVideo, so the open
        // sees the keys, start offset, decoder, ratio and URI.
        player.rkey = rKey;
        player.xkey = xKey;
        player.historyOffset = historyOffset;
        player.decoder = decoder;
        player.setRatio(ratio);
        player.videoUri = Uri.parse(videoPath);
        player.openVideo();
        player.requestLayout();
        player.invalidate();
        // The relay is attached before start, so events from start onward go through EventRelay.
        player.eventCallback = eventRelay;
        player.start();
    }

    public void stopPlayback() {
        stopPlayback(true);
    }

    /**
     * With true, forgets the offset, definitions and video info for a full stop; toggles and
     * repeat pass false so the list and info survive the reopen.
     */
    public void stopPlayback(boolean b) {
        if (b) {
            historyOffset = 0;
            if (definitions != null) {
                definitions.clear();
            }
            videoInfo = null;
        }
        // Stops, releases and nulls the media player, resets both controller states to 0 and sends
        // EVENT_PLAY_STOP through the controller's callback; nothing happens when no media player
        // exists.
        if (player != null && player.mediaPlayer != null) {
            player.mediaPlayer.stop();
            player.mediaPlayer.release();
            player.mediaPlayer = null;
            player.currentState = 0;
            player.targetState = 0;
            if (player.eventCallback != null) {
                player.eventCallback.onEvent(Callback.EVENT_PLAY_STOP, "EVENT_PLAY_STOP");
            }
        }
    }

    public void setVolume(float left, float right) {
        if (player != null && player.mediaPlayer != null) {
            player.mediaPlayer.setVolume(left, right);
        }
    }

    /**
     * The enum name is compared to each cloud definition type ignoring case, so HD matches "hd"; a
     * type not listed throws IllegalStateException. Without video info the current URI is just
     * reopened.
     */
    public void toggleDefinition(DefinitionType type) {
        String videoPath;
        if (videoInfo != null) {
            UVideoDefinition definition = null;
            List<UVideoDefinition> videoDefinitions = videoInfo.getVideoDefinitions();
            for (UVideoDefinition it : videoDefinitions) {
                if (type.name().equalsIgnoreCase(it.type)) {
                    definition = it;
                    break;
                }
            }

            // check what if they are not contained the specified type definition.
            if (definition == null) {
                throw new IllegalStateException("toggle definition failure, " + type.name() + " not found.");
            }

            videoPath = buildUrl(videoInfo.getDomain(), definition.filePath);
        } else {
            videoPath = videoUri.toString();
        }
        // stop current video and other resources, but do not clear some video info
        if (player.isInPlaybackState()) {
            // When playing, the current position becomes the resume offset; otherwise the stored
            // historyOffset is reused.
            historyOffset = player.getCurrentPosition();
            stopPlayback(false);
        }
        openMedia(videoPath, decoder, ratio, historyOffset);
    }

    public void toggleDecoder(int decoder) {
        // Values other than the two decoder constants are ignored, with no reopen.
        if (decoder != DECODER_VOD_HW && decoder != DECODER_VOD_SW) {
            // do not handle invalid decoder.
            return;
        }
        this.decoder = decoder;
        // if current playing, stop it, and resume at history offset
        if (player.isInPlaybackState()) {
            historyOffset = this.player.getCurrentPosition();
            stopPlayback(false);
        }
        // reopen the video with the new decoder.
        openMedia(videoUri.toString(), this.decoder, ratio, this.historyOffset);
    }

    public DefinitionType getDefaultDefinition() {
        return defaultDefinition;
    }

    public void setPlayType(PlayType type) {
        playType = type;
    }

    public PlayType getPlayType() {
        return playType;
    }

    public void setPlayMode(PlayMode playMode) {
        this.playMode = playMode;
    }

    public PlayMode getPlayModel() {
        return playMode;
    }

    public void setZOrderOnTop(boolean onTop) {
        // Acts on the current controller's render view and does nothing until that view exists.
        if (player != null && player.renderView != null) {
            player.renderView.setZOrderOnTop(onTop);
        }
    }

    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        if (player != null && player.renderView != null) {
            player.renderView.setZOrderMediaOverlay(isMediaOverlay);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring is left to FrameLayout; the override only logs the two specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        L.d("Aspect_VideoView",
                "onMeasure(" + View.MeasureSpec.toString(widthMeasureSpec) + ", "
                        + View.MeasureSpec.toString(heightMeasureSpec) + ")");
    }

    /**
     * Sits between each controller and the user callback. On completion the offset resets to 0,
     * and in REPEAT mode the same URI is stopped and reopened from the start. That stop re-enters
     * this relay, so the callback gets EVENT_PLAY_STOP before EVENT_PLAY_COMPLETION. Every event,
     * handled or not, is then forwarded.
     */
    final class EventRelay implements Callback {
        private UVideoView _vv = UVideoView.this;

        @Override
        public final void onEvent(int what, String message) {
            switch (what) {
                case Callback.EVENT_PLAY_COMPLETION:
                    _vv.historyOffset = 0;
                    if (_vv.playMode == PlayMode.REPEAT) {
                        _vv.stopPlayback(false);
                        // reload the previous mediaplayer data source.
                        _vv.openMedia(_vv.videoUri.toString(), _vv.decoder, _vv.ratio, _vv.historyOffset);
                    }
                    break;
                default:
                    break;
            }
            if (_vv.callback != null)
                _vv.callback.onEvent(what, message);
        }
    }

    /**
     * define constants for video definitions
     */
    public enum DefinitionType {
        FHD(0, "fhd"),
        SHD(1, "shd"),
        HD(2, "hd"),
        SD(3, "sd");

        int index;
        String type;

        DefinitionType(int index, String type) {
            this.type = type;
            this.index = index;
        }

        public final String type() {
            return this.type;
        }

        public final int index() {
            return this.index;
        }

        /**
         * Case-insensitive lookup; null or unrecognised strings fall back to SD, not HD.
         */
        public static DefinitionType find(String type) {
            if ("fhd".equalsIgnoreCase(type)) {
                return FHD;
            } else if ("shd".equalsIgnoreCase(type)) {
                return SHD;
            } else if ("hd".equalsIgnoreCase(type)) {
                return HD;
            } else if ("sd".equalsIgnoreCase(type)) {
                return SD;
            } else {
                return SD;
            }
        }
    }

    /**
     * video play type
     */
    public enum PlayType {
        NORMAL,
        LIVE
    }

    /**
     * play modes
     */
    public enum PlayMode {
        NORMAL,
        REPEAT
    }

    /**
     * event call back interface
     */
    public interface Callback {
        /**
         * Codes passed as onEvent's first argument, with a text message as the second; e.g.
         * stopPlayback sends 3 with "EVENT_PLAY_STOP".
         */
        int EVENT_PLAY_START = 1;
        int EVENT_PLAY_PAUSE = 2;
        int EVENT_PLAY_STOP = 3;
        int EVENT_PLAY_COMPLETION = 4;
        int EVENT_PLAY_ERROR = 5;
        int EVENT_PLAY_DESTORY = 6;
        int EVENT_PLAY_RESUME = 7;
        int EVENT_PLAY_SEEK_COMPLETED = 8;
        int EVENT_PLAY_INFO_BUFFERING_START = 9;
        int EVENT_PLAY_INFO_BUFFERING_END = 10;
        int EVENT_PLAY_TOGGLE_DEFINITION = 11;
        int EVENT_PLAY_INFO_VIDEO_ROTATE_CHANGED = 12;

        /**
         * The common event handler to process some message
         */
        void onEvent(int what, String message);
    }
}
