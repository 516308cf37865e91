/*
 * Formats durations for display.
 */
package com.selvalio.common.util;

import java.util.Locale;

/**
 * Text helpers of the streaming code.
 */
public class StringUtil {

    /**
     * A duration in seconds as "mm:ss", or "HH:mm:ss" from an hour on.
     */
    public static String getTimeFormatString(long seconds) {
        // For 3725, this gives 1 hour, then 3725 % 3600 = 125 so 2 minutes, and 5 seconds, hence
        // "01:02:05"; 125 gives "02:05". Hours are not capped, so 100 hours prints three digits.
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
