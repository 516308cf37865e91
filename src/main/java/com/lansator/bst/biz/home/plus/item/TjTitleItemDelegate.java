/*
 * Renders a TjEntity as a title row: the adapter asks isForViewType to claim the item,
 * onCreateViewHolder2 inflates the row through createHolder, and onBindViewHolder2 fills its title
 * and description through bindTitle.
 */
package com.lansator.bst.biz.home.plus.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.plus.VipPlusIndexInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Des：tjTitle  （Vip会员）
 */
public class TjTitleItemDelegate extends ItemViewDelegate<VipPlusIndexInfo.TjEntity, TjTitleItemDelegate.TjTitleHolder> {


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> items, VipPlusIndexInfo.TjEntity data, RecyclerView.Adapter adapter, TjTitleHolder holder, int position) {
        bindTitle(items, data, adapter, holder, position);
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView, not the inflater, adds the row to the
     * parent.
     */
    public TjTitleHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_vip_plus_tj_title, parent, false);
        return new TjTitleHolder(itemView);
    }

    /**
     * Only the entity's title and desc are used; items, adapter and position come with the
     * delegate signature and are ignored here.
     */
    public void bindTitle(List<?> items, VipPlusIndexInfo.TjEntity data, RecyclerView.Adapter adapter, TjTitleHolder holder, int position) {

        holder.titleView.setText(data.getTitle());

        holder.descView.setText(data.getDesc());

    }

    static class TjTitleHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        TextView descView;

        /**
         * Looks both text views up once per holder, so rebinding does not repeat findViewById.
         */
        public TjTitleHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            descView = (TextView) itemView.findViewById(R.id.desc_tv);


        }
    }

    /**
     * Matches every TjEntity with no further check on its contents.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipPlusIndexInfo.TjEntity;
    }
}
