/*
 * Holds the monitor report address in one shared instance. start only logs that address, and stop
 * does nothing.
 */
package com.evvevel.core;

import android.util.Log;

/**
 * Stand-in for the player vendor's playback-quality monitor (its report service is not part of
 * this program): it keeps the report address and sends nothing.
 */
public final class MonitorQueue {

    private static final MonitorQueue INSTANCE = new MonitorQueue();

    private String config;

    private MonitorQueue() {
    }

    public static MonitorQueue getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before start, or the log line shows "null" as the address.
     */
    public void init(String config) {
        this.config = config;
    }

    public void start() {
        Log.d("MonitorQueue", "monitor started, reports to " + config);
    }

    public void stop() {
    }
}
