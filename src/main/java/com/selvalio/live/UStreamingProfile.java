/*
 * Collects streaming settings through Builder and freezes them into a profile that the streaming
 * classes read through getters. Builder marks unset numbers with -1 and unset objects with null,
 * and build() replaces each with a default before passing itself to the private constructor. The
 * constructor copies those values and settles the final Resolution from the encoding type and, for
 * hardware encoding with a Context, from the screen's aspect ratio. Capture and output sizes come
 * from that Resolution, while Stream holds the publish domain and stream id. Profiles should come
 * from build() or createDefault(), since the constructor relies on the defaults build() fills in.
 */
package com.selvalio.live;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selvalio.common.logger.L;
import com.selvalio.common.util.DeviceUtils;
import com.selvalio.live.internal.api.EasyStreaming;
import com.selvalio.live.internal.api.EasyStreaming.UEncodingType;
import com.selvalio.live.widget.UAspectFrameLayout;

import java.util.UUID;

/**
 *
 *
 * By building different streaming configuration parameters , you can make your own
 * streaming pattern with a specific resolution  , encodeType , captureOrientation etc.
 *
 */

public final class UStreamingProfile {

    /**
     * Video bitrate presets; build() uses VIDEO_BITRATE_NORMAL when no bitrate was set, and any
     * other int passes through setVideoBitrate unchecked.
     */
    public static final int VIDEO_BITRATE_LOW = 200;

    public static final int VIDEO_BITRATE_NORMAL = 400;

    public static final int VIDEO_BITRATE_MEDIUM = 600;

    public static final int VIDEO_BITRATE_HIGH = 800;

    public static final int AUDIO_BITRATE_NORMAL = 128;

    /**
     * Capture orientation values; build() picks ORIENTATION_PORTRAIT when none was set.
     */
    public static final int ORIENTATION_LANDSCAPE = 0;

    public static final int ORIENTATION_PORTRAIT = 1;

    /**
     * The only two ids setCameraId accepts; build() falls back to CAMERA_FACING_FRONT.
     */
    public static final int CAMERA_FACING_BACK = 0;

    public static final int CAMERA_FACING_FRONT = 1;

    /**
     * Stays null when the builder had no Context, and that also stops the screen-based choice of
     * RATIO_AUTO below.
     */
    @Nullable
    public Context context;

    /**
     * Video information settings
     */
    @Nullable
    private Stream stream;

    private int videoBitrate;

    private int videoFrameRate;

    private int cameraId;

    /**
     * The size getters read the chosen Resolution, not these fields; the fields are compared only
     * in equals and hashCode.
     */
    public int videoCaptureWidth;

    public int videoCaptureHeight;

    public int videoOutputWidth;

    public int videoOutputHeight;

    private int videoCaptureOrientation;

    @Nullable
    public UAspectFrameLayout aspectFrameLayout;

    @Nullable
    public Resolution resolution;

    @Nullable
    public EasyStreaming.UEncodingType codecType;

    /**
     * Audio information settings
     */
    private int audioBitrate;


    /**
     * Runs only from Builder.build(), so every number is already defaulted and codecType and
     * resolution are non-null on entry.
     */
    private UStreamingProfile(final Builder mBuilder) {
        // A missing Context or preview layout is logged, not rejected, so the profile is still
        // built with that field null.
        if (mBuilder.context == null) {
            L.e(UEasyStreaming.TAG, "lifecycle->waring:UStreamingProfile context must be init, please call setContext when build UStreamingProfile.");
        } else {
            this.context = mBuilder.context;
        }
        if (mBuilder.aspectFrameLayout == null) {
            L.e(UEasyStreaming.TAG, "lifecycle->waring:UStreamingProfile UAspcetFrameLayout must be init, please call setAspectFrameLayout when build UStreamingProfile.");
        } else {
            this.aspectFrameLayout = mBuilder.aspectFrameLayout;
        }
        this.codecType = mBuilder.codecType;
        this.stream = mBuilder.stream;
        this.videoBitrate = mBuilder.videoBitrate;
        this.videoFrameRate = mBuilder.videoFrameRate;
        this.audioBitrate = mBuilder.audioBitrate;
        this.videoCaptureOrientation = mBuilder.videoCaptureOrientation;
        this.cameraId = mBuilder.cameraId;
        // Without a Context or with software encoding the screen cannot be measured here; X264 is
        // forced to 4x3, and any other case keeps the builder's value, which can remain RATIO_AUTO
        // with all-zero sizes.
        if (context == null || codecType != UEncodingType.MEDIA_CODEC) {
            if (codecType == UEncodingType.MEDIA_X264) {
                // software encoding always uses 4x3
                this.resolution = Resolution.RATIO_4x3;
            } else {
                this.resolution = mBuilder.resolution;
            }
        } else {
            if (mBuilder.resolution == Resolution.RATIO_AUTO) {
                // The ratio is short side over long side and is compared against portrait ratios.
                // 720x1280 gives 0.5625, which is 16x9. 1080x2340 gives about 0.46, which is nearer
                // 0.5625, so 16x9. A landscape 1920x1080 also gives 0.5625, so 16x9.
                int screenWidth = DeviceUtils.getScreenWidth(context);
                int screenHeight = DeviceUtils.getScreenHeight(context);
                // Taking min over max makes the ratio independent of rotation, so it always falls
                // between 0 and 1.
                float screenRatio = (float) Math.min(screenWidth, screenHeight) / Math.max(screenWidth, screenHeight);
                float ratio4x3 = 0.75f;
                float ratio16x9 = 0.5625f;
                // Exact matches are checked first; otherwise the nearer of the two ratios wins,
                // and a tie goes to 4x3 because the test below is a strict greater-than.
                if (Float.compare(ratio4x3, screenRatio) == 0) {
                    this.resolution = Resolution.RATIO_4x3;
                } else if (Float.compare(ratio16x9, screenRatio) == 0) {
                    this.resolution = Resolution.RATIO_16x9;
                } else {
                    if (Math.abs(ratio4x3 - screenRatio) > Math.abs(ratio16x9 - screenRatio)) {
                        this.resolution = Resolution.RATIO_16x9;
                    } else {
                        this.resolution = Resolution.RATIO_4x3;
                    }
                }
            } else {
                this.resolution = mBuilder.resolution;
            }
        }
        // resolution is non-null here because build() replaced a null one with RATIO_AUTO and each
        // branch above assigns it.
        L.d("UStreamingProfile","lifecycle->resolution->"+this.resolution.toString());
    }

