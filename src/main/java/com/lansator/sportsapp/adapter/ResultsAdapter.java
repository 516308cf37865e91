/*
 * Feeds a list widget with one row per match. getView inflates item_match_result only when no
 * recycled row is given, then fills league, start time, home team, away team and a score cell from
 * the MatchScoresItem at that position. Taps go to the single listener passed in at construction.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.List;

/**
 * 比赛列表的行：联赛、开赛时间、主队、比分（未开赛显示 VS）、客队
 */
public class ResultsAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<MatchScoresItem> items;
    private final View.OnClickListener clickListener;

    public ResultsAdapter(Context context, List<MatchScoresItem> items, View.OnClickListener clickListener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows; getItem itself still needs
        // a non-null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public MatchScoresItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows skip inflation and are simply overwritten below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_match_result, parent, false);
        }
        MatchScoresItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.league_tv)).setText(item.getLeagueName());
        ((TextView) convertView.findViewById(R.id.time_tv)).setText(item.getMatchTimeStr());
        ((TextView) convertView.findViewById(R.id.home_tv)).setText(item.getTeamHName());
        ((TextView) convertView.findViewById(R.id.away_tv)).setText(item.getTeamAName());
        // Only the home score decides the format. Null or empty shows VS; otherwise both scores
        // are joined, e.g. "2 : 1", with the away score taken as is.
        boolean hasScore = item.getHScore() != null && !item.getHScore().isEmpty();
        ((TextView) convertView.findViewById(R.id.score_tv)).setText(hasScore ? item.getHScore() + " : " + item.getAScore() : "VS");
        if (clickListener != null) {
            // The tag carries the item so one shared listener can tell which match was tapped, by
            // reading it back from the clicked view.
            convertView.setTag(item);
            convertView.setOnClickListener(clickListener);
        }
        return convertView;
    }
}
