/*
 * Draws the title row that comes before each group of DkEntity items, with a "more" icon that
 * opens the matching module page. The presenter stamps each group with a category before adding
 * it. This delegate maps category "190" to module 6 and every other category to module 5. Only the
 * more icon responds to taps, not the whole row.
 */
package com.lansator.bst.biz.worldCup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.worldCup.WorldCupIndexInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class WorldCupDkTitleDelegate extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        // layoutResId is ignored; each holder inflates item_world_cup_column_title.
        return createTitleHolder(inflater, parent, layoutResId);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindItem(items, (WorldCupIndexInfo.DkEntity) data, adapter, (DkTitleHolder) holder, position);
    }

    public DkTitleHolder createTitleHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        View view = inflater.inflate(R.layout.item_world_cup_column_title, parent, false);

        return new DkTitleHolder(view);
    }

    public void bindItem(List<?> items, WorldCupIndexInfo.DkEntity data, RecyclerView.Adapter adapter, DkTitleHolder holder, int position) {
        holder.titleTv.setText(data.getTitle());
        // The entity is kept on the holder so the click handler can read its category after
        // binding. Rebinding a recycled holder replaces it.
        holder.dkEntity=data;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof WorldCupIndexInfo.DkEntity;
    }

    public static class DkTitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleTv;
        ImageView moreIv;

        WorldCupIndexInfo.DkEntity dkEntity;

        public DkTitleHolder(View view) {
            super(view);
            titleTv=view.findViewById(R.id.title_tv);
            moreIv=view.findViewById(R.id.more_iv);

            // Only the icon gets the listener, so a tap elsewhere on the title row does nothing.
            moreIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A holder with no bound entity ignores taps.
            if(dkEntity==null) return;
            String category=dkEntity.getCategory();
            Context context=view.getContext();
            // TextUtils.equals compares by value and handles null. For example, the jh group, with
            // category "190", opens module 6, while the dk group, with "189", or a null category,
            // opens module 5.
            context.startActivity(WorldCupModuleActivity.createIntent(context,
                    TextUtils.equals(category,"190")?6:5));

        }
    }
}
