/*
 * Each UnitTeam becomes one row of two parts built in code: a centred, grey-backed section label
 * at child 0, and a two-column player line at child 1 with home on the left and away on the right.
 * getView reuses rows by child index and rewrites both parts each time. sectionName decides
 * whether the label shows, and player formats each side.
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

import com.lansator.sportsapp.model.MatchInfoShowTeam;

import java.util.List;

/**
 * 比赛阵容：每段（首发/替补/伤停）的第一行上方显示段名，之后每行左边主队球员、右边客队球员（号码 + 名字）
 */
public class MatchTeamAdapter extends BaseAdapter {

    private final Context context;
    private final List<MatchInfoShowTeam.UnitTeam> teams;

    public MatchTeamAdapter(Context context, List<MatchInfoShowTeam.UnitTeam> teams) {
        this.context = context;
        this.teams = teams;
    }

    @Override
    public int getCount() {
        return teams == null ? 0 : teams.size();
    }

    @Override
    public MatchInfoShowTeam.UnitTeam getItem(int position) {
        return teams.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            // AbsListView params because the row is placed directly in the list.
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView sectionTv = new TextView(context);
            sectionTv.setGravity(Gravity.CENTER);
            sectionTv.setTextSize(13);
            sectionTv.setTextColor(0xFF333333);
            sectionTv.setBackgroundColor(0xFFF2F2F2);
            sectionTv.setPadding(0, padding / 2, 0, padding / 2);
            row.addView(sectionTv);
            LinearLayout players = new LinearLayout(context);
            players.setPadding(padding * 2, padding, padding * 2, padding);
            // Two equal-weight columns: index 0 is left-aligned for the home player, index 1
            // right-aligned for the away one.
            for (int i = 0; i < 2; i++) {
                TextView playerTv = new TextView(context);
                playerTv.setTextSize(13);
                playerTv.setTextColor(0xFF666666);
                playerTv.setGravity(i == 0 ? Gravity.LEFT : Gravity.RIGHT);
                players.addView(playerTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            row.addView(players);
        }
        MatchInfoShowTeam.UnitTeam team = getItem(position);
        String section = sectionName(team.getType());
        TextView sectionTv = (TextView) row.getChildAt(0);
        sectionTv.setText(section);
        // Hidden with GONE when the type maps to no name, so only rows with a named type carry a
        // heading; it is set both ways because rows are recycled.
        sectionTv.setVisibility(section.length() > 0 ? View.VISIBLE : View.GONE);
        LinearLayout players = (LinearLayout) row.getChildAt(1);
        ((TextView) players.getChildAt(0)).setText(player(team.getHotTeam()));
        ((TextView) players.getChildAt(1)).setText(player(team.getVisitingTeam()));
        return row;
    }

    /**
     * Maps FIRST, SUBSTITUTE and WOUNDED to their headings; null or any other constant gives "",
     * which hides the heading.
     */
    private static String sectionName(MatchInfoShowTeam.TeamTypa type) {
        if (type == null) {
            return "";
        }
        switch (type) {
            case FIRST:
                return "首发";
            case SUBSTITUTE:
                return "替补";
            case WOUNDED:
                return "伤停";
            default:
                return "";
        }
    }

    /**
     * Joins shirt number and name with two spaces, e.g. number 10 gives "10  " before the name. A
     * null number gives the name alone, and a null player an empty side.
     */
    private static String player(MatchInfoShowTeam.TeamEntity player) {
        if (player == null) {
            return "";
        }
        String number = player.getFCLOTHENUMBER() == null ? "" : player.getFCLOTHENUMBER() + "  ";
        return number + player.getFNAME();
    }
}
