/*
 * Binds each FreeBallListModel in a single-layout list. It shows the expert avatar, name and
 * grade, the article title, and one line with competition, home VS away teams and date separated
 * by tabs. Tapping a row records a statistics event labelled with the title and opens
 * ColumnDetailActivity for the model's id.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.content.Context;
import android.view.View;

import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.freeArea.FreeBallListModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class FreeBallListAdapter extends SimpleRecyclerAdapter<FreeBallListModel> {

    /**
     * layoutId goes to SimpleRecyclerAdapter, and that layout must contain every view id that
     * bindItem sets.
     */
    public FreeBallListAdapter(Context context, int layoutId, List<FreeBallListModel> items) {
        super(context, layoutId, items);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, final FreeBallListModel model) {
        // The chain ends in getItemView so the listener covers the whole row. FreeBallListDelegate
        // binds the same fields and the same click action.
        viewHolder.setImageUrl(R.id.user_center_haed, model.getExpert_img())
                .setText(R.id.free_ball_name, model.getExpertname())
                .setText(R.id.free_ball_desc, model.getExpert_grade())
                .setText(R.id.title_tv, model.getTitle())
                .setText(R.id.desc_info_tv, model.getCompetition_short_name() + "\t" + model.getHome_team_short_name() + "VS" + model.getAway_team_short_name() + "\t" + model.getDate())
                .getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String label = "首页-热点-免费专区-点击热点前瞻-" + model.getTitle();
                StatisticsManager.recordDefault(context, "10907", label);
                context.startActivity(ColumnDetailActivity.createIntent(context, model.getId()));
            }
        });
    }
}
