/*
 * Eager singleton created when the class loads; rkey is a public field, so any caller can read or
 * replace the one shared key, and it starts as null.
 */
package com.selvalio.player.internal.drm;

/**
 * Stand-in for the player SDK's DRM key store (device-bound keys are not part of this program):
 * it holds the key the app sets, none by default.
 */
public final class DrmKeyManager {

    private static final DrmKeyManager INSTANCE = new DrmKeyManager();

    public String rkey;

    private DrmKeyManager() {
    }

    public static DrmKeyManager getInstance() {
        return INSTANCE;
    }
}
