/*
 * Binds one GroupBean package card inside the horizontal group list: icon, title, summary and a
 * price or subscribe label. The holder keeps the bound bean and is its own click listener, so a
 * bind must call setBean before a click can do anything. A tap records a statistics event naming
 * the package and opens the package detail screen for the bean's groupId.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Desc 套餐分组的子项
 */

public class ProductGroupChildID extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder vh, int position) {
        bindItem(items, (LotteryHome.GroupBean) data, adapter, (ProductGroupChildVH) vh, position);
    }

    public ProductGroupChildVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_guess_product_group_child, parent, false);
        return new ProductGroupChildVH(root);
    }

    public void bindItem(List<?> items, LotteryHome.GroupBean item, RecyclerView.Adapter adapter, ProductGroupChildVH vh, int position) {
        ImageLoader.getInstance().load(item.getIcon(), vh.logoIv);
        // With an empty desc only the title shows. Otherwise the desc is appended in parentheses,
        // e.g. title "A" and desc "B" give "A(B)".
        if (TextUtils.isEmpty(item.getDesc())) {
            vh.titleTv.setText(item.getTitle());
        } else {
            vh.titleTv.setText(item.getTitle() + "(" + item.getDesc() + ")" );
        }
        vh.summaryTv.setText(item.getSummary());
        // Bought packages show the price with a V suffix, e.g. price 30 gives "30V". Others show
        // the fixed subscribe label, and the view's selected state is set from isBuy.
        vh.priceTv.setText(item.isBuy() ? item.getPrice() + "V" : "订阅");
        vh.priceTv.setSelected(item.isBuy());
        vh.setBean(item);

        // The listener is the holder itself, which reads the bean stored on the line above.
        vh.itemView.setOnClickListener(vh);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof LotteryHome.GroupBean;
    }

    static class ProductGroupChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        private LotteryHome.GroupBean bean;

        public ProductGroupChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // Guards a click that arrives before any bind has stored a bean.
            if (bean == null) return;

            Context c = v.getContext();
            // The event label ends with the package title, so each package is recorded under its
            // own name.
            StatisticsManager.recordDefault(c, "30003", "盈彩攻略-理财套餐-" + bean.getTitle());

            Intent i = PackageDetailActivity.createIntent(c, bean.getGroupId());
            // NEW_TASK lets startActivity succeed even when the view's context is not an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(i);
        }

        public void setBean(LotteryHome.GroupBean bean) {
            this.bean = bean;
        }
    }
}
