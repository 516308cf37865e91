/*
 * Provides the free-ball article row for a multi-type adapter. It claims FreeBallListModel items,
 * inflates item_free_ball_list and binds the same fields and click action as
 * FreeBallListAdapter.bindItem. onCreateViewHolder2 and onBindViewHolder2 forward to
 * createViewHolder and bindFreeBall, casting to the project ViewHolder and to FreeBallListModel.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.freeArea.FreeBallListModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class FreeBallListDelegate extends ItemViewDelegate {
    /**
     * Used to build view holders, record the click event and start ColumnDetailActivity.
     */
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup container, int viewType) {
        return createViewHolder(inflater, container, viewType);
    }

    @Override
    public void onBindViewHolder2(List list, Object listBean, RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // The casts hold only for items that isForViewType accepted, which are FreeBallListModel
        // instances.
        bindFreeBall(list, (FreeBallListModel) listBean, adapter, (ViewHolder) viewHolder, position);
    }

    public FreeBallListDelegate(Context context) {
        this.context = context;
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        View itemView = inflater.inflate(R.layout.item_free_ball_list, container, false);
        return new ViewHolder(context, itemView);
    }

    /**
     * The row's content depends only on item. The click listener is replaced on every bind, so it
     * always refers to the item now shown.
     */
    public void bindFreeBall(List<?> items, final FreeBallListModel item, RecyclerView.Adapter adapter, ViewHolder viewHolder, int position) {
        viewHolder.setImageUrl(R.id.user_center_haed, item.getExpert_img())
                .setText(R.id.free_ball_name, item.getExpertname())
                .setText(R.id.free_ball_desc, item.getExpert_grade())
                .setText(R.id.title_tv, item.getTitle())
                .setText(R.id.desc_info_tv, item.getCompetition_short_name() + "\t" + item.getHome_team_short_name() + "VS" + item.getAway_team_short_name() + "\t" + item.getDate())
                .getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String label = "首页-热点-免费专区-点击热点前瞻-" + item.getTitle();
                StatisticsManager.recordDefault(context, "10907", label);
                // The model's id selects which detail page opens.
                context.startActivity(ColumnDetailActivity.createIntent(context, item.getId()));
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof FreeBallListModel;
    }
}