    @SuppressWarnings("unused")
    public static class Builder {
        private Context context;
        private Stream stream;
        private UEncodingType codecType;
        private Resolution resolution;
        /**
         * -1 means not set; build() swaps each -1 for its default, so passing -1 to a setter acts
         * the same as not calling it.
         */
        private int videoBitrate = -1;
        private int videoFrameRate = -1;
        private int audioBitrate = -1;
        /**
         * No setter writes this, and the profile does not copy it; getAudioNumChannels always
         * reports 2.
         */
        private int audioNumChannels = -1;
        private int videoCaptureOrientation = -1;
        private int cameraId = -1;
        private UAspectFrameLayout aspectFrameLayout;

        public Builder() {

        }

        /**
         * Yields a profile with all defaults but no Context or layout, so the constructor logs
         * both warnings and RATIO_AUTO is left unresolved under hardware encoding.
         */
        public static UStreamingProfile createDefault(){
            return new Builder().build();
        }

        public Builder setContext(final Context context) {
            this.context = context;
            return this;
        }

        public Builder setResolution(final Resolution videoCaptureResolution) {
            this.resolution = videoCaptureResolution;
            return this;
        }

        public Builder setEncodeType(final UEncodingType encodeType) {
            this.codecType = encodeType;
            return this;
        }

        /**
         * Kept alias that forwards to setVideoFrameRate, so both write the same field and the
         * later call wins.
         */
        @Deprecated
        public Builder setVideoEncodingFrameRate(final int videoEncodingFrameRate) {
            return setVideoFrameRate(videoEncodingFrameRate);
        }

        public Builder setVideoFrameRate(final int frameRate) {
            this.videoFrameRate = frameRate;
            return this;
        }

        public Builder setStream(final Stream stream) {
            this.stream = stream;
            return this;
        }


        @Deprecated
        public Builder setAudioEncodingBitrate(final int audioEncodingBitrate) {
            return setAudioBitrate(audioEncodingBitrate);
        }

        @Deprecated
        public Builder setVideoEncodingBitrate(final int videoEncodingBitrate) {
            return setVideoBitrate(videoEncodingBitrate);
        }

        public Builder setVideoBitrate(int bitrate) {
            this.videoBitrate = bitrate;
            return this;
        }

        public Builder setAudioBitrate(final int audioBitrate) {
            this.audioBitrate = audioBitrate;
            return this;
        }

        /**
         * These size setters ignore their argument; sizes can only be chosen through
         * setResolution.
         */
        @Deprecated
        public Builder setVideoCaptureWidth(final int videoCaptureWidth) {
            return this;
        }

        @Deprecated
        public Builder setVideoCaptureHeight(final int videoCaptureHeight) {
            return this;
        }

        @Deprecated
        public Builder setVideoOutputWidth(final int videoOutputWidth) {
            return this;
        }

        @Deprecated
        public Builder setVideoOutputHeight(final int videoOutputHeight) {
            return this;
        }

        public Builder setVideoCaptureOrientation(final int videoCaptureOrientation) {
            this.videoCaptureOrientation = videoCaptureOrientation;
            return this;
        }

