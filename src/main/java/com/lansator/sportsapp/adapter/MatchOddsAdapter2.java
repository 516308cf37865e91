/*
 * Shows one match per ListView row: its number and league name, the VS line, the concede value,
 * and three odds cells with their result markers and selection state. BaseListAdapter.getView
 * supplies the holder for each position and calls bindItem. This class only maps one
 * MatchListModel onto that row's views.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.BstProductInfoItem;

import java.util.List;

public class MatchOddsAdapter2 extends BaseListAdapter<BstProductInfoItem.MatchListModel> {
    /**
     * The list is kept by reference in BaseListAdapter, so callers edit it and then call
     * notifyDataSetChanged to refresh.
     */
    public MatchOddsAdapter2(Context context, int layoutId, List<BstProductInfoItem.MatchListModel> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    public void bindItem(ViewHolder holder, BstProductInfoItem.MatchListModel item) {
        //盘口
        if (item.getMatchOdds().size()==3){
            // Odds are only bound when exactly three entries exist: index 0 fills the win cell, 1
            // the level cell and 2 the negative cell. For any other count these views are cleared,
            // so a reused row keeps nothing of the match it showed before.
            holder.setText(R.id.competition_win,item.getMatchOdds().get(0).getVal())
                    .setText(R.id.level,item.getMatchOdds().get(1).getVal())
                    .setText(R.id.negative,item.getMatchOdds().get(2).getVal())
                    .setVisible(R.id.competition_win_imge,item.getMatchOdds().get(0).isIsRuslt()).
                    setVisible(R.id.level_imge,item.getMatchOdds().get(1).isIsRuslt()).
                    setVisible(R.id.negative_imge,item.getMatchOdds().get(2).isIsRuslt())
                    .setSelected(R.id.competition_win_view,item.getMatchOdds().get(0).isIsSelect())
                    .setSelected(R.id.level_view,item.getMatchOdds().get(1).isIsSelect())
                    .setSelected(R.id.negative_view,item.getMatchOdds().get(2).isIsSelect());
        } else {
            holder.setText(R.id.competition_win, "").setText(R.id.level, "").setText(R.id.negative, "")
                    .setVisible(R.id.competition_win_imge, false).setVisible(R.id.level_imge, false).setVisible(R.id.negative_imge, false)
                    .setSelected(R.id.competition_win_view, false).setSelected(R.id.level_view, false).setSelected(R.id.negative_view, false);
        }
        // These fields are set on every row. competition_time joins cpNo and leagueName with no
        // separator, so "12" and "Cup" show as "12Cup", and a null part shows as the text null.
        holder.setText(R.id.competition_time, item.getCpNo() + item.getLeagueName()).setText(R.id.competition_VS, item.getMatchVs())
                .setText(R.id.competition_concede, item.getConcede());
    }
}
