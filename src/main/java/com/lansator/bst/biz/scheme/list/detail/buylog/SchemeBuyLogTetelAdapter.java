/*
 * Draws the column header row of the buy-log lists. It claims any SchemeBuyLogTetel, inflates
 * item_scheme_tetle_log and writes the item's left, central and right labels into three text
 * views. Both SchemeBuyLogFragment and UserSchemeLogActivity register it next to their record
 * delegates, so the header item placed at the top of their lists is drawn here.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.scheme.SchemeBuyLogTetel;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Description :---------投方案提示栏（用户名，参与时间，认购份数）
 */

public class SchemeBuyLogTetelAdapter extends ItemViewDelegate<SchemeBuyLogTetel, SchemeBuyLogTetelAdapter.ViewHolder> {

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Only SchemeBuyLogTetel matches, so record beans never reach this delegate.
        if(o instanceof SchemeBuyLogTetel){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(List<?> items, SchemeBuyLogTetel item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // Each text comes straight from the item; nothing here depends on position or the other
        // items.
        holder.left_tv.setText(item.getLeft());
        holder.right_tv.setText(item.getRight());
        holder.central.setText(item.getCentral());
    }

    @Override
    public ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Not attached to the parent here; the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_scheme_tetle_log, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.left_tv)
        TextView left_tv;
        @BindView(R.id.right_tv)
        TextView right_tv;
        @BindView(R.id.central)
        TextView central;

        public ViewHolder(View itemView) {
            super(itemView);
            // Resolves the three labels against this row once, at holder creation.
            ButterKnife.bind(this, itemView);
        }
    }
}
