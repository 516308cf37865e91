/*
 * Renders one privilege inside a header's nested grid: isForViewType accepts any PrivilegesEntity,
 * createPrivilegeHolder inflates the privilege layout and binds its views once, and bindPrivilege
 * loads the icon and fills title, colorized count and description.
 */
package com.lansator.bst.biz.home.plus.item;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.plus.VipPlusIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * Des：Vip会员信息项 权益信息项
 */
public class VipPlusHeaderPrivilegeItemDelegate extends ItemViewDelegate<VipPlusIndexInfo.PrivilegesEntity, VipPlusHeaderPrivilegeItemDelegate.PrivilegeHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createPrivilegeHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> items, VipPlusIndexInfo.PrivilegesEntity data, RecyclerView.Adapter adapter, PrivilegeHolder holder, int position) {
        bindPrivilege(items, data, adapter, holder, position);
    }

    public PrivilegeHolder createPrivilegeHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_vip_plus_header_privilege, parent, false);
        return new PrivilegeHolder(itemView);
    }

    /**
     * items, adapter and position come from the delegate signature and are not used.
     */
    public void bindPrivilege(List<?> items, VipPlusIndexInfo.PrivilegesEntity data, RecyclerView.Adapter adapter, PrivilegeHolder holder, int position) {
        // Loaded on every bind, so a recycled holder is repointed at the new icon.
        ImageLoader.load(data.getIcon(), holder.mIconIv);

        holder.mTitleTv.setText(data.getTitle());

        // The count is colorized with product_vip_main, resolved from the count view's context on
        // each bind, the same accent the headers use for their descriptions.
        int color = ContextCompat.getColor(holder.mCountTv.getContext(), R.color.product_vip_main);
        holder.mCountTv.setText(SpanUtil.colorize(data.getCount(), color));

        holder.mDescTv.setText(data.getDesc());
    }

    /**
     * No check on content; every privilege entity in the nested list is drawn by this delegate,
     * the only one the headers register there.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipPlusIndexInfo.PrivilegesEntity;
    }

    static class PrivilegeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.count_tv)
        TextView mCountTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;

        /**
         * ButterKnife.bind fills the four annotated fields from itemView once, when the holder is
         * created.
         */
        public PrivilegeHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

}
