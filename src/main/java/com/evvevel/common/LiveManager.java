/*
 * Gives access to one process-wide instance, created when the class loads, whose release call does
 * nothing.
 */
package com.evvevel.common;

/**
 * The live demo's process-wide manager. The publish screens keep their session in their own
 * UEasyStreaming instance, so there is no shared session left to drop on release.
 */
public final class LiveManager {

    private static final LiveManager INSTANCE = new LiveManager();

    private LiveManager() {
    }

    public static LiveManager getInstance() {
        return INSTANCE;
    }

    public void release() {
    }
}
