/*
 * getVideoInfoFromCloud ignores host and path and always returns null, so callers must handle a
 * null UVideoInfo before calling isLoadSuccess.
 */
package com.selvalio.player.api;

/**
 * Stand-in for the video cloud's info query (the vendor's service is not part of this program):
 * no server answers, so the player falls back to the raw address, as it does offline.
 */
public final class UVideoHttpApi {

    private UVideoHttpApi() {
    }

    public static UVideoInfo getVideoInfoFromCloud(String host, String filePath) {
        return null;
    }
}
