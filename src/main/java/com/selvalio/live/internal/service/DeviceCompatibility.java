/*
 * Static-only utility with a private constructor; adapt returns the very object it receives, so
 * callers keep their own config, changes included, and null comes back as null.
 */
package com.selvalio.live.internal.service;

import com.selvalio.live.internal.LiveConfig;

/**
 * Stand-in for the streaming SDK's per-device compatibility table (filled from the vendor's
 * cloud configuration, which is not part of this program): every device keeps the session's
 * settings as they are.
 */
public final class DeviceCompatibility {

    private DeviceCompatibility() {
    }

    public static LiveConfig adapt(LiveConfig config) {
        return config;
    }
}
