/*
 * Shows QuickWinListInfo.GroupItem entries as package rows in a RecyclerView, for an adapter that
 * picks delegates through isForViewType. onCreateViewHolder2 inflates item_expert_detail_group
 * into a GroupHolder. onBindViewHolder2 casts the item and holder, then fills in the icon, title,
 * description and remaining-count line and stores the item on the holder. Tapping a row opens
 * PackageDetailActivity for the group id of the stored item.
 */
package com.lansator.bst.biz.expert.detail;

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
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * Des: 专家详情-套餐item代理
 */
public class ExpertDetailGroupItemDelegate extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List list, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on the adapter sending here only items that isForViewType accepted; any
        // other item or holder type would throw ClassCastException.
        bindItem(list, (QuickWinListInfo.GroupItem) item, adapter, (GroupHolder) holder, position);
    }

    public GroupHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_expert_detail_group, parent, false);
        return new GroupHolder(view);
    }

    public void bindItem(List<?> list, QuickWinListInfo.GroupItem item, RecyclerView.Adapter adapter, GroupHolder holder, int position) {
        ImageLoader.load(item.getIcon(), holder.mImgIv);
        holder.mNameTv.setText(item.getTitle());
        holder.mDescTv.setText(item.getDesc());

        // The remaining line is shown only when getLeft parses to a number above zero, and its
        // text comes from getCount; a parsed value of 0 or less hides it.
        int number = NumberUtil.parseNumber(item.getLeft());
        if (number > 0) {
            holder.mLeftTv.setVisibility(View.VISIBLE);
            holder.mLeftTv.setText(String.format("剩余场次: %s", item.getCount()));
        } else {
            // Setting GONE explicitly matters because holders are recycled, and an earlier bind
            // with a positive value would otherwise leave the line visible.
            holder.mLeftTv.setVisibility(View.GONE);
        }

        // Replaced on every bind, so a recycled holder's click opens the item it currently shows.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof QuickWinListInfo.GroupItem;
    }

    static class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.left_tv)
        TextView mLeftTv;

        /**
         * Null until the first bind; onClick ignores taps until then.
         */
        QuickWinListInfo.GroupItem item;

        public GroupHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the four annotated fields from itemView, so each id must exist in
            // item_expert_detail_group.
            ButterKnife.bind(this, itemView);
            // The holder itself listens for row clicks, registered once per holder rather than on
            // every bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (item != null) {
                view.getContext().startActivity(PackageDetailActivity.createIntent(view.getContext(), item.getGroupId()));
            }
        }
    }
}
