/*
 * Shows TjListItem entries as analysis rows within the chat list. isForViewType claims every
 * TjListItem, onCreateViewHolder2 inflates the row into an AnalysisHolder, and bindItem fills in
 * head image, expert name, price and title, then stores the item on the holder. Tapping the row
 * opens AnalysisDetailActivity for that item's id.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

/**
 * <p>
 * 聊天里面的分析列表条目
 */

public class ChatAnalysisListItemDelegate extends ItemViewDelegate {
    public ChatAnalysisListItemDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The cast holds because isForViewType accepts TjListItem instances and nothing else.
        bindItem(items, (TjListItem) item, adapter, (AnalysisHolder) holder, position);
    }

    public AnalysisHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_chat_analysis_list, parent, false);
        return new AnalysisHolder(itemView);
    }

    public void bindItem(List<?> items, TjListItem item, RecyclerView.Adapter adapter, AnalysisHolder holder, int position) {
        // The row view's context is used for the string resource, so the delegate keeps no context
        // of its own.
        Context context = holder.itemView.getContext();
        ImageLoader.displayAvatar(item.getHeadImg(), holder.mHeadIv);
        holder.mExpertNameTv.setText(item.getExpertName());
        // The price is inserted as the format argument of the global_price_unit string resource.
        holder.mPriceTv.setText(context.getString(R.string.global_price_unit, item.getPrice()));
        holder.mTitleTv.setText(item.getTitle());

        // Set on each bind so that a recycled holder opens the item it currently shows.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any TjListItem matches; no view type is checked.
        return item instanceof TjListItem;
    }

    static class AnalysisHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.head_iv)
        ImageView mHeadIv;
        @BindView(R.id.expert_name_tv)
        TextView mExpertNameTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        /**
         * Stays null until the first bind.
         */
        private TjListItem item;

        public AnalysisHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Before any bind the item is null, and the tap is ignored.
            if (item != null) {
                Intent i = AnalysisDetailActivity.createIntent(v.getContext(), item.getId());
                v.getContext().startActivity(i);
            }
        }
    }
}
