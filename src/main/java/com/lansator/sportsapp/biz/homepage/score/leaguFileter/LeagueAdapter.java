package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import android.content.Context;

import com.lansator.bst.model.home.match.NewFilterLeagueModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class LeagueAdapter extends SimpleRecyclerAdapter<NewFilterLeagueModel> {

    /**
     * setLeagues replaces only this field. The list passed to super in the constructor stays
     * untouched.
     */
    List<NewFilterLeagueModel> leagues;


    public LeagueAdapter(Context mContext, int mLayoutId, List<NewFilterLeagueModel> mList) {
        super(mContext, mLayoutId, mList);
        leagues = mList;
    }

    public void setLeagues(List<NewFilterLeagueModel> leagues) {
        this.leagues = leagues;
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(ViewHolder holder, NewFilterLeagueModel data) {
        holder.setSelected(R.id.name_league, data.isSelected())
                .setText(R.id.name_league, data.getName());
    }

}