        public Builder setPreviewContainerLayout(final UAspectFrameLayout aspectFrameLayout) {
            this.aspectFrameLayout = aspectFrameLayout;
            return this;
        }

        /**
         * Any value other than 0 or 1 is dropped silently and the previous value is kept, e.g.
         * setCameraId(1) then setCameraId(5) leaves 1.
         */
        public Builder setCameraId(final int cameraId) {
            if (cameraId == CAMERA_FACING_FRONT || cameraId == CAMERA_FACING_BACK) {
                this.cameraId = cameraId;
            }
            return this;
        }

        /**
         * Fills defaults in place on this builder, so calling build() twice returns equal settings
         * and the second call adds no new logic.
         */
        public UStreamingProfile build() {

            if (this.videoBitrate == -1) {
                this.videoBitrate = VIDEO_BITRATE_NORMAL;
            }
            if (this.videoFrameRate == -1) {
                this.videoFrameRate = 15;
            }
            if (this.audioBitrate == -1) {
                this.audioBitrate = AUDIO_BITRATE_NORMAL;
            }
            if (this.audioNumChannels == -1) {
                this.audioNumChannels = 2;
            }
            if (this.videoCaptureOrientation == -1) {
                this.videoCaptureOrientation = UStreamingProfile.ORIENTATION_PORTRAIT;
            }
            // With no codec chosen, hardware encoding is picked on devices that pass
            // hasJellyBeanMr2 and X264 elsewhere.
            if (this.codecType == null) {
                if (DeviceUtils.hasJellyBeanMr2()) {
                    this.codecType = UEncodingType.MEDIA_CODEC;
                } else {
                    this.codecType = UEncodingType.MEDIA_X264;
                }
            }
            // codecType is always set by now, so this only tests the API level: an explicit
            // MEDIA_CODEC request on an older device is overridden to X264 and logged.
            if (this.codecType != null && !DeviceUtils.hasJellyBeanMr2()) {
                this.codecType = UEncodingType.MEDIA_X264;
                L.e("UStreamingProfile" , "warning:lifecycle->UStreamingProfile->init->auto toggle codec type to:sw, mediacodec just support after 18+");
            }
            // RATIO_AUTO is a placeholder that the constructor resolves to 4x3 or 16x9 when it
            // can.
            if (this.resolution == null) {
                this.resolution = Resolution.RATIO_AUTO;
            }
            if(this.cameraId == -1){
                this.cameraId = CAMERA_FACING_FRONT;
            }
            return new UStreamingProfile(this);
        }
    }

    /**
     * Identifies one stream by publish domain and stream id; equality and hashing use both.
     */
    @SuppressWarnings("unused")
    public static class Stream {
        /**
         * stream id
         */
        private String streamId;
        /**
         * push streaming server address
         */
        private String publishDomain;

        /**
         * Generates a random UUID as the stream id and stores the domain untrimmed, unlike the
         * two-argument form.
         */
        public Stream(String publishDomain){
            this.publishDomain = publishDomain;
            this.streamId = UUID.randomUUID().toString();
        }

        /**
         * Both arguments are trimmed, so a null for either throws NullPointerException here.
         */
        public Stream(@NonNull final String publishDomain ,@NonNull final String streamId) {
            this.publishDomain = publishDomain.trim();
            this.streamId = streamId.trim();
        }

        public String getStreamId() {
            return streamId;
        }

        public String getPublishDomain() {
            return publishDomain;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Stream stream = (Stream) o;

            // Null-aware comparison: two null ids count as equal, and a null against a non-null id
            // does not.
            if (streamId != null ? !streamId.equals(stream.streamId) : stream.streamId != null)
                return false;
            return publishDomain != null ? publishDomain.equals(stream.publishDomain) : stream.publishDomain == null;

        }

        @Override
        public int hashCode() {
            // Combines both fields with the usual 31 multiplier so equal streams hash equally,
            // with 0 standing in for a null field.
            int result = streamId != null ? streamId.hashCode() : 0;
            result = 31 * result + (publishDomain != null ? publishDomain.hashCode() : 0);
            return result;
        }
    }

    @Nullable
    public final Stream getStream() {
        return stream;
    }

    @SuppressWarnings("unused")
    public final int getVideoFrameRate() {
        return videoFrameRate;
    }

    public final int getVideoBitrate() {
        return videoBitrate;
    }

    /**
     * These return the resolution's fixed sizes, e.g. RATIO_16x9 gives capture 1280 wide but
     * output 640 wide.
     */
    public final int getVideoCaptureWidth() {
        return this.resolution.videoCaptureWidth;
    }

    public final int getVideoCaptureHeight() {
        return this.resolution.videoCaptureHeight;
    }

    public final int getVideoOutputWidth() {
        return this.resolution.videoOutputWidth;
    }

