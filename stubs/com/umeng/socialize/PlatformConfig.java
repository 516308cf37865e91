// Stand-in for the Umeng social SDK's PlatformConfig: keeps each platform's app id.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<SHARE_MEDIA, Platform> PLATFORMS = new EnumMap<>(SHARE_MEDIA.class);

    /**
     * Each setter keeps only the id; the SDK's platform settings also keep the secret or key.
     */
    public static void setWeixin(String appId, String appSecret) {
        PLATFORMS.put(SHARE_MEDIA.WEIXIN, new Platform(appId));
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
        PLATFORMS.put(SHARE_MEDIA.SINA, new Platform(appKey));
    }

    public static void setQQZone(String appId, String appKey) {
        PLATFORMS.put(SHARE_MEDIA.QQ, new Platform(appId));
    }

    /** The platform's settings, or null when the app has not set them. */
    public static Platform getPlatform(SHARE_MEDIA media) {
        return PLATFORMS.get(media);
    }

    public static class Platform {
        public final String appId;

        Platform(String appId) {
            this.appId = appId;
        }
    }
}
