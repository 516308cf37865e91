/*
 * Static-only sender: init ignores its context, and send passes "report->" followed by the
 * report's toString to L.d under the UEasyStreaming tag. No state is kept between calls.
 */
package com.selvalio.live.internal.service;

import android.content.Context;

import com.selvalio.common.logger.L;
import com.selvalio.live.internal.model.ReportData;

/**
 * Stand-in for the streaming vendor's event-report service (not part of this program): reports
 * are written to the log instead of being sent.
 */
public final class ReportSender {

    private static final String TAG = "UEasyStreaming";

    private ReportSender() {
    }

    public static void init(Context context) {
    }

    public static void send(ReportData data) {
        L.d(TAG, "report->" + data);
    }
}
