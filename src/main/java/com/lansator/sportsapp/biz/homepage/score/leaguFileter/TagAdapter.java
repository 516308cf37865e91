/*
 * Grid adapter for the league category tags, showing each tag's name and its selected flag on one
 * view.
 */
package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import android.content.Context;

import com.lansator.bst.model.home.match.NewFilterLeague;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class TagAdapter extends SimpleRecyclerAdapter<NewFilterLeague.TagBean> {
    public TagAdapter(Context mContext, int mLayoutId, List<NewFilterLeague.TagBean> mList) {
        super(mContext, mLayoutId, mList);
    }

    @Override
    public void bindItem(ViewHolder holder, NewFilterLeague.TagBean data) {
        // A single highlight is kept by NewLeagueFilterActivity.onTagSelected, which clears the
        // other tags' flags before notifying; this binding only mirrors them.
        holder
                .setSelected(R.id.name_league, data.isSelected())
                .setText(R.id.name_league, data.getName());
    }
}
