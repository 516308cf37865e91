/*
 * Draws one cell of the header's grid for items that are VipWorldUserReportInfo.ReportListEntity,
 * writing the entity's title and description into two text views. It is registered on the inner
 * adapter that each report header holder builds.
 */
package com.lansator.bst.biz.homepage.vipWorld.report;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.product.vip.VipWorldUserReportInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class ReportListDelegate extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        return createReportListHolder(inflater, parent, layoutResId);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindReportList(items, (VipWorldUserReportInfo.ReportListEntity) item, adapter, (ReportListHolder) holder, position);
    }

    public ReportListHolder createReportListHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        // layoutResId is ignored; the cell layout is fixed.
        View view = inflater.inflate(R.layout.item_vip_report_header_list, parent, false);
        return new ReportListHolder(view);
    }

    public void bindReportList(List<?> items, VipWorldUserReportInfo.ReportListEntity item, RecyclerView.Adapter adapter, ReportListHolder holder, int position) {
        // Both texts are set on every bind, so a recycled cell never keeps a previous entity's
        // values.
        holder.descTv.setText(item.getDesc());
        holder.titleTv.setText(item.getTitle());

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipWorldUserReportInfo.ReportListEntity;
    }

    static class ReportListHolder extends RecyclerView.ViewHolder {
        TextView descTv;
        TextView titleTv;

        public ReportListHolder(View itemView) {
            super(itemView);
            // Views are looked up once here, so binding does no view search.
            descTv = (TextView) itemView.findViewById(R.id.desc_tv);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        }
    }
}