    public final int getVideoOutputHeight() {
        return this.resolution.videoOutputHeight;
    }

    /**
     * Constant, not stored or configurable; equals and hashCode still fold it in.
     */
    @SuppressWarnings("unused")
    public final int getAudioSampleRate() {
        return 44100;
    }

    public final int getAudioBitrate() {
        return this.audioBitrate;
    }

    /**
     * Always 2, whatever the builder held in audioNumChannels.
     */
    @SuppressWarnings("unused")
    public final int getAudioNumChannels() {
        return 2;
    }

    public final int getVideoCaptureOrientation() {
        return videoCaptureOrientation;
    }

    @Nullable
    public final EasyStreaming.UEncodingType getEncodeType() {
        return codecType;
    }

    public final int getCameraId() {
        return this.cameraId;
    }

    @Nullable
    public final Context getContext() {
        return this.context;
    }

    @Nullable
    public final UAspectFrameLayout getAspectFrameLayout() {
        return this.aspectFrameLayout;
    }

    /**
     * Context and layout are part of equality, so profiles with identical numbers built against
     * different Contexts are unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UStreamingProfile that = (UStreamingProfile) o;

        if (videoCaptureOrientation != that.videoCaptureOrientation) return false;
        if (videoCaptureWidth != that.videoCaptureWidth) return false;
        if (videoCaptureHeight != that.videoCaptureHeight) return false;
        if (videoOutputWidth != that.videoOutputWidth) return false;
        if (videoOutputHeight != that.videoOutputHeight) return false;
        if (videoBitrate != that.videoBitrate) return false;
        if (videoFrameRate != that.videoFrameRate) return false;
        // Checks the other profile's constant rather than comparing fields, so for this final
        // class it never fails.
        if (that.getAudioSampleRate() != 44100) return false;
        if (audioBitrate != that.audioBitrate) return false;
        if (that.getAudioNumChannels() != 2) return false;
        if (cameraId != that.cameraId) return false;
        if (stream != null ? !stream.equals(that.stream) : that.stream != null)
            return false;
        if (resolution != that.resolution) return false;
        if (aspectFrameLayout != null ? !aspectFrameLayout.equals(that.aspectFrameLayout) : that.aspectFrameLayout != null)
            return false;
        if (context != null ? !context.equals(that.context) : that.context != null)
            return false;
        return codecType == that.codecType;

    }

    /**
     * Uses the same fields as equals, keeping equal profiles on equal hash codes; null object
     * fields contribute 0.
     */
    @Override
    public final int hashCode() {
        int result = stream != null ? stream.hashCode() : 0;
        result = 31 * result + videoCaptureOrientation;
        result = 31 * result + videoCaptureWidth;
        result = 31 * result + videoCaptureHeight;
        result = 31 * result + videoOutputWidth;
        result = 31 * result + videoOutputHeight;
        result = 31 * result + videoBitrate;
        result = 31 * result + videoFrameRate;
        result = 31 * result + getAudioSampleRate();
        result = 31 * result + audioBitrate;
        result = 31 * result + getAudioNumChannels();
        result = 31 * result + (resolution != null ? resolution.hashCode() : 0);
        result = 31 * result + (aspectFrameLayout != null ? aspectFrameLayout.hashCode() : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (codecType != null ? codecType.hashCode() : 0);
        result = 31 * result + cameraId;
        return result;
    }

    /**
     * Each constant fixes a camera capture size and an encoder output size, which can differ.
     */
    public enum Resolution {

        /**
         * All zeros because it is only a request for the constructor to choose by screen ratio.
         */
        RATIO_AUTO(0 , 0 , 0 , 0),

        RATIO_4x3(640 , 480 , 640 , 480),

        /**
         * Captures 1280x720 but outputs 640x368, whereas RATIO_16x9_HIGH outputs the full
         * 1280x720.
         */
        RATIO_16x9(1280 , 720 , 640 , 368),

        RATIO_16x9_HIGH(1280 , 720 , 1280 , 720);

        int videoCaptureWidth;
        int videoCaptureHeight;
        int videoOutputWidth;
        int videoOutputHeight;

        Resolution(int videoCaptureWidth,int videoCaptureHeight , int videoOutputWidth ,  int videoOutputHeight) {
            this.videoCaptureWidth = videoCaptureWidth;
            this.videoCaptureHeight = videoCaptureHeight;
            this.videoOutputWidth = videoOutputWidth;
            this.videoOutputHeight = videoOutputHeight;
        }

        @Override
        public final String toString() {
            return "Resolution{" +
                    "videoCaptureWidth=" + videoCaptureWidth +
                    ", videoCaptureHeight=" + videoCaptureHeight +
                    ", videoOutputWidth=" + videoOutputWidth +
                    ", videoOutputHeight=" + videoOutputHeight +
                    '}';
        }
    }
}
