/*
 * Binds pushed match score updates into RecyclerView rows showing the league name, time, both team
 * names and both scores. The item's type chooses which score is highlighted.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Color;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.push.MatchScorePushData;

import java.util.List;

public class MatchScorePushAdapter extends SimpleRecyclerAdapter<MatchScorePushData> {

    public MatchScorePushAdapter(Context context, int resId, List<MatchScorePushData> data) {
        super(context, resId, data);
    }

    @Override
    public void bindItem(ViewHolder h, MatchScorePushData item) {
        // Sets both score colours on every bind. Type 1 colours hn_number_tv orange #f29c2d, type
        // 2 colours an_number_tv, and any other type leaves both white, so recycled rows never
        // keep an old highlight.
        h.setText(R.id.socre_game_name_tv, item.getLn())
                .setText(R.id.socre_game_time_tv, item.getTime())
                .setText(R.id.hn_tv, item.getHn())
                .setText(R.id.an_tv, item.getAn())
                .setText(R.id.hn_number_tv, item.getH())
                .setText(R.id.an_number_tv, item.getA())
                .setTextColor(R.id.hn_number_tv, Color.parseColor(item.getType() == 1 ? "#f29c2d" : "#ffffff"))
                .setTextColor(R.id.an_number_tv, Color.parseColor(item.getType() == 2 ? "#f29c2d" : "#ffffff"));
    }

}
