/*
 * Binds each new actuary item's league, date, time and team pair into its row. Tapping the row
 * opens MatchInfoActivity for that match.
 */
package com.lansator.bst.biz.product.actuary;

import android.content.Context;
import android.view.View;

import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.model.product.ActuaryNewHistoryModle;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class NewActuaryAdapter extends SimpleRecyclerAdapter<ActuaryNewHistoryModle.DataBean.NewListBean> {
    public NewActuaryAdapter(Context context, int layoutId, List<ActuaryNewHistoryModle.DataBean.NewListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void bindItem(ViewHolder holder, final ActuaryNewHistoryModle.DataBean.NewListBean item) {
        // The team names are joined with "VS" and no spaces.
        holder.setText(R.id.new_actuary_league, item.getLeague())
                .setText(R.id.data2_tv, item.getMatchDate())
                .setText(R.id.data_tv, item.getMatchTime())
                .setText(R.id.hTeam_vs_aTeam, item.getHTeam() + "VS" + item.getATeam());

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match id is turned into a String by concatenation, and "7" is passed as the
                // second argument to createIntent.
                context.startActivity(MatchInfoActivity.createIntent(context, item.getMatchId() + "", "7"));
            }
        });
    }


}
