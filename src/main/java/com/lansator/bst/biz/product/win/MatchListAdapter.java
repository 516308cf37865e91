/*
 * Binds one match row of a product's match list into a recycler item: the matchup text, a prefixed
 * start time, and an info text shown either as parsed HTML or as plain text.
 */
package com.lansator.bst.biz.product.win;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.util.List;

public class MatchListAdapter extends SimpleRecyclerAdapter<BstProductInfoItem.MatchListModel> {
    public MatchListAdapter(Context context, int layoutResId, List<BstProductInfoItem.MatchListModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void bindItem(ViewHolder holder, BstProductInfoItem.MatchListModel model) {
        // The time label is the fixed prefix 开赛时间 (start time) followed by the raw getStartTime
        // value, with no date formatting applied.
        holder.setText(R.id.item_pack_win_matchvs, model.getMatchVs())
                .setText(R.id.item_pack_win_match_time, "开赛时间： " + model.getStartTime());
        TextView info = holder.getView(R.id.item_pack_win_match_Info);
        // Empty info clears the view explicitly, because a recycled holder would otherwise keep
        // the previous row's text.
        if (!DateFormatter.isEmpty(model.getInfo())) {
            // Content starting with a tag is rendered as HTML
            if (model.getInfo().startsWith("<")) {
                info.setText(Html.fromHtml(model.getInfo()));
            } else {
                info.setText(model.getInfo());
            }
        } else {
            info.setText("");
        }
    }
}
