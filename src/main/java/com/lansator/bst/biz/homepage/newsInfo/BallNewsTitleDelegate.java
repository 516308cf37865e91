/*
 * Shows a HomeNewsListInfo.ListEntity as a title row, and tapping the row opens NewsTopicActivity
 * for that entity. bindItem writes the entity onto the holder, and the holder's click handler
 * reads it back, so a click always acts on whatever entity was bound last.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.newsInfo.topic.NewsTopicActivity;
import com.lansator.bst.model.home.column.HomeNewsListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class BallNewsTitleDelegate extends ItemViewDelegate<HomeNewsListInfo.ListEntity, RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List oldItems, HomeNewsListInfo.ListEntity item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindItem(oldItems, item, adapter, (TitleHolder) holder, position);
    }

    public TitleHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View renderView = inflater.inflate(R.layout.item_ball_news_title, parent, false);
        return new TitleHolder(renderView);
    }

    public void bindItem(List<?> oldItems, HomeNewsListInfo.ListEntity entity, RecyclerView.Adapter adapter, TitleHolder holder, int position) {
        holder.titleView.setText(entity.getName());
        // The entity is kept on the holder because holders are reused; onClick must see the entity
        // of the current binding, not an earlier one.
        holder.entity = entity;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Every HomeNewsListInfo.ListEntity is claimed by this delegate, whatever its content.
        return item instanceof HomeNewsListInfo.ListEntity;
    }

    public static class TitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView, moreView;
        HomeNewsListInfo.ListEntity entity;

        public TitleHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title_tv);
            moreView = itemView.findViewById(R.id.more_tv);

            // The whole row is the click target, not only the title text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The entity is null before the first bind, so a click then does nothing.
            if (null == entity) {
                return;
            }
            Context context = v.getContext();
            // The topic screen is opened with the entity's id and name, taken from the current
            // binding.
            context.startActivity(NewsTopicActivity.newIntent(context, entity.getId(), entity.getName()));
        }
    }
}
