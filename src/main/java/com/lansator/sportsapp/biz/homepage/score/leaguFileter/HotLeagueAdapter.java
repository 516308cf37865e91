/*
 * Grid adapter for the hot leagues of the league filter screen; each item shows a league name and
 * reflects the model's selected flag.
 */
package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import android.content.Context;

import com.lansator.bst.model.home.match.NewFilterLeagueModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class HotLeagueAdapter extends SimpleRecyclerAdapter<NewFilterLeagueModel> {

    public HotLeagueAdapter(Context mContext, int mLayoutId, List<NewFilterLeagueModel> mList) {
        super(mContext, mLayoutId, mList);
    }

    @Override
    public void bindItem(ViewHolder holder, NewFilterLeagueModel data) {
        // Selection lives on the model: the activity's click handler flips isSelected and calls
        // notifyDataSetChanged, and this binding only mirrors the flag onto the name view.
        holder
                .setSelected(R.id.name_league, data.isSelected())
                .setText(R.id.name_league, data.getName());
    }
}
