/*
 * Public, mutable holder of the encryption flag and the two key strings, reached through
 * UVideoInfo.getDrmData.
 */
package com.selvalio.player.api;

/**
 * DRM data of a cloud video: whether it is encrypted and the keys to play it.
 */
public class UVideoDrmInfo {
    public boolean isOpen;
    public String rkey;
    public String xkey;
}
