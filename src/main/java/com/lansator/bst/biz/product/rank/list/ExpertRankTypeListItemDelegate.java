/*
 * Renders ExpertRankListItem entries as ranked rows inside a RecyclerView adapter built from
 * ItemViewDelegate parts. The adapter's create and bind calls forward to createHolder and
 * bindItem. bindItem fills the avatar, name, hit, info, title and value, and picks a rank badge
 * from the position it receives. Tapping a row opens the product detail screen for the product id
 * of the item bound to that row.
 */
package com.lansator.bst.biz.product.rank.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.expert.rank.ExpertRankListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * 专家排行-分类列表
 */

public class ExpertRankTypeListItemDelegate extends ItemViewDelegate<ExpertRankListItem, ExpertRankTypeListItemDelegate.ExpertHolder> {

    private String type;

    @Override
    public ExpertHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> items, ExpertRankListItem item, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        bindItem(items, item, adapter, holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any ExpertRankListItem is routed to this delegate; the class test is the only check.
        return item instanceof ExpertRankListItem;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ExpertHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false so the adapter attaches the row, while parent still supplies its
        // layout params.
        View itemView = inflater.inflate(R.layout.item_expert_rank_type_list, parent, false);
        return new ExpertHolder(itemView);
    }

    public void bindItem(List<?> items, ExpertRankListItem item, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        // Stored so onClick knows which product to open; overwritten on every bind because holders
        // are recycled.
        holder.item = item;
        ImageLoader.displayAvatar(item.getHeadImg(), holder.mHeadIv);
        holder.mNameTv.setText(item.getName());

        // An empty or null hit hides the view with GONE; VISIBLE is set again because a recycled
        // holder may arrive hidden.
        if (TextUtils.isEmpty(item.getHit())) holder.mHitTv.setVisibility(View.GONE);
        else {
            holder.mHitTv.setVisibility(View.VISIBLE);
            holder.mHitTv.setText(item.getHit());
        }

        holder.mInfoTv.setText(item.getInfo());

        // Same rule as hit: an empty or null title removes the view, and any other value restores
        // and fills it.
        if (TextUtils.isEmpty(item.getTitle())) holder.mTitleTv.setVisibility(View.GONE);
        else {
            holder.mTitleTv.setVisibility(View.VISIBLE);
            holder.mTitleTv.setText(item.getTitle());
        }

        holder.mValueTv.setText(item.getValue());

        // The rank frame is always made visible, so every row shows either a badge or a number.
        holder.mRankFl.setVisibility(View.VISIBLE);
        // 前三名显示名次图标，其余显示数字名次
        switch (position) {
            // Rank comes from the position argument, not from the item, so it is right only when
            // rows arrive in rank order from position 0.
            case 0:
                holder.mRankIv.setVisibility(View.VISIBLE);
                holder.mRankTv.setVisibility(View.GONE);
                holder.mRankIv.setImageResource(R.drawable.icon_expert_rank_no1);
                break;
            case 1:
                holder.mRankIv.setVisibility(View.VISIBLE);
                holder.mRankTv.setVisibility(View.GONE);
                holder.mRankIv.setImageResource(R.drawable.icon_expert_rank_no2);
                break;
            case 2:
                holder.mRankIv.setVisibility(View.VISIBLE);
                holder.mRankTv.setVisibility(View.GONE);
                holder.mRankIv.setImageResource(R.drawable.icon_expert_rank_no3);
                break;
            // Example: position 3 hides the icon and shows the text 4. Every branch sets both
            // views' visibility, because a recycled holder may last have shown the other one.
            default:
                holder.mRankIv.setVisibility(View.GONE);
                holder.mRankTv.setVisibility(View.VISIBLE);
                holder.mRankTv.setText(String.valueOf(position + 1));
                break;
        }
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind in the constructor, plus the item last
     * bound to it.
     */
    static class ExpertHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_iv)
        ImageView mRankIv;
        @BindView(R.id.rank_tv)
        TextView mRankTv;
        @BindView(R.id.rank_fl)
        FrameLayout mRankFl;
        @BindView(R.id.head_iv)
        CircleImageView mHeadIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.hit_tv)
        TextView mHitTv;
        @BindView(R.id.info_tv)
        TextView mInfoTv;
        @BindView(R.id.value_tv)
        TextView mValueTv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        /**
         * Null until the first bind, so onClick ignores taps before then.
         */
        private ExpertRankListItem item;

        public ExpertHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_ll)
        public void onClick(View v) {
            if (item == null) return;
            Context context = itemView.getContext();
            // Only the row container carries this listener, so the switch has a single case.
            switch (v.getId()) {
                case R.id.item_ll:
                    // The intent uses the product id of the item bound when the tap happens, not
                    // when the holder was created.
                    context.startActivity(BstProductDetailActivity.createIntent(context, item.getProductId()));
                    break;
            }
        }
    }
}
