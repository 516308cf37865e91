/*
 * Shows match events as three-column rows built in code. There is a right-aligned left column, a
 * narrow centred minute column and a left-aligned right column, in 3:1:3 widths. Each bind
 * compares the event's team id with the two ids given at construction to decide which side gets
 * the detail text. The other side is cleared.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.sportsapp.model.MatchInfoEvent;

import java.util.List;

/**
 * 比赛事件时间轴：每行中间是事件分钟，主队的事件写在左边，客队的写在右边（按事件的球队 id 区分）
 */
public class EventListAdapter extends BaseAdapter {

    private final Context context;
    private final List<MatchInfoEvent> events;
    private final long homeTeamId;
    private final long awayTeamId;

    public EventListAdapter(Context context, List<MatchInfoEvent> events, long homeTeamId, long awayTeamId) {
        this.context = context;
        this.events = events;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
    }

    @Override
    public int getCount() {
        return events == null ? 0 : events.size();
    }

    @Override
    public MatchInfoEvent getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            // Padding is 8 dp in pixels on all four sides.
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(padding, padding, padding, padding);
            int[] gravities = {Gravity.RIGHT | Gravity.CENTER_VERTICAL, Gravity.CENTER, Gravity.LEFT | Gravity.CENTER_VERTICAL};
            // Weights 3, 1, 3 give the minute column one seventh of the row width.
            float[] weights = {3, 1, 3};
            for (int i = 0; i < 3; i++) {
                TextView column = new TextView(context);
                column.setGravity(gravities[i]);
                column.setTextSize(13);
                column.setTextColor(i == 1 ? 0xFFE53935 : 0xFF333333);
                row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weights[i]));
            }
        }
        // The centre shows the event time followed by an apostrophe, so 67 becomes "67'".
        MatchInfoEvent event = getItem(position);
        // A null detail becomes empty text, so a side column is cleared instead of showing "null".
        String detail = event.getFEVENTDETAIL() == null ? "" : event.getFEVENTDETAIL();
        boolean home = event.getFTEAMRID() == homeTeamId;
        // Home takes precedence: if both team ids are equal, the event goes left. An event
        // matching neither id shows only its minute.
        boolean away = !home && event.getFTEAMRID() == awayTeamId;
        ((TextView) row.getChildAt(0)).setText(home ? detail : "");
        ((TextView) row.getChildAt(1)).setText(event.getFEVENTTIME() + "'");
        ((TextView) row.getChildAt(2)).setText(away ? detail : "");
        return row;
    }
}
