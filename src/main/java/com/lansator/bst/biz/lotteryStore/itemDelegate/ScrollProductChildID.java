/*
 * Binds one NewTjBean line inside the looping recommendation strip: a message whose text color
 * comes from the bean, plus optional win info. The holder keeps the bound bean and is its own
 * click listener. A tap opens the product detail screen for the bean's product id.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * Desc 滚动推荐（子项）
 */

public class ScrollProductChildID extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder vh, int position) {
        // The cast relies on isForViewType having matched a NewTjBean.
        bindItem(items, (LotteryHome.NewTjBean) data, adapter, (ScrollTjChildVH) vh, position);
    }

    public ScrollTjChildVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_guess_scroll_product_child, parent, false);
        return new ScrollTjChildVH(root);
    }

    public void bindItem(List<?> items, LotteryHome.NewTjBean item, RecyclerView.Adapter adapter, ScrollTjChildVH vh, int position) {
        vh.tjInfoTv.setText(item.getMsg());
        vh.winInfoTv.setText(item.getWinInfo());
        // Empty win info hides the view, so only the message line remains.
        vh.winInfoTv.setVisibility(TextUtils.isEmpty(item.getWinInfo()) ? View.GONE : View.VISIBLE);
        // Color.parseColor takes strings such as "#FF0000". Any value it rejects throws, and the
        // catch swallows it so the rest of the bind still runs.
        try {
            vh.tjInfoTv.setTextColor(Color.parseColor(item.getColor()));
        } catch (Exception e) {
            // 颜色无效时保持默认颜色
        }

        vh.setBean(item);
        // The listener is the holder itself, which reads the bean set on the line above.
        vh.itemView.setOnClickListener(vh);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof LotteryHome.NewTjBean;
    }

    static class ScrollTjChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tj_info_tv)
        TextView tjInfoTv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;

        private LotteryHome.NewTjBean bean;

        ScrollTjChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // Guards a click that arrives before any bind has stored a bean.
            if (bean == null) return;

            Context c = v.getContext();
            // productId is a string and is converted with NumberUtil.parseNumber. NEW_TASK lets
            // the start succeed even when the view's context is not an Activity.
            Intent i = BstProductDetailActivity.createIntent(c, NumberUtil.parseNumber(bean.getProductId()));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(i);
        }

        public void setBean(LotteryHome.NewTjBean bean) {
            this.bean = bean;
        }
    }
}
