/*
 * Renders ExpertRankExpertItem entries as rows of the all-experts ranking inside a RecyclerView
 * adapter built from ItemViewDelegate parts. The adapter's onCreateViewHolder2 and
 * onBindViewHolder2 forward to createHolder and bindItem. bindItem copies the item and the current
 * attention listener into the holder and fills its views. A tap on the row opens the product
 * detail screen for the item's product id. A tap on the attention view goes to the registered
 * OnAttentionClickListener with the row's adapter position.
 */
package com.lansator.bst.biz.product.rank.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.expert.rank.ExpertRankExpertItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * 专家排行-全部
 */

public class ExpertRankAllItemDelegate extends ItemViewDelegate<ExpertRankExpertItem, ExpertRankAllItemDelegate.ExpertHolder> {

    /**
     * Called on a tap of a row's attention view with the bound item and the row's adapter position
     * at tap time.
     */
    public interface OnAttentionClickListener {
        void onAttentionClick(ExpertRankExpertItem item, int position);
    }

    /**
     * Null until set; rows bound while it is null give no attention callback.
     */
    private OnAttentionClickListener attentionListener;

    /**
     * Only holders bound after this call get the new listener, because bindItem copies it into
     * each holder.
     */
    public void setAttentionListener(OnAttentionClickListener attentionListener) {
        this.attentionListener = attentionListener;
    }

    @Override
    public ExpertHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> items, ExpertRankExpertItem item, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        bindItem(items, item, adapter, holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any ExpertRankExpertItem is routed to this delegate; the class test is the only check.
        return item instanceof ExpertRankExpertItem;
    }

    public ExpertHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false so the adapter adds the row itself, while parent still supplies
        // the layout params.
        View itemView = inflater.inflate(R.layout.item_expert_rank_all_expert, parent, false);
        return new ExpertHolder(itemView);
    }

    public void bindItem(List<?> items, ExpertRankExpertItem item, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        // Holder state is overwritten on every bind because RecyclerView reuses holders for other
        // positions.
        holder.item = item;
        holder.listener = attentionListener;
        ImageLoader.displayAvatar(item.getHead(), holder.mHeadIv);
        holder.mExpertNameTv.setText(item.getExpertName());

        // An empty or null weekly-win value hides the view with GONE so it takes no space; VISIBLE
        // must be set again because a recycled holder may arrive hidden.
        if (TextUtils.isEmpty(item.getWinweek())) {
            holder.mWinInfoTv.setVisibility(View.GONE);
        } else {
            holder.mWinInfoTv.setVisibility(View.VISIBLE);
            holder.mWinInfoTv.setText(item.getWinweek());
        }

        holder.mSummaryTv.setText(item.getSummary());

        // Attention state is shown through the view's selected flag, set in both branches so a
        // recycled holder never keeps the previous row's state.
        if (item.isIsAttention()) {
            holder.mAttentionTv.setSelected(true);
            holder.mAttentionTv.setText("");
        } else {
            holder.mAttentionTv.setSelected(false);
            holder.mAttentionTv.setText("");
        }
    }

    static class ExpertHolder extends RecyclerView.ViewHolder {
        private ExpertRankExpertItem item;
        private OnAttentionClickListener listener;
        @BindView(R.id.head_iv)
        CircleImageView mHeadIv;
        @BindView(R.id.expert_name_tv)
        TextView mExpertNameTv;
        @BindView(R.id.win_info_tv)
        TextView mWinInfoTv;
        @BindView(R.id.summary_tv)
        TextView mSummaryTv;
        @BindView(R.id.attention_tv)
        TextView mAttentionTv;

        public ExpertHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_ll, R.id.attention_tv})
        public void onClick(View v) {
            // item is null before the first bind, so taps on an unbound row are ignored.
            if (item == null) return;
            Context context = itemView.getContext();
            switch (v.getId()) {
                case R.id.item_ll:
                    context.startActivity(BstProductDetailActivity.createIntent(context, item.getProductId()));
                    break;
                case R.id.attention_tv:
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or a layout is pending; the value is passed on unchanged.
                    if (listener != null) listener.onAttentionClick(item, getAdapterPosition());
                    break;
            }
        }
    }
}
