/*
 * Grid adapter for the main league list of the filter screen, showing each league's name together
 * with its selected flag.
 */
package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import android.content.Context;

import com.lansator.bst.model.home.match.NewFilterLeagueModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LeagueAdapter extends SimpleRecyclerAdapter<NewFilterLeagueModel> {

    /**
     * Same list as the one passed to super in the constructor; setLeagues refills it in
     * place.
     */
    List<NewFilterLeagueModel> leagues;


    public LeagueAdapter(Context mContext, int mLayoutId, List<NewFilterLeagueModel> mList) {
        super(mContext, mLayoutId, mList);
        leagues = mList;
    }

    public void setLeagues(List<NewFilterLeagueModel> leagues) {
        // Copying first matters when the argument is this same list: clearing would otherwise
        // empty the source as well, and addAll would then add nothing.
        List<NewFilterLeagueModel> copy = new ArrayList<>(leagues);
        this.leagues.clear();
        this.leagues.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(ViewHolder holder, NewFilterLeagueModel data) {
        holder.setSelected(R.id.name_league, data.isSelected())
                .setText(R.id.name_league, data.getName());
    }

}
