/*
 * Binds MatchActuaryModel rows into the fixed item_new_actuary_analysis layout. The status first
 * decides how the score area is shown. League, time, teams, ranks, odds and the recommend flag are
 * then written. A row click records a statistics event and opens MatchInfoActivity for that match.
 */
package com.lansator.sportsapp.biz.actuarypage.adapter;

import android.content.Context;
import android.view.View;

import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.MatchActuaryModel;

import java.util.List;

public class ActuaryResultAdapter extends SimpleRecyclerAdapter<MatchActuaryModel>{

    public ActuaryResultAdapter(Context context, List<MatchActuaryModel> datas) {
        super(context, R.layout.item_new_actuary_analysis, datas);
    }

    @Override
    public void bindItem(ViewHolder holder, final MatchActuaryModel model) {

        // When the status is exactly "未", the centre shows "VS" and the half-time view is cleared.
        // The literal is on the left, so a null status takes the else branch instead of throwing.
        if ("未".equals(model.getStatus())) {
            holder.setText(R.id.score_time_macth_vs_tv, "VS")
                    .setText(R.id.half_vs_tv, "");

        } else {
            // Full score and half-time score are shown as "h-a", with half-time in parentheses:
            // 2/1 and 1/0 become "2-1" and "(1-0)".
            holder.setText(R.id.score_time_macth_vs_tv, model.getHscore() + "-" + model.getAscore())
                    .setText(R.id.half_vs_tv, "(" + model.getHhalfscore() + "-" + model.getAhalfscore() + ")");
        }
        holder.setText(R.id.actuary_status_tv, model.getStatus())
                .setText(R.id.leaguename_tv, model.getLeague()) // 联赛
                .setText(R.id.time_tv, model.getStartTime())   // 时间
                .setText(R.id.teamhname_tv, model.getHTeam())  // 主队
                .setText(R.id.hRank, "[" + model.getHrank() + "]") // 主队排名
                .setText(R.id.fhp, model.getHp()) // 主赔率
                .setText(R.id.fap, model.getAp()) // 客赔率
                .setText(R.id.fconcededRemark_tv, model.getCp())
                .setText(R.id.teamaname_tv, model.getATeam()) // 客队
                .setText(R.id.aRank, "[" + model.getArank() + "]") // 客队排名
                .setVisibility(R.id.tj_iv, model.isHasTj()); //是否有推荐

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sta = "首页-精算-查看精算数据--" + model.getHTeam() + "VS" + model.getATeam();
                StatisticsManager.recordDefault(context, "10203", sta);
                // Same event code and label as the analysis list; this call differs by passing two
                // extra false arguments to createIntent.
                context.startActivity(MatchInfoActivity.createIntent(context, model.getMatchId() + "", "7", false, false));
            }
        });
    }
}
