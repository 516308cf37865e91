/*
 * Thin wrappers over StatisticsManager; the overloads turn the optional id and price into strings
 * before recording them.
 */
package com.lansator.bst.common;

import android.content.Context;

import com.lansator.bst.common.statistics.StatisticsManager;

/**
 * Records user actions (event id, the product or item concerned, its price) in the local
 * statistics store, from which they are uploaded.
 */
public class StatisticHelper {

    public static void trackEvent(Context context, String eventId) {
        // With no id, this uses the default record call instead of recordEvent.
        StatisticsManager.recordDefault(context, eventId, "");
    }

    public static void trackEvent(Context context, String eventId, Object id) {
        // String.valueOf turns a null id into the text null.
        StatisticsManager.recordEvent(context, String.valueOf(id), eventId, "");
    }

    public static void trackEvent(Context context, String eventId, Object id, Object price) {
        StatisticsManager.recordEvent(context, String.valueOf(id), eventId, String.valueOf(price));
    }

    public static void onEvent(Context context, String eventId) {
        // onEvent and trackPayClick only forward to trackEvent, and trackPayClick's trackParam
        // becomes the recorded id.
        trackEvent(context, eventId);
    }

    public static void trackPayClick(Context context, String eventId, String trackParam, Object price) {
        trackEvent(context, eventId, trackParam, price);
    }
}
