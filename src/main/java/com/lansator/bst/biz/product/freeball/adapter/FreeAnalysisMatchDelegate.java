/*
 * Binds one match-analysis row from a ListBean: kick-off time with league, both team names, a
 * head-to-head line, two percentage labels and an icon shown when the item has analysis. Two
 * coloured bars get widths in proportion to those percentages, measured against the screen width
 * left after fixed margins. Tapping the row records a statistics event and opens MatchInfoActivity
 * for that match.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.freeArea.FindFreeAnalysisMatchListModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class FreeAnalysisMatchDelegate extends ItemViewDelegate {
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup container, int viewType) {
        return createViewHolder(inflater, container, viewType);
    }

    @Override
    public void onBindViewHolder2(List list, Object listBean, RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds for items that isForViewType accepted, which are ListBean instances.
        bindAnalysisMatch(list, (FindFreeAnalysisMatchListModel.DataBean.ListBean) listBean, adapter, (ViewHolder) viewHolder, position);
    }

    View.OnClickListener clickListener;
    boolean showAnalysis = true;

    public FreeAnalysisMatchDelegate(Context context) {
        this.context = context;
    }

    public void setShowAnalysis(boolean showAnalysis) {
        this.showAnalysis = showAnalysis;
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        View itemView = inflater.inflate(R.layout.item_free_area_actuary_view, container, false);
        return new ViewHolder(context, itemView);
    }

    public void bindAnalysisMatch(List<?> items, final FindFreeAnalysisMatchListModel.DataBean.ListBean item, RecyclerView.Adapter adapter, final ViewHolder viewHolder, int position) {
        // Each setter returns the holder, so the calls chain. Both percentages get a % suffix, and
        // the icon's visibility follows isHasAnalysisTj.
        viewHolder.setText(R.id.mach_name_time_tv, item.getStartTime() + " " + item.getLeague())
                .setText(R.id.h_team_tv, item.getHTeam()).setText(R.id.a_team_tv, item.getATeam())
                .setText(R.id.actuary_info_tv, "历史交锋：" + item.getBig() + "  " + item.getHalf() + "  " + item.getSingle())
                .setText(R.id.actuary_win_text, item.getHWin() + "%").setText(R.id.actuary_win2_text, item.getHNoLose() + "%").setShown(R.id.actuary_image, item.isHasAnalysisTj());

        RelativeLayout leftView = viewHolder.getView(R.id.h_view);
        RelativeLayout rightView = viewHolder.getView(R.id.a_view);

        // width available for the two bars: screen width minus the fixed margins
        int viewWight = ScreenUtil.getScreenWidth(context) - LoginChecker.dpToPx(context, 16) - LoginChecker.dpToPx(context, 170);
        LoginChecker.pxToDp(context, viewWight / 2);

        // Colours are applied only when both strings contain '#'. Color.parseColor throws
        // IllegalArgumentException on a malformed value, and the catch lets the bind continue. If
        // only the second parse fails, the left bar keeps its new colour.
        if (item.getHColor().contains("#") && item.getAColor().contains("#")) {

            try {
                leftView.setBackgroundColor(Color.parseColor(item.getHColor()));
                rightView.setBackgroundColor(Color.parseColor(item.getAColor()));
            } catch (Exception ex) {
            }

        }


        // Widths are set only when both percentages are positive. Otherwise the bars keep the
        // widths from the layout or from an earlier bind of this recycled holder.
        if (item.getHWin() > 0f && item.getHNoLose() > 0f) {
            // Worked example: a 1080 px screen at density 3 gives viewWight = 1080 - 48 - 510 =
            // 522. A 60 percent win then gives w1 = (int)(0.6 * 522) = 313 px.
            int w1 = (int) ((item.getHWin() / 100f) * (float) viewWight);
            int w2 = (int) ((item.getHNoLose() / 100f) * (float) viewWight);
            android.view.ViewGroup.LayoutParams params1 = leftView.getLayoutParams();
            params1.width = w1;
            leftView.setLayoutParams(params1);

            android.view.ViewGroup.LayoutParams params2 = rightView.getLayoutParams();
            params2.width = w2;
            rightView.setLayoutParams(params2);
        }

        // The listener captures this bind's item, and every bind replaces it, so a recycled row
        // opens the match it currently shows.
        viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String label = "首页-热点-免费专区-点击精算分析-" + item.getLeague() + "--" + item.getHTeam() + "VS" + item.getATeam();
                StatisticsManager.recordDefault(context, "10908", label);
                // The match id is converted to a string for the intent. The other two arguments
                // are fixed.
                Intent intent = MatchInfoActivity.createIntent(context, item.getMatchId() + "", "7", true);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof FindFreeAnalysisMatchListModel.DataBean.ListBean;

    }
}
