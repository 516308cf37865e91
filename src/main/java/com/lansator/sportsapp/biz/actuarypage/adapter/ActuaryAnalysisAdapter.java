/*
 * Binds one MatchActuaryModel into each row of a list whose layout the caller supplies. It writes
 * the start time with the league, both team names, a history line, two percentages and a half-time
 * score, and shows or hides an image. The whole row is then made clickable: a click records a
 * statistics event and opens MatchInfoActivity for that match.
 */
package com.lansator.sportsapp.biz.actuarypage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.MatchActuaryModel;

import java.util.List;

/**
 * Describe : 精算分析adapter
 */
public class ActuaryAnalysisAdapter extends SimpleRecyclerAdapter<MatchActuaryModel> {

    /**
     * The caller's layout must contain every view id that bindItem writes to.
     */
    public ActuaryAnalysisAdapter(Context context, int layoutId, List<MatchActuaryModel> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void bindItem(ViewHolder holder, final MatchActuaryModel model) {
        // Each setter returns the holder, which lets the calls chain; the two percentages are the
        // raw model values with "%" appended, so 55 becomes "55%".
        holder.setText(R.id.mach_name_time_tv, model.getStartTime() + " " + model.getLeague())
                .setText(R.id.h_team_tv, model.getHTeam())
                .setText(R.id.a_team_tv, model.getATeam())
                .setText(R.id.actuary_info_tv, "历史交锋：" + model.getBig() + "  " + model.getHalf() + "  " + model.getSingle())
                .setText(R.id.actuary_win_text, model.getHWin() + "%")
                .setText(R.id.actuary_win2_text, model.getHNoLose() + "%")
                .setVisible(R.id.actuary_image, model.isHasAnalysisTj())
                .setText(R.id.score_time_macth_vs_tv, model.getHhalfscore() + "-" + model.getAhalfscore());
        RelativeLayout hView = holder.getView(R.id.h_view);
        RelativeLayout aView = holder.getView(R.id.a_view);

        // The listener captures the model declared final above, so a click always acts on the
        // match this row was last bound to.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sta = "首页-精算-查看精算数据--" + model.getHTeam() + "VS" + model.getATeam();
                StatisticsManager.recordDefault(context, "10203", sta);
                // The match id is turned into a String by concatenating it with an empty string.
                context.startActivity(MatchInfoActivity.createIntent(context, model.getMatchId() + "", "7"));
            }
        });
    }
}
