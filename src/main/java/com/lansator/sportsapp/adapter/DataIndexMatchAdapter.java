/*
 * Binds fixture rows from an XML layout, writing dates, team names and logos by view id.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.List;

/**
 * 数据页赛程：日期、开赛时间、主客队名和队徽；有比分时中间显示比分，否则显示 VS
 */
public class DataIndexMatchAdapter extends SimpleRecyclerAdapter<MatchScoresItem> {

    public DataIndexMatchAdapter(Context context, List<MatchScoresItem> dataList) {
        super(context, R.layout.dataindex_content_schedulestyle_item, dataList);
    }

    @Override
    public void bindItem(ViewHolder holder, MatchScoresItem item) {
        // A null entry is skipped, and the row keeps its old content.
        if (item == null) {
            return;
        }
        // A score shows only when both sides are non-empty. Home "2" and away "1" give "2:1",
        // while home "2" with an empty away score shows VS.
        boolean hasScore = !TextUtils.isEmpty(item.getHScore()) && !TextUtils.isEmpty(item.getAScore());
        holder.setText(R.id.date, item.getFstartdateShortDateStr())
                .setText(R.id.tv_MatchTime, item.getFstartdateShortStr())
                .setText(R.id.tv_HTeamName, item.getTeamHName())
                .setText(R.id.tv_ATeamName, item.getTeamAName())
                .setText(R.id.tv_vs, hasScore ? item.getHScore() + ":" + item.getAScore() : "VS")
                .setImageUrl(R.id.fhlogo, item.getFhlogo())
                .setImageUrl(R.id.falogo, item.getFalogo());
    }
}
