/*
 * Draws GroupEntity items as single-select name chips and tells an optional listener which group
 * was tapped. Every row bound by one instance shares the selectedName field. If nothing is
 * selected yet, the first group bound becomes the default. A tap stores the new name, redraws the
 * whole host adapter so only the matching chip shows as selected, and then calls the listener.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Des:套餐
 **/

public class GroupAdapter extends ItemViewDelegate<NewBstProductDetail.GroupEntity, GroupAdapter.GroupViewHolder> {
    private GroupClickListener listener;
    /**
     * Selection is kept by name, not by position or identity, so two groups with the same name
     * show as selected together; it stays null until the first bind.
     */
    private String selectedName;

    public void setListener(GroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public GroupViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_detail_group, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void bindData(List<?> items, final NewBstProductDetail.GroupEntity model, final RecyclerView.Adapter adapter, GroupViewHolder holder, int position) {
        holder.nameView.setText(model.getName());
        // Any later bind keeps the existing choice; if a group's name is empty, selectedName stays
        // empty and the next bound group gets the chance to become the default.
        if (TextUtils.isEmpty(selectedName)) {
            selectedName = model.getName();
        }
        holder.nameView.setSelected(TextUtils.equals(selectedName, model.getName()));
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedName = model.getName();
                // Rebinding every row clears the selected state of the chip that was chosen
                // before. This runs before the listener, so the UI is already updated when the
                // listener is called.
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onGroupClick(model);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof NewBstProductDetail.GroupEntity;
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            // The root of the inflated layout must itself be a TextView, or this cast fails.
            nameView = (TextView) itemView;
        }
    }

    public interface GroupClickListener {
        void onGroupClick(NewBstProductDetail.GroupEntity entity);
    }
}
