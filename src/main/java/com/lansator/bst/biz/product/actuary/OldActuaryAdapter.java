/*
 * Binds each historical actuary item into its row, putting league, date and time on one line. The
 * result text is shown only when it is present. Tapping the row opens MatchInfoActivity for that
 * match.
 */
package com.lansator.bst.biz.product.actuary;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.model.product.ActuaryNewHistoryModle;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class OldActuaryAdapter extends SimpleRecyclerAdapter<ActuaryNewHistoryModle.DataBean.OldListBean> {

    public OldActuaryAdapter(Context context, int layoutId, List<ActuaryNewHistoryModle.DataBean.OldListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void bindItem(ViewHolder holder, final ActuaryNewHistoryModle.DataBean.OldListBean item) {
        // ishow is true when the result is null or empty, and in that case the result view is
        // hidden.
        boolean ishow = TextUtils.isEmpty(item.getResult());
        // League, date and time are joined with tab characters into a single text view.
        holder.setText(R.id.old_actuary_league, item.getLeague() + "\t" + item.getMatchDate() + "\t" + item.getMatchTime())
                .setText(R.id.old_hTeam_vs_aTeam, item.getHTeam() + "VS" + item.getATeam())
                .setText(R.id.result_tv, item.getResult())
                .setVisible(R.id.result_tv, !ishow);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the match page in the same way as NewActuaryAdapter, passing the same "7"
                // argument.
                context.startActivity(MatchInfoActivity.createIntent(context, item.getMatchId() + "", "7"));
            }
        });
    }

}
