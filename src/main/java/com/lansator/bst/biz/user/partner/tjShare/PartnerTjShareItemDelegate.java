/*
 * Renders recommendation rows with the base analysis delegate's binding and its own row layout,
 * and puts a foreground overlay on the row whose id matches selectedId. The fragment sets
 * selectedId and then requests redraws with a payload. Full binds and payload binds both set or
 * clear the overlay, so a recycled row never keeps an old highlight.
 */
package com.lansator.bst.biz.user.partner.tjShare;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

/**
 * 推介列表项，高亮当前选中的推介
 */
public class PartnerTjShareItemDelegate extends AnalysisListItemDelegate {
    /**
     * Id of the highlighted item, set by the fragment on each tap; compared with TextUtils.equals,
     * which also accepts null.
     */
    private String selectedId = "";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Routes to createHolder, so both creation paths produce a PartnerTjShareHolder.
        return createHolder(inflater, parent, viewType);
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public AnalysisHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // This layout's root must be a FrameLayout, because both bind methods cast itemView to
        // FrameLayout to set its foreground.
        View itemView = inflater.inflate(R.layout.item_partner_share_analysis_list, parent, false);
        return new PartnerTjShareHolder(itemView);
    }

    @Override
    public void bindItem(List<?> items, TjListItem tjListItem, RecyclerView.Adapter adapter, AnalysisHolder holder, int position) {
        // The base class fills the row first; only the overlay is decided here.
        super.bindItem(items, tjListItem, adapter, holder, position);

        if (TextUtils.equals(tjListItem.getId(),selectedId)){
            FrameLayout layout = (FrameLayout) holder.itemView;
            layout.setForeground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.bg_partner_share_select_tj));
        }else{
            FrameLayout layout = (FrameLayout) holder.itemView;
            // A transparent foreground clears a highlight that a recycled view may still carry.
            layout.setForeground(new ColorDrawable(0));
        }
    }

    @Override
    public void onBindViewHolderWithPayloads(List<?> items, TjListItem tjListItem, RecyclerView.Adapter adapter, AnalysisHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full bind. The fragment's "status" payload skips the full bind and
        // only updates the overlay below.
        if (payloads.isEmpty()) {
            super.bindItem(items, tjListItem, adapter, holder, position);
        }

        if (TextUtils.equals(tjListItem.getId(),selectedId)){
            FrameLayout layout = (FrameLayout) holder.itemView;
            layout.setForeground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.bg_partner_share_select_tj));
        }else{
            FrameLayout layout = (FrameLayout) holder.itemView;
            layout.setForeground(new ColorDrawable(0));
        }
    }

    /**
     * Registers itself as the click listener for the whole row, so a tap anywhere on the row goes
     * to the inherited click handling.
     */
    static class PartnerTjShareHolder extends AnalysisHolder{

        PartnerTjShareHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }
    }
}
