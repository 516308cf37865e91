/*
 * A single callback that receives four float frame figures per update; CameraBase subclasses
 * accept one through setStatsListener.
 */
package com.selvalio.live.internal.camera;

/**
 * Receives the capture's frame statistics.
 */
public interface StatsListener {
    void updateStats(float fps, float interval, float workInterval, float frameCount);
}
