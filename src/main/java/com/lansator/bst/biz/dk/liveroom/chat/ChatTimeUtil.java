/*
 * Converts a timestamp in seconds to milliseconds and formats it, with the pattern picked by
 * whether it falls today.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import com.lansator.sportsapp.core.DateUtil;

public class ChatTimeUtil {
    public static String formatTimestamp(long ts) {
        long toFormat = ts * 1000;
        System.currentTimeMillis();

        return DateUtil.format(toFormat, DateUtil.isToday(toFormat) ? "" : "");
    }
}
