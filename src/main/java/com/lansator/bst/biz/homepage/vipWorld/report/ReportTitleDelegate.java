/*
 * Shows section title rows in the report list by writing any String item into a single text view.
 * The dialog inserts such strings as separators before each group of products.
 */
package com.lansator.bst.biz.homepage.vipWorld.report;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class ReportTitleDelegate extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        return createTitleHolder(inflater, parent, layoutResId);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindTitle(items, (String) item, adapter, (ReportTitleHolder) holder, position);
    }

    public ReportTitleHolder createTitleHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        // layoutResId is ignored; the title layout is fixed.
        View view = inflater.inflate(R.layout.item_vip_world_report_title, parent, false);
        return new ReportTitleHolder(view);
    }

    public void bindTitle(List<?> items, String item, RecyclerView.Adapter adapter, ReportTitleHolder holder, int position) {
        holder.titleTv.setText(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Every String matches, so any plain string added to an adapter with this delegate
        // registered becomes a title row.
        return item instanceof String;
    }

    static class ReportTitleHolder extends RecyclerView.ViewHolder {
        TextView titleTv;

        public ReportTitleHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        }
    }
}
