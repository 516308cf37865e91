/*
 * Plain holder filled by PlayerController.Player.getMediaInfo; duration is in milliseconds, as
 * MediaPlayer reports it.
 */
package com.selvalio.player.internal;

/**
 * What the player knows of the open media.
 */
public class MediaInfo {
    public String uri;
    public int videoWidth;
    public int videoHeight;
    public int duration;

    @Override
    public String toString() {
        return "MediaInfo{uri=" + uri + ", " + videoWidth + "x" + videoHeight + ", duration=" + duration + '}';
    }
}
