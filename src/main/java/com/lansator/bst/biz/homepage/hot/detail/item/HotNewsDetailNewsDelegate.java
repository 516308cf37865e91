/*
 * Renders one news row in a detail list. It claims only entries whose detail type is 1 and shows
 * their title and formatted creation time. Tapping the row opens another detail screen for that
 * entry's news id. The holder stores the last bound entity, so the click listener attached once in
 * the constructor always acts on whatever the row currently shows.
 */
package com.lansator.bst.biz.homepage.hot.detail.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class HotNewsDetailNewsDelegate extends ItemViewDelegate<ColumnListInfo.ListEntity, HotNewsDetailNewsDelegate.DetailNewsHolder> {
    @Override
    public DetailNewsHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View v = layoutInflater.inflate(R.layout.item_hot_news_detail_news, viewGroup, false);
        return new DetailNewsHolder(v);
    }

    @Override
    public void bindItem(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, DetailNewsHolder viewHolder, int position) {
        viewHolder.titleTv.setText(item.getTitle());
        viewHolder.dateTv.setText(item.getFormatCreateTime());
        // Must be set on every bind: holders are recycled, and without this a tap would open the
        // news of the row that last used this holder.
        viewHolder.entity = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any other detail type, and any non-entity object, is left for other delegates. Note that
        // a tap uses getNewsId, whereas the feed holders open the detail screen with getId.
        return item instanceof ColumnListInfo.ListEntity && ((ColumnListInfo.ListEntity) item).getDetailType() == 1;
    }

    static class DetailNewsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleTv;
        TextView dateTv;
        ColumnListInfo.ListEntity entity;

        public DetailNewsHolder(View v) {
            super(v);
            titleTv = v.findViewById(R.id.title_tv);
            dateTv = v.findViewById(R.id.date_tv);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The entity is null until the first bind, so a tap before binding does nothing.
            if (entity != null) {
                Context context = v.getContext();
                context.startActivity(HotNewsDetailActivity.newIntent(context, entity.getNewsId()));
            }
        }
    }
}
