/*
 * Shows each ColumnListInfo.ExpertEntity as a name entry and tracks which expert is selected.
 * Every bound holder gets this delegate as its listener, so a click travels from the holder to the
 * delegate's onExpertSelected. That method records the selected id and then forwards the expert to
 * the outside listener. Other rows change their highlight only when they are rebound, so whoever
 * receives the callback has to refresh the adapter.
 */
package com.lansator.bst.biz.homepage.newsInfo.expert;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Description : 资讯列表专家条目的item代理
 */
public class ExpertItemDelegate
        extends ItemViewDelegate<ColumnListInfo.ExpertEntity,
        RecyclerView.ViewHolder> implements ExpertContract.ExpertSelectListener {

    /**
     * Holds the id of the last clicked expert; bindItem compares each item's id against it to set
     * the selected state.
     */
    private String selectedId = "";
    private ExpertContract.ExpertSelectListener listener;

    public void setListener(ExpertContract.ExpertSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List oldItems, ColumnListInfo.ExpertEntity item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindItem(oldItems, item, adapter, (ExpertItemHolder) holder, position);
    }

    public ExpertItemHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View renderView = inflater.inflate(R.layout.item_ball_news_expert, parent, false);

        return new ExpertItemHolder(renderView);
    }

    public void bindItem(List<?> oldItems, ColumnListInfo.ExpertEntity item, RecyclerView.Adapter adapter, ExpertItemHolder holder, int position) {

        holder.nameView.setText(item.getExpertName());
        // TextUtils.equals tolerates null ids; the name view is selected only when the item's id
        // equals selectedId.
        holder.nameView.setSelected(TextUtils.equals(item.getExpertId(), selectedId));

        holder.entity = item;
        // The holder reports to this delegate rather than to the outside listener, so the
        // selection is recorded before it is forwarded.
        holder.listener = this;
    }
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ColumnListInfo.ExpertEntity;
    }

    @Override
    public void onExpertSelected(ColumnListInfo.ExpertEntity expert) {
        // The id is stored before forwarding, so a rebind that the outside listener triggers
        // already highlights the new expert.
        selectedId = expert.getExpertId();

        if (null != listener) {
            listener.onExpertSelected(expert);
        }

    }

    static class ExpertItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameView;
        ColumnListInfo.ExpertEntity entity;
        ExpertContract.ExpertSelectListener listener;

        public ExpertItemHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that is not yet bound ignores clicks.
            if (null != entity && null != listener) {
                listener.onExpertSelected(entity);
            }
        }
    }
}
