/*
 * Shows score push messages as a temporary overlay on the bound activity. bind must run before
 * data arrives, or setData returns without showing anything. setData builds one line per match,
 * replaces any overlay already shown through OverlayHelper and restarts a five-second timer whose
 * task dismisses it. All timing runs on a main-thread Handler, shared by every show call.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.push.MatchScorePushData;

import java.util.Collections;
import java.util.List;

/**
 * 比分推送的进球浮层，几秒后自动消失
 */
public class GoalNotifier {

    private static final long SHOW_MILLIS = 5000;

    private Activity activity;
    private OverlayHelper overlayHelper;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            if (overlayHelper != null) {
                overlayHelper.dismiss();
            }
        }
    };

    public void bind(Activity activity) {
        // Switching activities first dismisses any overlay on the old activity, then creates a
        // helper for the new one; binding the same activity again keeps the current helper and its
        // overlay.
        if (this.activity != activity) {
            dismissTask.run();
            this.activity = activity;
            overlayHelper = new OverlayHelper(activity);
        }
    }

    public void show(MatchScorePushData data) {
        setData(Collections.singletonList(data));
    }

    /**
     * 每场比赛一行：联赛 主队 比分 客队
     */
    public void setData(List<MatchScorePushData> list) {
        if (activity == null || list == null || list.isEmpty()) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (MatchScorePushData data : list) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(data.getLn()).append("  ").append(data.getHn()).append(' ')
                    .append(data.getH()).append(" : ").append(data.getA()).append(' ').append(data.getAn());
        }
        View view = View.inflate(activity, R.layout.toast_mach_view, null);
        ((TextView) view.findViewById(R.id.match_score_tv)).setText(text);
        overlayHelper.show(view);
        // Removing the pending dismissal before posting gives each new goal a full five seconds
        // instead of vanishing when an earlier timer fires.
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, SHOW_MILLIS);
    }
}
