/*
 * Offers five watch operations plus release, and builds the lifecycle calls register, start, stop,
 * reset and unregister on top of them as default methods. The defaults fix the order a session
 * uses: register starts the watch thread, and start then begins speed sampling and the duration
 * timer together. Stop, reset and unregister each call only stopSpeedWatch.
 */
package com.selvalio.live.internal.api;

/**
 * Watches the network while streaming: speed samples (message 1004), stream duration (1006)
 * and connectivity changes go to the session's handler.
 */
public interface StreamEngine {

    void startWatch();

    void startSpeedWatch();

    void stopSpeedWatch();

    void startDurationTimer();

    void stopDurationTimer();

    void release();

    /** starts the watch thread */
    default void register() {
        startWatch();
    }

    default void unregister() {
        stopSpeedWatch();
    }

    /** samples speed and counts the duration of a stream that has just started */
    default void start() {
        startSpeedWatch();
        startDurationTimer();
    }

    default void stop() {
        stopSpeedWatch();
    }

    /** drops the running samples, so the next start begins from zero */
    default void reset() {
        stopSpeedWatch();
    }
}
