/*
 * Renders the report header row of the dialog's list for items that are
 * VipWorldUserReportInfo.ReportEntity, showing an optional message above a nested grid of
 * ReportListEntity cells. Each header holder owns its own DiffDelegateAdapter with
 * ReportListDelegate registered, so the inner grid is filled by the same delegate mechanism as the
 * outer list. The holder remembers the last entity it bound and skips work when handed that same
 * instance again.
 */
package com.lansator.bst.biz.homepage.vipWorld.report;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.product.vip.VipWorldUserReportInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class ReportHeaderDelegate extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        return createReportHeaderHolder(inflater, parent, layoutResId);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts hold because the adapter routes only items for which isForViewType returned
        // true.
        bindReportHeader(items, (VipWorldUserReportInfo.ReportEntity) item, adapter, (ReportHeaderHolder) holder, position);
    }

    public ReportHeaderHolder createReportHeaderHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        // layoutResId is not used; the header layout is fixed, and attachToRoot is false so
        // RecyclerView can attach the view itself.
        View view = inflater.inflate(R.layout.item_vip_world_report_header, parent, false);
        return new ReportHeaderHolder(view);
    }

    public void bindReportHeader(List<?> items, VipWorldUserReportInfo.ReportEntity item, RecyclerView.Adapter adapter, ReportHeaderHolder holder, int position) {
        holder.bindEntity(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipWorldUserReportInfo.ReportEntity;
    }

    static class ReportHeaderHolder extends RecyclerView.ViewHolder {
        RecyclerView listRv;
        TextView msgTv;
        DiffDelegateAdapter adapter;
        VipWorldUserReportInfo.ReportEntity entity;

        public ReportHeaderHolder(View itemView) {
            super(itemView);
            listRv = (RecyclerView) itemView.findViewById(R.id.list_rv);
            msgTv = (TextView) itemView.findViewById(R.id.msg_tv);
            // One inner adapter per holder, created once and reused on every bind, so a recycled
            // header only swaps the adapter's items.
            adapter = new DiffDelegateAdapter(false, null);
            adapter.delegateManager.addDelegate(new ReportListDelegate());
        }

        private void bindEntity(VipWorldUserReportInfo.ReportEntity entity) {
            // This compares references, so an equal but newly fetched entity still rebinds. A null
            // entity leaves whatever was shown before.
            if (entity == null || entity == this.entity) {
                return;
            }

            this.entity = entity;
            if (TextUtils.isEmpty(entity.getMsg())) {
                msgTv.setVisibility(View.GONE);
            } else {
                msgTv.setVisibility(View.VISIBLE);
                msgTv.setText(entity.getMsg());
            }

            List<VipWorldUserReportInfo.ReportListEntity> items = entity.getList();

            if (items.isEmpty()) {
                listRv.setVisibility(View.GONE);
            } else {
                listRv.setVisibility(View.VISIBLE);
                Context context = itemView.getContext();
                // at most three columns
                int spanCount = items.size() > 3 ? 3 : items.size();
                // A fresh layout manager is set on each bind because the column count can differ
                // between entities.
                listRv.setLayoutManager(new GridLayoutManager(context, spanCount));
                listRv.setAdapter(adapter);
                adapter.replaceItems(items);
            }
        }
    }
}
